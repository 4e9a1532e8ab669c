/*
 * Builds the navigation actions that leave the gigabytes screen. One action reaches the gigabytes
 * nav graph with no arguments, one leads to the confirm screen and one to the success screen. The
 * last two each carry a single launcher object under the key "launcher". Callers use the static
 * factories and hand the result to navigation, which reads getActionId for the target and
 * getArguments for the Bundle. Both argument classes keep the launcher in a private map, so
 * setLauncher can replace it after creation, and equals, hashCode and toString all read it back
 * through getLauncher.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.screen.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher;
import kz.zalvafen.trustgigabytes.impl.MfsTrustGigabytesNavGraphDirections;
import kz.zalvafen.trustgigabytes.impl.R;
import kz.zalvafen.trustgigabytes.impl.presentation.screen.confirm.ConfirmTrustGigabytesLauncher;

public class TrustGigabytesFragmentDirections {
  /**
   * Private, so the class only serves its static factories and is never instantiated.
   */
  private TrustGigabytesFragmentDirections() {
  }

  @NonNull
  public static NavDirections toTrustGigabytesNavGraph() {
    // Delegates to the graph-level directions class, so this returns whatever action that class
    // defines for entering the gigabytes graph; no argument is passed here.
    return MfsTrustGigabytesNavGraphDirections.toTrustGigabytesNavGraph();
  }

  @NonNull
  public static ToConfirmTrustGigabytesFragment toConfirmTrustGigabytesFragment(
      @NonNull ConfirmTrustGigabytesLauncher launcher) {
    // A null launcher fails here with IllegalArgumentException from the constructor, not later
    // when navigating.
    return new ToConfirmTrustGigabytesFragment(launcher);
  }

  @NonNull
  public static ToSuccessFragment toSuccessFragment(@NonNull SuccessLauncher launcher) {
    return new ToSuccessFragment(launcher);
  }

  public static class ToConfirmTrustGigabytesFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToConfirmTrustGigabytesFragment(@NonNull ConfirmTrustGigabytesLauncher launcher) {
      // @NonNull is only an annotation and is not enforced at runtime, so this explicit check is
      // what actually keeps null out of the map.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToConfirmTrustGigabytesFragment setLauncher(@NonNull ConfirmTrustGigabytesLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      // Returns the same instance so calls can be chained onto the factory result.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changes a caller makes to it never reach the
      // stored map.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        ConfirmTrustGigabytesLauncher launcher = (ConfirmTrustGigabytesLauncher) arguments.get("launcher");
        // The test is on the declared class, not on the runtime object. If
        // ConfirmTrustGigabytesLauncher implements Parcelable, the value goes in with
        // putParcelable; otherwise it falls back to Serializable.
        if (Parcelable.class.isAssignableFrom(ConfirmTrustGigabytesLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ConfirmTrustGigabytesLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Thrown only when getArguments runs, which is at navigation time, not when the action
          // object is built.
          throw new UnsupportedOperationException(ConfirmTrustGigabytesLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The id comes from this module's R and must name an action declared in the nav graph, or
      // navigation cannot resolve it.
      return R.id.toConfirmTrustGigabytesFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ConfirmTrustGigabytesLauncher getLauncher() {
      // Unchecked cast from the raw map; the value is non-null because the constructor always
      // stores a checked launcher.
      return (ConfirmTrustGigabytesLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToConfirmTrustGigabytesFragment that = (ToConfirmTrustGigabytesFragment) object;
      // Checks key presence first, then the launcher value, then the action id; any mismatch makes
      // the two actions unequal.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-aware comparison: two null launchers count as equal, and otherwise the launcher's own
      // equals decides.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With launcher hash h the result is 31*(31+h)+actionId, e.g. h=0 gives 961+actionId,
      // matching equals on the same two fields.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints as ToConfirmTrustGigabytesFragment(actionId=<id>){launcher=<launcher.toString()>}.
      return "ToConfirmTrustGigabytesFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same shape as the confirm action, but it carries a SuccessLauncher and targets the success
   * screen.
   */
  public static class ToSuccessFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSuccessFragment(@NonNull SuccessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Stored under "launcher", the key getArguments writes into the outgoing Bundle.
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSuccessFragment setLauncher(@NonNull SuccessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        SuccessLauncher launcher = (SuccessLauncher) arguments.get("launcher");
        // Parcelable is preferred when SuccessLauncher implements it; Serializable is the second
        // choice, and anything else throws below.
        if (Parcelable.class.isAssignableFrom(SuccessLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SuccessLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(SuccessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Action id for the success screen, resolved from this module's R.
      return R.id.toSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SuccessLauncher getLauncher() {
      return (SuccessLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSuccessFragment that = (ToSuccessFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers compare with equals, so two actions with distinct but equal launchers are equal.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same hash scheme as the confirm action: 31*(31+h)+actionId.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSuccessFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

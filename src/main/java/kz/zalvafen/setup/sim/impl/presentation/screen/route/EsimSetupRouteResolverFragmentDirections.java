/*
 * Builds the two navigation actions that leave the route-resolver screen, each carrying the same
 * required launcher argument. A static factory per action rejects a null launcher and wraps it in
 * an action object. The navigation component then asks that object for getActionId to pick the
 * action and getArguments to fill the destination's arguments. ToEsimSetupPage and
 * ToEsimSetupByQrPage keep the launcher in a private map under "launcher" and differ only in the
 * resource id they return and their toString label.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.route;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher;
import kz.zalvafen.setup.sim.impl.R;

public class EsimSetupRouteResolverFragmentDirections {
  /**
   * Private, so the class serves only as a holder for the static factories.
   */
  private EsimSetupRouteResolverFragmentDirections() {
  }

  /**
   * The constructor throws IllegalArgumentException on a null launcher, so no action exists
   * without one.
   */
  @NonNull
  public static ToEsimSetupPage toEsimSetupPage(@NonNull EsimSetUpPageLauncher launcher) {
    return new ToEsimSetupPage(launcher);
  }

  /**
   * Same launcher rule as toEsimSetupPage; only the action id reported later differs.
   */
  @NonNull
  public static ToEsimSetupByQrPage toEsimSetupByQrPage(@NonNull EsimSetUpPageLauncher launcher) {
    return new ToEsimSetupByQrPage(launcher);
  }

  /**
   * Mutable: setLauncher changes this object in place and returns it for chaining.
   */
  public static class ToEsimSetupPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private so callers go through the static factory.
     */
    @SuppressWarnings("unchecked")
    private ToEsimSetupPage(@NonNull EsimSetUpPageLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToEsimSetupPage setLauncher(@NonNull EsimSetUpPageLauncher launcher) {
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
      Bundle __result = new Bundle();
      // Always true here, since the constructor stores the key and nothing removes it.
      if (arguments.containsKey("launcher")) {
        EsimSetUpPageLauncher launcher = (EsimSetUpPageLauncher) arguments.get("launcher");
        // The branch follows the launcher's declared type; a null value would also be written with
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(EsimSetUpPageLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(EsimSetUpPageLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(EsimSetUpPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Action id handed to navigation; this return value is what separates this class from
      // ToEsimSetupByQrPage.
      return R.id.to_esim_setup_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EsimSetUpPageLauncher getLauncher() {
      return (EsimSetUpPageLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToEsimSetupPage that = (ToEsimSetupPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // The action id takes part in equality, and hashCode mixes it in as well to stay consistent.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Example: launcher hash 5 gives 31 * 1 + 5 = 36, then 36 * 31 + actionId = 1116 + actionId;
      // int overflow simply wraps.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToEsimSetupPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same structure and null rules as ToEsimSetupPage, with its own action id.
   */
  public static class ToEsimSetupByQrPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToEsimSetupByQrPage(@NonNull EsimSetUpPageLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToEsimSetupByQrPage setLauncher(@NonNull EsimSetUpPageLauncher launcher) {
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        EsimSetUpPageLauncher launcher = (EsimSetUpPageLauncher) arguments.get("launcher");
        // Same type-based choice as ToEsimSetupPage.getArguments, so both destinations receive the
        // launcher in the same form.
        if (Parcelable.class.isAssignableFrom(EsimSetUpPageLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(EsimSetUpPageLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(EsimSetUpPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The only behavioural difference from ToEsimSetupPage: navigation follows this action id
      // instead.
      return R.id.to_esim_setup_by_qr_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EsimSetUpPageLauncher getLauncher() {
      return (EsimSetUpPageLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToEsimSetupByQrPage that = (ToEsimSetupByQrPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Objects of the two action classes never compare equal because getClass already differs;
      // this check covers instances of this one class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Same formula as ToEsimSetupPage, mixing in this class's action id last.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id so the text tells the two action types apart.
      return "ToEsimSetupByQrPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

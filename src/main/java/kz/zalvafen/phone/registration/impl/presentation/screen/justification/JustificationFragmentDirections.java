/*
 * Builds the two navigation actions that leave the justification screen: one to the status screen
 * carrying a StatusLauncher, and one to the select-justification screen carrying a
 * SelectJustificationLauncher. Both constructors are private, so the static factories are the only
 * way to create an action. Each action keeps its launcher in a HashMap under the key "launcher".
 * As NavDirections requires, getActionId gives the action resource id and getArguments gives the
 * Bundle that goes with it. equals, hashCode and toString cover both the launcher and the action
 * id.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.justification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.phone.registration.api.presentation.screen.justification.SelectJustificationLauncher;
import kz.zalvafen.phone.registration.api.presentation.screen.status.StatusLauncher;
import kz.zalvafen.phone.registration.impl.R;

public class JustificationFragmentDirections {
  /**
   * Private, so the class serves only as a holder for the static factories.
   */
  private JustificationFragmentDirections() {
  }

  @NonNull
  public static ToStatus toStatus(@NonNull StatusLauncher launcher) {
    // A null argument is rejected in the ToStatus constructor, not here.
    return new ToStatus(launcher);
  }

  @NonNull
  public static ToSelectJustification toSelectJustification(
      @NonNull SelectJustificationLauncher launcher) {
    return new ToSelectJustification(launcher);
  }

  public static class ToStatus implements NavDirections {
    /**
     * Holds the "launcher" key from construction onward. setLauncher only replaces its value and
     * never removes it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToStatus(@NonNull StatusLauncher launcher) {
      // @NonNull is not enforced at run time, so null is rejected explicitly to keep getLauncher
      // non-null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToStatus setLauncher(@NonNull StatusLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        StatusLauncher launcher = (StatusLauncher) arguments.get("launcher");
        // A Parcelable type takes precedence. Serializable is the fallback, and a type that is
        // neither throws instead of producing a Bundle.
        if (Parcelable.class.isAssignableFrom(StatusLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(StatusLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(StatusLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A constant, so two ToStatus objects differ only by launcher. It still takes part in equals
      // and hashCode.
      return R.id.toStatus;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public StatusLauncher getLauncher() {
      return (StatusLauncher) arguments.get("launcher");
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
      ToStatus that = (ToStatus) object;
      // Compares key presence first, so a missing key is not treated the same as a null value.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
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
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // With launcher hash h and action id a the result is 31 * (31 + h) + a, that is 961 + 31h +
      // a, with ordinary int wraparound on overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToStatus(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  public static class ToSelectJustification implements NavDirections {
    /**
     * Structured like ToStatus but typed for SelectJustificationLauncher. It always holds the
     * "launcher" key after construction.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSelectJustification(@NonNull SelectJustificationLauncher launcher) {
      // The explicit null check guards the invariant that getLauncher never returns null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSelectJustification setLauncher(@NonNull SelectJustificationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        SelectJustificationLauncher launcher = (SelectJustificationLauncher) arguments.get("launcher");
        // Parcelable is preferred. Serializable is used only when the type is not Parcelable, and
        // a type that is neither throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(SelectJustificationLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SelectJustificationLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(SelectJustificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action resource id that pairs this action with its destination. It is the same for
      // every ToSelectJustification.
      return R.id.toSelectJustification;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectJustificationLauncher getLauncher() {
      return (SelectJustificationLauncher) arguments.get("launcher");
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
      ToSelectJustification that = (ToSelectJustification) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-aware comparison of launchers: two null values match, and otherwise the launcher's
      // own equals decides.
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
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Mixes in the action id after the launcher hash, so the result is 961 + 31 × launcher hash
      // + action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id is printed before the braces and the launcher inside them, which helps tell
      // the two action types apart in logs.
      return "ToSelectJustification(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

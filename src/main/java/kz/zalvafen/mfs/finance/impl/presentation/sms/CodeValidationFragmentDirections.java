/*
 * Describes the two navigation actions that leave the code validation screen: one carries a
 * SuccessLauncher and the other a ResultLauncher. Their constructors are private, so the two
 * static factories are the only way to create them, and each rejects a null launcher. A navigation
 * controller reads the target from getActionId and the payload from getArguments, which writes the
 * launcher under the key "launcher" as a Parcelable or Serializable. The two nested classes share
 * one pattern and differ only in launcher type and action id.
 */
package kz.zalvafen.mfs.finance.impl.presentation.sms;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher;

public class CodeValidationFragmentDirections {
  /**
   * Never instantiated; the class only groups the static factories and action types.
   */
  private CodeValidationFragmentDirections() {
  }

  @NonNull
  public static ToSuccessFragment toSuccessFragment(@NonNull SuccessLauncher launcher) {
    // Returns a new action on each call; setLauncher can then change its value before it is used.
    return new ToSuccessFragment(launcher);
  }

  @NonNull
  public static ToMfsResultFragment toMfsResultFragment(@NonNull ResultLauncher launcher) {
    return new ToMfsResultFragment(launcher);
  }

  public static class ToSuccessFragment implements NavDirections {
    /**
     * Holds only the "launcher" entry, which the constructor always fills.
     */
    private final HashMap arguments = new HashMap();

    private ToSuccessFragment(@NonNull SuccessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
      // A new Bundle is built on every call, so changes to the result do not alter this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        SuccessLauncher launcher = (SuccessLauncher) arguments.get("launcher");
        // Parcelable is chosen when SuccessLauncher implements it, otherwise Serializable; this
        // follows the declared class, so the choice is the same for every value.
        if (Parcelable.class.isAssignableFrom(SuccessLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SuccessLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(SuccessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of this action in the navigation graph. equals and hashCode include it
      // together with the launcher.
      return R.id.toSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SuccessLauncher getLauncher() {
      return (SuccessLauncher) arguments.get("launcher");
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
      ToSuccessFragment that = (ToSuccessFragment) object;
      // Compares key presence, then the launcher by its own equals, then the action id.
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

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // Folds in the launcher hash h, then the id a, giving 31*(31+h)+a. For h = 5 that is 1116+a,
      // and for a null launcher it is 961+a.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      // Shows the action id before the launcher so log output tells the two action types apart.
      return "ToSuccessFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same shape as ToSuccessFragment, but carries a ResultLauncher and targets the
   * toMfsResultFragment action id.
   */
  public static class ToMfsResultFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMfsResultFragment(@NonNull ResultLauncher launcher) {
      // Enforces the non-null contract at creation, so getArguments always finds the key.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToMfsResultFragment setLauncher(@NonNull ResultLauncher launcher) {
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
        ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
        // Parcelable is preferred when ResultLauncher implements it; otherwise Serializable is
        // used, and a type that supports neither makes the call throw.
        if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed per class, so two ToMfsResultFragment objects with equal launchers compare equal.
      return R.id.toMfsResultFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ResultLauncher getLauncher() {
      return (ResultLauncher) arguments.get("launcher");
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
      ToMfsResultFragment that = (ToMfsResultFragment) object;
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

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // Same combination as ToSuccessFragment.hashCode, so the result only differs when the
      // launcher hash or the id differs.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ToMfsResultFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

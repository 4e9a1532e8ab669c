/*
 * Builds navigation requests that leave the sim-to-card web view screen, either to code validation
 * or to the result screen. Each factory wraps one launcher in a NavDirections object. That object
 * keeps the launcher in a map under "launcher", reports a fixed action id, and writes the launcher
 * into a new Bundle whenever getArguments is called. Constructors and setters both refuse null
 * launchers. When the Bundle is built, the launcher's declared type decides whether it is stored
 * as Parcelable or Serializable, or causes an UnsupportedOperationException.
 */
package kz.zalvafen.finance.presentation.transfer.sim_to_card;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.finance.R;
import kz.zalvafen.finance.presentation.result.ResultLauncher;
import kz.zalvafen.finance.presentation.sms.CodeValidationLauncher;

public class SimToCardWebViewFragmentDirections {
  /**
   * Not instantiable; only the static factories are used.
   */
  private SimToCardWebViewFragmentDirections() {
  }

  /**
   * A null launcher throws IllegalArgumentException here rather than later, during navigation.
   */
  @NonNull
  public static ToCodeValidationFragment toCodeValidationFragment(
      @NonNull CodeValidationLauncher launcher) {
    return new ToCodeValidationFragment(launcher);
  }

  @NonNull
  public static ToResultFragment toResultFragment(@NonNull ResultLauncher launcher) {
    return new ToResultFragment(launcher);
  }

  /**
   * Result-screen direction carrying one ResultLauncher; it is a separate class from the result
   * directions of other screens, so instances of the two never compare equal.
   */
  public static class ToResultFragment implements NavDirections {
    /**
     * Maps argument names to values; the constructor, setter, getter and getArguments all use the
     * same literal key.
     */
    private final HashMap arguments = new HashMap();

    private ToResultFragment(@NonNull ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToResultFragment setLauncher(@NonNull ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Mutable: replacing the launcher changes equals and hashCode, so the object must not be
      // changed while it is stored in a hash-based collection.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle on each call reflects the current launcher, including one set after an
      // earlier call.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
        // The branch is fixed by ResultLauncher's declared interfaces; a null value also goes here
        // and is put as null.
        if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
          __outBundle.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // Raised from getArguments, not when the direction is built.
          throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Fixed route id; equals and hashCode both include it.
      return R.id.toResultFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ResultLauncher getLauncher() {
      return (ResultLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToResultFragment that = (ToResultFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-safe: two nulls match, one null fails, and otherwise ResultLauncher.equals decides.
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
      // Example: a launcher hash of 8 and an action id of 2 give (31*1+8)*31+2 = 1211.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The format is ToResultFragment(actionId=<int>){launcher=<launcher toString>}.
      return "ToResultFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Code-validation direction with the same shape as the result one, but typed to
   * CodeValidationLauncher and the code-validation action id.
   */
  public static class ToCodeValidationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToCodeValidationFragment(@NonNull CodeValidationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Stored only after the null check, so a failed construction never yields an object.
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToCodeValidationFragment setLauncher(@NonNull CodeValidationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Returns the same object so that calls can be chained.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        CodeValidationLauncher launcher = (CodeValidationLauncher) arguments.get("launcher");
        // Parcelable versus Serializable is decided by CodeValidationLauncher as a type, so every
        // call for this class takes the same branch.
        if (Parcelable.class.isAssignableFrom(CodeValidationLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(CodeValidationLauncher.class)) {
          __outBundle.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(CodeValidationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toCodeValidationFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CodeValidationLauncher getLauncher() {
      return (CodeValidationLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToCodeValidationFragment that = (ToCodeValidationFragment) object;
      // Key presence is compared first, so a direction missing the key never counts as equal to
      // one that has it.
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
      // Launcher hash first, then the action id, matching the fields that equals compares.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToCodeValidationFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

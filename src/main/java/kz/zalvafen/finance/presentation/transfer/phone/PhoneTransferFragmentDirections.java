/*
 * Builds navigation requests from the phone transfer screen to three destinations: code
 * validation, a warning bottom sheet and the result screen. Each factory returns an object that
 * pairs a fixed action id with a launcher argument. The navigation library reads getActionId to
 * pick the route and getArguments to fill the destination's Bundle. Launchers are kept in a
 * per-object map and copied into a fresh Bundle on every getArguments call, so a setter called
 * before navigation changes what is sent. The result route comes from the graph-wide directions,
 * not from a nested class here.
 */
package kz.zalvafen.finance.presentation.transfer.phone;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.finance.MfsNavGraphDirections;
import kz.zalvafen.finance.R;
import kz.zalvafen.finance.presentation.result.ResultLauncher;
import kz.zalvafen.finance.presentation.sms.CodeValidationLauncher;
import kz.zalvafen.finance.presentation.warning.WarningLauncher;

public class PhoneTransferFragmentDirections {
  /**
   * Private so the class serves only as a holder of static factories; callers never create an
   * instance.
   */
  private PhoneTransferFragmentDirections() {
  }

  /**
   * Fails fast with IllegalArgumentException on a null launcher, because the constructor rejects
   * it.
   */
  @NonNull
  public static ToCodeValidationFragment toCodeValidationFragment(
      @NonNull CodeValidationLauncher launcher) {
    return new ToCodeValidationFragment(launcher);
  }

  @NonNull
  public static ToWarningBottomSheetFragment toWarningBottomSheetFragment(
      @NonNull WarningLauncher launcher) {
    return new ToWarningBottomSheetFragment(launcher);
  }

  /**
   * Returns MfsNavGraphDirections' own result-direction type, so callers get a different class
   * from the nested ones in this file; its action and Bundle rules are defined there.
   */
  @NonNull
  public static MfsNavGraphDirections.ToResultFragment toResultFragment(@NonNull ResultLauncher launcher) {
    return MfsNavGraphDirections.toResultFragment(launcher);
  }

  /**
   * Navigation request to code validation; it holds exactly one argument, keyed "launcher", which
   * the constructor always sets.
   */
  public static class ToCodeValidationFragment implements NavDirections {
    /**
     * Raw map from argument name to value; the key strings used here must match those in
     * getArguments, or the value is silently left out of the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ToCodeValidationFragment(@NonNull CodeValidationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Stored only after the null check, so the map never holds a null launcher when the object
      // is built through this constructor.
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the launcher in place and returns the same object for chaining; a null argument
     * throws and leaves the earlier launcher untouched.
     */
    @NonNull
    public ToCodeValidationFragment setLauncher(@NonNull CodeValidationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Only keys present in the map are copied; a fresh Bundle is built on each call, so a
      // launcher set through setLauncher after an earlier call shows up the next time.
      if (arguments.containsKey("launcher")) {
        CodeValidationLauncher launcher = (CodeValidationLauncher) arguments.get("launcher");
        // The Parcelable test is made on the declared class, not the instance, so a launcher type
        // that implements Parcelable is always written with putParcelable; a null value also takes
        // this branch, and Class.cast passes null through unchanged.
        if (Parcelable.class.isAssignableFrom(CodeValidationLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(CodeValidationLauncher.class)) {
          __outBundle.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // Reached only when the declared type is neither; it fires when getArguments runs, not
          // when the direction is built.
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

    /**
     * Two directions are equal when they hold the same argument keys, equal launchers by the
     * launcher's own equals, and the same action id; the getClass check keeps a subclass instance
     * from equalling a base instance.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToCodeValidationFragment that = (ToCodeValidationFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-safe comparison: two nulls count as equal, one null as unequal.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Mixes the same two inputs that equals compares, so equal directions get equal hashes.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: a launcher hash of 5 and an action id of 7 give 31*1+5 = 36, then 36*31+7
      // = 1123; large values wrap around in int arithmetic without error.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Produces text such as ToCodeValidationFragment(actionId=N){launcher=...}, using the
     * launcher's own toString.
     */
    @Override
    public String toString() {
      return "ToCodeValidationFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same structure as the code-validation direction, but it carries a WarningLauncher and uses the
   * warning bottom sheet action id.
   */
  public static class ToWarningBottomSheetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToWarningBottomSheetFragment(@NonNull WarningLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToWarningBottomSheetFragment setLauncher(@NonNull WarningLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        WarningLauncher launcher = (WarningLauncher) arguments.get("launcher");
        // Same branch choice as above, decided by whether WarningLauncher as a type implements
        // Parcelable or Serializable.
        if (Parcelable.class.isAssignableFrom(WarningLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(WarningLauncher.class)) {
          __outBundle.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(WarningLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toWarningBottomSheetFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WarningLauncher getLauncher() {
      return (WarningLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToWarningBottomSheetFragment that = (ToWarningBottomSheetFragment) object;
      // A direction without the launcher key cannot equal one that has it, even before the values
      // are compared.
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToWarningBottomSheetFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

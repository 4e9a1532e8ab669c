/*
 * Builds the navigation requests that lead from the phone-transfer screen to a warning bottom
 * sheet, an OTP screen and a success screen. Each static factory wraps one launcher object in a
 * small NavDirections value. A NavController reads the value's action id to find the matching
 * action in the navigation graph, and reads its Bundle from getArguments to pass the launcher to
 * the destination. Each value keeps its single argument in a private map under the key "launcher"
 * and rejects null both when built and when the launcher is replaced. Values compare, hash and
 * print by launcher plus action id.
 */
package kz.zalvafen.mfs.finance.impl.presentation.transfer.phone;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningLauncher;
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher;
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher;

public class PhoneTransferFragmentDirections {
  /**
   * Private, so the class only serves as a holder for the static factories below.
   */
  private PhoneTransferFragmentDirections() {
  }

  /**
   * A null launcher fails here with IllegalArgumentException, thrown by the constructor, rather
   * than later when the navigation runs.
   */
  @NonNull
  public static ToWarningBottomSheetFragment toWarningBottomSheetFragment(
      @NonNull WarningLauncher launcher) {
    return new ToWarningBottomSheetFragment(launcher);
  }

  @NonNull
  public static ToOtpFragment toOtpFragment(@NonNull OtpLauncher launcher) {
    return new ToOtpFragment(launcher);
  }

  @NonNull
  public static ToSuccessFragment toSuccessFragment(@NonNull SuccessLauncher launcher) {
    return new ToSuccessFragment(launcher);
  }

  /**
   * Request for the warning bottom sheet. setLauncher changes this same instance, and with it the
   * results of equals and hashCode.
   */
  public static class ToWarningBottomSheetFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. From construction on it holds exactly one entry, "launcher",
     * because every write puts that key with a non-null value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToWarningBottomSheetFragment(@NonNull WarningLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToWarningBottomSheetFragment setLauncher(@NonNull WarningLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so changes made to a returned Bundle do not reach
      // this object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        WarningLauncher launcher = (WarningLauncher) arguments.get("launcher");
        // The branch is chosen by the declared type WarningLauncher, not by the runtime object. If
        // that type is Parcelable, the launcher is stored with putParcelable; else, if it is
        // Serializable, with putSerializable; otherwise the call throws
        // UnsupportedOperationException. The destination has to read the launcher back with the
        // matching getter.
        if (Parcelable.class.isAssignableFrom(WarningLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(WarningLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(WarningLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of the navigation action. NavController looks this id up from the current
      // destination, and navigation fails if no such action is reachable there.
      return R.id.toWarningBottomSheetFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WarningLauncher getLauncher() {
      // Unchecked cast from the raw map. Only WarningLauncher values are ever put under this key.
      return (WarningLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass() rather than instanceof, so a request of another class, such as a
      // same-named request in another Directions holder, never compares equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToWarningBottomSheetFragment that = (ToWarningBottomSheetFragment) object;
      // Both sides hold the key from construction on, so in practice the launcher check below
      // decides equality.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // The action id is a constant for this class, so this check cannot fail once the classes
      // match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the two fields with the multiplier 31. For a launcher hash of 7 and an action id
      // of 100, result is 31*(31*1+7)+100 = 1278. Larger values wrap around in int arithmetic.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as "ToWarningBottomSheetFragment(actionId=<id>){launcher=<launcher
      // text>}", where the id prints as the raw integer.
      return "ToWarningBottomSheetFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Request for the OTP screen. It follows the same rules as ToWarningBottomSheetFragment, with
   * OtpLauncher as the argument type and its own action id.
   */
  public static class ToOtpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToOtpFragment(@NonNull OtpLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToOtpFragment setLauncher(@NonNull OtpLauncher launcher) {
      // Rejecting null here keeps getLauncher and the hash and equality checks consistent with the
      // value set by the constructor.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        OtpLauncher launcher = (OtpLauncher) arguments.get("launcher");
        // Same choice as in the warning request: Parcelable first, then Serializable, each tested
        // against the declared type OtpLauncher.
        if (Parcelable.class.isAssignableFrom(OtpLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(OtpLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(OtpLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // NavController resolves this id against the actions reachable from the phone-transfer
      // destination.
      return R.id.toOtpFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OtpLauncher getLauncher() {
      return (OtpLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToOtpFragment that = (ToOtpFragment) object;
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
      return "ToOtpFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Request for the success screen, carrying a SuccessLauncher. It keeps the same invariants as
   * the two requests above.
   */
  public static class ToSuccessFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSuccessFragment(@NonNull SuccessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSuccessFragment setLauncher(@NonNull SuccessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        SuccessLauncher launcher = (SuccessLauncher) arguments.get("launcher");
        // Parcelable is tried before Serializable. A launcher type that is neither makes every
        // call throw UnsupportedOperationException, even though construction succeeded.
        if (Parcelable.class.isAssignableFrom(SuccessLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SuccessLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(SuccessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Only the action id differs from the other two requests, so equality across request classes
      // is already ruled out by the class check in equals.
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
      // With no launcher entry, the first term would be 0 and the hash would depend on the action
      // id alone.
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

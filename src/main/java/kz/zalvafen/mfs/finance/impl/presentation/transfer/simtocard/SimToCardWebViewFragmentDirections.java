/*
 * Builds the navigation requests that leave the SIM-to-card web-view screen: to an OTP screen, a
 * result screen and a success screen, and to the transfer screen. The first three factories wrap a
 * launcher in a NavDirections value. Its getActionId names the action that NavController looks up,
 * and its getArguments packs the launcher into a Bundle under "launcher". The fourth factory takes
 * no argument and delegates to MfsSim2CardNavGraphDirections. Each wrapping value keeps its
 * launcher in a private map, rejects null, and compares and hashes by launcher and action id.
 */
package kz.zalvafen.mfs.finance.impl.presentation.transfer.simtocard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.MfsSim2CardNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher;
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher;

public class SimToCardWebViewFragmentDirections {
  /**
   * Private, so the class only serves as a holder for the static factories.
   */
  private SimToCardWebViewFragmentDirections() {
  }

  @NonNull
  public static ToOtpFragment toOtpFragment(@NonNull OtpLauncher launcher) {
    return new ToOtpFragment(launcher);
  }

  @NonNull
  public static ToMfsResultFragment toMfsResultFragment(@NonNull ResultLauncher launcher) {
    return new ToMfsResultFragment(launcher);
  }

  @NonNull
  public static ToSuccessFragment toSuccessFragment(@NonNull SuccessLauncher launcher) {
    return new ToSuccessFragment(launcher);
  }

  /**
   * Takes no launcher and returns whatever request MfsSim2CardNavGraphDirections builds, with that
   * class's arguments and action id.
   */
  @NonNull
  public static NavDirections toSim2CardTransferFragment() {
    return MfsSim2CardNavGraphDirections.toSim2CardTransferFragment();
  }

  /**
   * A separate class from PhoneTransferFragmentDirections.ToSuccessFragment. Because equals
   * compares getClass(), the two never compare equal, even with the same launcher and action id.
   */
  public static class ToSuccessFragment implements NavDirections {
    /**
     * Holds exactly one entry, "launcher", with a non-null value, from construction until the
     * object is discarded.
     */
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
      // Rejecting null keeps getArguments from ever reaching its null path through this setter.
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
        // The branch follows the declared SuccessLauncher type: putParcelable if it is Parcelable,
        // else putSerializable if it is Serializable, otherwise UnsupportedOperationException.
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
      // NavController resolves this id from the web-view destination, and navigation fails if no
      // such action is reachable from there.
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
      // Null-safe comparison: two null launchers count as equal, and otherwise the launcher's own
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
      // For a launcher hash of 7 and an action id of 100, this gives 31*(31+7)+100 = 1278.
      // Overflow wraps silently.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id as a raw integer, followed by the launcher's own text.
      return "ToSuccessFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Request for the OTP screen from the web-view screen. It keeps the same invariants as
   * ToSuccessFragment, with OtpLauncher as the argument type.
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
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the single entry, so the previous launcher is no longer reachable from this
      // request.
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
        // Parcelable is tried before Serializable. A type that is neither makes each call throw
        // UnsupportedOperationException.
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
      // This id and the one in the phone-transfer holder carry the same name, but each is resolved
      // against the graph of whichever destination is current.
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
      // After construction both sides always hold the key, so this check passes whenever the
      // classes match.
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
   * Request for the result screen, carrying a ResultLauncher. It follows the same null,
   * serialization and equality rules as the other two requests.
   */
  public static class ToMfsResultFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMfsResultFragment(@NonNull ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMfsResultFragment setLauncher(@NonNull ResultLauncher launcher) {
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
        ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
        // Same type-based choice as the other requests, tested against the declared type
        // ResultLauncher.
        if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The only action id in this holder that is not shared with PhoneTransferFragmentDirections.
      return R.id.toMfsResultFragment;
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
      ToMfsResultFragment that = (ToMfsResultFragment) object;
      // Equality of two result requests is decided by their launchers alone, since the key
      // presence and the action id always match.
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
      // The action id term is the same for every instance, so hash differences come only from the
      // launcher.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as "ToMfsResultFragment(actionId=<id>){launcher=<launcher text>}".
      return "ToMfsResultFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

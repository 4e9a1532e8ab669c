/*
 * Supplies the navigation actions available from the car order screen: two graph-level ones passed
 * through to MfsCreditCarNavGraphDirections, plus ToOtpFragment with a required OtpLauncher and
 * ToCarLocationFragment with a required CarLocationLauncher. Each of the two action classes keeps
 * its launcher in a private map, rejects null in the constructor and setter, and on getArguments
 * writes it into a new Bundle under "launcher"; its action id comes from the module's R class.
 * Equality and hashing cover both the launcher and the action id.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.credit.car.impl.MfsCreditCarNavGraphDirections;
import kz.zalvafen.mfs.credit.car.impl.R;
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.location.CarLocationLauncher;
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher;
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher;

public class CarOrderFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private CarOrderFragmentDirections() {
  }

  @NonNull
  public static NavDirections toMfsCreditCarNavGraph() {
    return MfsCreditCarNavGraphDirections.toMfsCreditCarNavGraph();
  }

  @NonNull
  public static MfsCreditCarNavGraphDirections.ToResultNavGraph toResultNavGraph(
      @NonNull ResultLauncher launcher) {
    return MfsCreditCarNavGraphDirections.toResultNavGraph(launcher);
  }

  @NonNull
  public static ToOtpFragment toOtpFragment(@NonNull OtpLauncher launcher) {
    // The factory is the only way to create the action, since its constructor is private, and it
    // fails at once on a null launcher.
    return new ToOtpFragment(launcher);
  }

  @NonNull
  public static ToCarLocationFragment toCarLocationFragment(
      @NonNull CarLocationLauncher launcher) {
    return new ToCarLocationFragment(launcher);
  }

  public static class ToOtpFragment implements NavDirections {
    /**
     * Untyped map keyed by argument name; getLauncher and getArguments cast the value back to
     * OtpLauncher.
     */
    private final HashMap arguments = new HashMap();

    private ToOtpFragment(@NonNull OtpLauncher launcher) {
      // @NonNull is not checked at run time, so null is rejected here rather than when the bundle
      // is built.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToOtpFragment setLauncher(@NonNull OtpLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        OtpLauncher launcher = (OtpLauncher) arguments.get("launcher");
        // Null goes to putParcelable, where the cast of null succeeds; otherwise the declared type
        // of OtpLauncher, not the stored object, picks putParcelable or putSerializable, and a
        // type that is neither throws.
        if (Parcelable.class.isAssignableFrom(OtpLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(OtpLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(OtpLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toOtpFragment;
    }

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
      // With a launcher hash code of 5 and action id A, this gives (31 + 5) * 31 + A = 1116 + A;
      // with no launcher, 961 + A.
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
   * Same shape as ToOtpFragment, but for CarLocationLauncher and the toCarLocationFragment action.
   */
  public static class ToCarLocationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToCarLocationFragment(@NonNull CarLocationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToCarLocationFragment setLauncher(@NonNull CarLocationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored launcher and returns this so calls can chain; getArguments uses the
      // latest value.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        CarLocationLauncher launcher = (CarLocationLauncher) arguments.get("launcher");
        // Same selection as in ToOtpFragment: null or a Parcelable type uses putParcelable, a
        // Serializable type uses putSerializable, anything else throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(CarLocationLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(CarLocationLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(CarLocationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toCarLocationFragment;
    }

    @NonNull
    public CarLocationLauncher getLauncher() {
      return (CarLocationLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCarLocationFragment that = (ToCarLocationFragment) object;
      // Presence of "launcher" is compared before its value, since getLauncher returns null for a
      // missing key as well as a stored null.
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
      // Folds in the action id after the launcher, as equals does; for example a launcher hash of
      // 0 gives 31 * 31 + id = 961 + id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToCarLocationFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

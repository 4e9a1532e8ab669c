/*
 * Builds the navigation actions out of the fee screen: one to the OTP screen carrying an
 * OrderOtpLauncher, and one to the result screen that forwards to MfsInsuranceNavGraphDirections.
 * ToOrderOtpFragment stores its launcher in a HashMap, reports R.id.toOrderOtpFragment as its
 * action id, and packs the launcher into a new Bundle on each getArguments call. A later
 * setLauncher therefore changes the next bundle but not bundles already returned.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.fee;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.MfsInsuranceNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp.OrderOtpLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;

public class OrderFeeFragmentDirections {
  private OrderFeeFragmentDirections() {
  }

  @NonNull
  public static ToOrderOtpFragment toOrderOtpFragment(OrderOtpLauncher launcher) {
    // The only way to get a ToOrderOtpFragment, since its constructor is private; a null launcher
    // throws here.
    return new ToOrderOtpFragment(launcher);
  }

  @NonNull
  public static MfsInsuranceNavGraphDirections.ToMfsResultFragment toMfsResultFragment(ResultLauncher resultLauncher) {
    return MfsInsuranceNavGraphDirections.toMfsResultFragment(resultLauncher);
  }

  public static class ToOrderOtpFragment implements NavDirections {
    /**
     * Holds just the "launcher" entry; getArguments turns it into a Bundle on demand.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToOrderOtpFragment(OrderOtpLauncher launcher) {
      // Rejecting null at construction means getArguments always has a launcher to write.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToOrderOtpFragment setLauncher(@NonNull OrderOtpLauncher launcher) {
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
        OrderOtpLauncher launcher = (OrderOtpLauncher) arguments.get("launcher");
        // Parcelable wins when the type is both; a Serializable-only type uses putSerializable,
        // and a type that is neither throws UnsupportedOperationException each time arguments are
        // requested.
        if (Parcelable.class.isAssignableFrom(OrderOtpLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(OrderOtpLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(OrderOtpLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toOrderOtpFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderOtpLauncher getLauncher() {
      return (OrderOtpLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToOrderOtpFragment that = (ToOrderOtpFragment) object;
      // Compares key presence, then launcher equality, then action id, so all three must match.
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
      // Adds the action id into the hash: with a launcher hashCode of 5 and action id A, the
      // result is 31 * (31 + 5) + A = 1116 + A.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToOrderOtpFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

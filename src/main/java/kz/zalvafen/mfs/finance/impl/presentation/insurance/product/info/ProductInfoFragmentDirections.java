/*
 * Lists the navigation actions reachable from the product info screen. toOrderFormFragment wraps
 * an OrderFormLauncher in a ToOrderFormFragment, which pairs a fixed action id with the launcher
 * and packs it into a Bundle under "launcher" when getArguments is called. toMfsResultFragment
 * returns the action defined in MfsInsuranceNavGraphDirections.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.MfsInsuranceNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form.OrderFormLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;

@SuppressWarnings("unused")
public class ProductInfoFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private ProductInfoFragmentDirections() {
  }

  public static MfsInsuranceNavGraphDirections.ToMfsResultFragment toMfsResultFragment(
      ResultLauncher launcher) {
    // Delegates to the shared graph action instead of defining a separate action object here.
    return MfsInsuranceNavGraphDirections.toMfsResultFragment(launcher);
  }

  public static ToOrderFormFragment toOrderFormFragment(OrderFormLauncher launcher) {
    return new ToOrderFormFragment(launcher);
  }

  public static class ToOrderFormFragment implements NavDirections {
    /**
     * Holds only "launcher". The constructor always fills it, so getArguments always finds an
     * entry.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToOrderFormFragment(OrderFormLauncher launcher) {
      // Null is refused when the direction is created, so every instance carries a launcher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    public ToOrderFormFragment setLauncher(OrderFormLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, and Parcelable takes priority over Serializable, the
      // same rule the Args classes use for reading.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        OrderFormLauncher launcher = (OrderFormLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(OrderFormLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(OrderFormLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(OrderFormLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action. It is the same for every instance and is part of
      // equals and hashCode.
      return R.id.toOrderFormFragment;
    }

    @SuppressWarnings("unchecked")
    public OrderFormLauncher getLauncher() {
      return (OrderFormLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToOrderFormFragment that = (ToOrderFormFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Every instance of this class returns the same action id, so in practice equality is
      // decided by the launcher.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Example: a launcher with hash h gives (31 + h) * 31 + actionId, with int wraparound.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id so log output shows which action was built.
      return "ToOrderFormFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

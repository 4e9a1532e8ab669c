/*
 * Defines the three navigation actions available from the insurance tabs screen: to the orders
 * list, to product info and to the shared result screen. The first two each build an inner
 * NavDirections object that stores a non-null launcher under "launcher" and returns a fixed action
 * id. Its getArguments packs that launcher into a Bundle, preferring Parcelable over Serializable.
 * The result action is taken from MfsInsuranceNavGraphDirections. The launcher stored by
 * ToProductInfoFragment is the value that ProductInfoFragmentArgs.fromBundle reads back under the
 * same key.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.tabs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.MfsInsuranceNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.list.OrdersListLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.insurance.product.info.ProductInfoLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;

@SuppressWarnings("unused")
public class InsuranceTabsFragmentDirections {
  /**
   * No instances; the class is used through its static factory methods.
   */
  private InsuranceTabsFragmentDirections() {
  }

  public static ToOrdersListFragment toOrdersListFragment(OrdersListLauncher launcher) {
    return new ToOrdersListFragment(launcher);
  }

  public static ToProductInfoFragment toProductInfoFragment(ProductInfoLauncher launcher) {
    return new ToProductInfoFragment(launcher);
  }

  public static MfsInsuranceNavGraphDirections.ToMfsResultFragment toMfsResultFragment(
      ResultLauncher launcher) {
    // Reuses the graph-level result action instead of declaring one for this screen.
    return MfsInsuranceNavGraphDirections.toMfsResultFragment(launcher);
  }

  public static class ToOrdersListFragment implements NavDirections {
    /**
     * Map holding just "launcher", filled by the constructor so getArguments always has a value to
     * write.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToOrdersListFragment(OrdersListLauncher launcher) {
      // Null launchers are refused when the object is created.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    public ToOrdersListFragment setLauncher(OrdersListLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle each call. A launcher type that is both Parcelable and Serializable is
      // written as Parcelable.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        OrdersListLauncher launcher = (OrdersListLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(OrdersListLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(OrdersListLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(OrdersListLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this action, identical for all instances and included in equals and
      // hashCode.
      return R.id.toOrdersListFragment;
    }

    @SuppressWarnings("unchecked")
    public OrdersListLauncher getLauncher() {
      return (OrdersListLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToOrdersListFragment that = (ToOrdersListFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Because all instances share one action id, this check never changes the result in
      // practice; the launcher decides.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Example: a launcher hash of h gives (31 + h) * 31 + actionId, with int overflow wrapping.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id alongside the launcher to tell the actions apart in logs.
      return "ToOrdersListFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  public static class ToProductInfoFragment implements NavDirections {
    /**
     * Stores the ProductInfoLauncher under "launcher", the key that ProductInfoFragmentArgs reads
     * on the receiving side.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToProductInfoFragment(ProductInfoLauncher launcher) {
      // Refusing null here matches the receiving args class, which would otherwise throw on the
      // null value when the target screen reads it.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    public ToProductInfoFragment setLauncher(ProductInfoLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes the launcher in the form that the receiving fromBundle accepts: Parcelable if the
      // type implements it, otherwise Serializable.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        ProductInfoLauncher launcher = (ProductInfoLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(ProductInfoLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ProductInfoLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ProductInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed action id for this navigation; it takes part in equals and hashCode.
      return R.id.toProductInfoFragment;
    }

    @SuppressWarnings("unchecked")
    public ProductInfoLauncher getLauncher() {
      return (ProductInfoLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToProductInfoFragment that = (ToProductInfoFragment) object;
      // Presence of the key is compared before the values.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Every instance has the same id, so this check does not change the outcome; the launcher
      // comparison decides.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Same formula as ToOrdersListFragment. The two classes never compare equal anyway, because
      // equals checks the exact class.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and the launcher's own text.
      return "ToProductInfoFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

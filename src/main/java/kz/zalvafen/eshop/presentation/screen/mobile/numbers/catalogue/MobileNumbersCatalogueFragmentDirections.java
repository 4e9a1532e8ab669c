/*
 * Builds the navigation requests that leave the mobile numbers catalogue screen: one action to the
 * sales cart carrying a MobileNumbersCartLauncher, and one that hands off to toMnpMainNavGraph on
 * EshopMobileNumbersNavGraphDirections. The outer class has only static factories and a private
 * constructor, so it is never instantiated. The nested action object pairs its resource action id
 * with a Bundle built from its single "launcher" entry.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.CheckResult;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.eshop.EshopMobileNumbersNavGraphDirections;
import kz.zalvafen.eshop.R;
import kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart.MobileNumbersCartLauncher;

public class MobileNumbersCatalogueFragmentDirections {
  private MobileNumbersCatalogueFragmentDirections() {
  }

  @CheckResult
  @NonNull
  public static ActionMobileNumberCatalogueToMobileNumberSalesCart actionMobileNumberCatalogueToMobileNumberSalesCart(
      @NonNull MobileNumbersCartLauncher launcher) {
    // A null launcher is rejected by the constructor with IllegalArgumentException. @CheckResult
    // flags any call whose returned action is ignored, since creating the action does not navigate
    // anywhere by itself.
    return new ActionMobileNumberCatalogueToMobileNumberSalesCart(launcher);
  }

  @NonNull
  public static NavDirections toMnpMainNavGraph() {
    // Returns whatever NavDirections the graph-level call builds, unchanged, so this screen
    // defines no id or arguments of its own for that route.
    return EshopMobileNumbersNavGraphDirections.toMnpMainNavGraph();
  }

  public static class ActionMobileNumberCatalogueToMobileNumberSalesCart implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMobileNumberCatalogueToMobileNumberSalesCart(
        @NonNull MobileNumbersCartLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMobileNumberCatalogueToMobileNumberSalesCart setLauncher(
        @NonNull MobileNumbersCartLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Changes this action in place and returns it for chaining; the key stays present, so
      // getArguments always fills the Bundle.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        MobileNumbersCartLauncher launcher = (MobileNumbersCartLauncher) arguments.get("launcher");
        // Stored as Parcelable when the cart launcher type implements it, otherwise as
        // Serializable; a type with neither makes every call throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(MobileNumbersCartLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(MobileNumbersCartLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(MobileNumbersCartLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_mobile_number_catalogue_to_mobile_number_sales_cart;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MobileNumbersCartLauncher getLauncher() {
      return (MobileNumbersCartLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMobileNumberCatalogueToMobileNumberSalesCart that = (ActionMobileNumberCatalogueToMobileNumberSalesCart) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // The action id takes part in equality too, though for this class it is one fixed resource
      // id, so in practice only the launcher decides.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Folds in the id after the launcher: with launcher hash h and id a, the result is (31 + h)
      // * 31 + a, which is 961 + 31h + a (wrapping on int overflow).
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMobileNumberCatalogueToMobileNumberSalesCart(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

/*
 * Builds the navigation targets that the orders list screen can use. toOrderDetailsPage creates a
 * ToOrderDetailsPage, which holds an order-details launcher and turns it into the argument Bundle
 * under the key "launcher", together with its action id. The other methods forward to the
 * same-named methods of EshopMainNavGraphDirections and return their results unchanged.
 */
package kz.zalvafen.eshop.presentation.screen.main.orders;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.eshop.EshopMainNavGraphDirections;
import kz.zalvafen.eshop.R;
import kz.zalvafen.eshop.presentation.screen.order.details.OrderDetailsLauncher;
import kz.zalvafen.eshop.presentation.screen.order.success.OrderSuccessLauncher;

public class OrdersFragmentDirections {
  private OrdersFragmentDirections() {
  }

  @NonNull
  public static ToOrderDetailsPage toOrderDetailsPage(@NonNull OrderDetailsLauncher launcher) {
    return new ToOrderDetailsPage(launcher);
  }

  @NonNull
  public static NavDirections toEshopChangeEsim() {
    return EshopMainNavGraphDirections.toEshopChangeEsim();
  }

  @NonNull
  public static NavDirections toEshopNumbers() {
    return EshopMainNavGraphDirections.toEshopNumbers();
  }

  @NonNull
  public static NavDirections toProductCatalogueNavGraph() {
    return EshopMainNavGraphDirections.toProductCatalogueNavGraph();
  }

  @NonNull
  public static EshopMainNavGraphDirections.ToOrderSuccessNavGraph toOrderSuccessNavGraph(
      @NonNull OrderSuccessLauncher launcher) {
    return EshopMainNavGraphDirections.toOrderSuccessNavGraph(launcher);
  }

  public static class ToOrderDetailsPage implements NavDirections {
    /**
     * Raw map whose only key is "launcher". Both the constructor and setLauncher refuse null, so
     * the value is always present and non-null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToOrderDetailsPage(@NonNull OrderDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToOrderDetailsPage setLauncher(@NonNull OrderDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      // Returns this object so that calls can be chained before it is handed to navigation.
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("launcher")) {
        OrderDetailsLauncher launcher = (OrderDetailsLauncher) arguments.get("launcher");
        // Parcelable is used when the launcher type allows it, with null also taken here;
        // otherwise Serializable is used, which covers enums. Any other type throws, so the
        // failure shows up only when the arguments are built.
        if (Parcelable.class.isAssignableFrom(OrderDetailsLauncher.class) || launcher == null) {
          result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(OrderDetailsLauncher.class)) {
          result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(OrderDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The action id is fixed, so two instances with equal launchers always have equal ids as
      // well.
      return R.id.to_order_details_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderDetailsLauncher getLauncher() {
      return (OrderDetailsLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToOrderDetailsPage that = (ToOrderDetailsPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // The action id is compared after the launcher; with a fixed id this check never decides the
      // result between two instances of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // For a launcher with hash h and action id a, the result is (31 + h) * 31 + a = 961 + 31h +
      // a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToOrderDetailsPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

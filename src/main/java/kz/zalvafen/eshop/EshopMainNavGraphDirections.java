/*
 * Builds the NavDirections for the graph-wide actions. The three actions without arguments are
 * ActionOnlyNavDirections with an empty argument bundle. toOrderSuccessNavGraph returns a
 * ToOrderSuccessNavGraph that carries a required launcher in a map under "launcher". That launcher
 * is converted to a Bundle only when getArguments runs. equals and hashCode use the launcher and
 * the action id, so two directions holding equal launchers are equal.
 */
package kz.zalvafen.eshop;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import java.io.Serializable;
import java.util.HashMap;
import kz.zalvafen.eshop.presentation.screen.order.success.OrderSuccessLauncher;

/**
 * The global actions of eshop_main_nav_graph. The screens' own Directions classes forward to these.
 */
public class EshopMainNavGraphDirections {
  private EshopMainNavGraphDirections() {
  }

  @NonNull
  public static NavDirections toEshopChangeEsim() {
    return new ActionOnlyNavDirections(R.id.toEshopChangeEsim);
  }

  @NonNull
  public static NavDirections toEshopNumbers() {
    return new ActionOnlyNavDirections(R.id.toEshopNumbers);
  }

  @NonNull
  public static NavDirections toProductCatalogueNavGraph() {
    return new ActionOnlyNavDirections(R.id.toProductCatalogueNavGraph);
  }

  @NonNull
  public static ToOrderSuccessNavGraph toOrderSuccessNavGraph(@NonNull OrderSuccessLauncher launcher) {
    return new ToOrderSuccessNavGraph(launcher);
  }

  public static class ToOrderSuccessNavGraph implements NavDirections {
    /**
     * The only key ever put here is "launcher", with a non-null value, because both writers, the
     * constructor and setLauncher, check for null.
     */
    private final HashMap arguments = new HashMap();

    private ToOrderSuccessNavGraph(@NonNull OrderSuccessLauncher launcher) {
      // @NonNull is not enforced at runtime for Java callers, so null is checked explicitly.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToOrderSuccessNavGraph setLauncher(@NonNull OrderSuccessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      // Returns this so calls can be chained.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        OrderSuccessLauncher launcher = (OrderSuccessLauncher) arguments.get("launcher");
        // The declared class decides the format, Parcelable first and then Serializable; any other
        // type throws when the arguments are read, not when the direction is built.
        if (Parcelable.class.isAssignableFrom(OrderSuccessLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(OrderSuccessLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(OrderSuccessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toOrderSuccessNavGraph;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderSuccessLauncher getLauncher() {
      return (OrderSuccessLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToOrderSuccessNavGraph that = (ToOrderSuccessNavGraph) object;
      // Compares key presence first, then the launchers through equals, with two nulls counting as
      // equal.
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
      // For a launcher hash h, the result is 31 * (31 + h) + actionId, built from the same fields
      // equals compares.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces, for example, ToOrderSuccessNavGraph(actionId=<id>){launcher=<launcher>}.
      return "ToOrderSuccessNavGraph(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

/*
 * Lists the routes out of the result screen. Only the route to the refill route resolver carries
 * an argument, a launcher held in a private map and turned into a Bundle by getArguments. The
 * other four wrap a bare action id in ActionOnlyNavDirections, which carries no arguments. Every
 * factory returns a new object on each call.
 */
package kz.zalvafen.finance.presentation.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.finance.R;
import kz.zalvafen.finance.presentation.auto_refill.route_resolver.RefillRouteResolverLauncher;

public class ResultFragmentDirections {
  /**
   * Private, so the class cannot be instantiated from outside and only serves its static
   * factories.
   */
  private ResultFragmentDirections() {
  }

  /**
   * A null launcher makes the constructor throw IllegalArgumentException.
   */
  @NonNull
  public static ToRefillRouteResolverFragment toRefillRouteResolverFragment(
      @NonNull RefillRouteResolverLauncher launcher) {
    return new ToRefillRouteResolverFragment(launcher);
  }

  @NonNull
  public static NavDirections toMfsPaymentFragment() {
    // No arguments travel with this action, so the target screen gets only the action id.
    return new ActionOnlyNavDirections(R.id.toMfsPaymentFragment);
  }

  @NonNull
  public static NavDirections toSimToCardFragment() {
    return new ActionOnlyNavDirections(R.id.toSimToCardFragment);
  }

  @NonNull
  public static NavDirections toPhoneTransferFragment() {
    return new ActionOnlyNavDirections(R.id.toPhoneTransferFragment);
  }

  /**
   * Also argument-free; only the action id differs from the three routes above.
   */
  @NonNull
  public static NavDirections actionResultFragmentToMainPageContainerFragment() {
    return new ActionOnlyNavDirections(R.id.action_resultFragment_to_mainPageContainerFragment);
  }

  /**
   * Route to the refill route resolver carrying one RefillRouteResolverLauncher under the key
   * "launcher".
   */
  public static class ToRefillRouteResolverFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToRefillRouteResolverFragment(@NonNull RefillRouteResolverLauncher launcher) {
      // The explicit check is needed because @NonNull does not stop a null at run time.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the launcher in place and returns this so calls can be chained.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToRefillRouteResolverFragment setLauncher(@NonNull RefillRouteResolverLauncher launcher) {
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
        RefillRouteResolverLauncher launcher = (RefillRouteResolverLauncher) arguments.get("launcher");
        // The declared launcher type picks the storage form: a Parcelable type goes in with
        // putParcelable, otherwise a Serializable type goes in with putSerializable.
        if (Parcelable.class.isAssignableFrom(RefillRouteResolverLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RefillRouteResolverLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // A type that is neither fails here, when the Bundle is built, not when the route is
          // created.
          throw new UnsupportedOperationException(RefillRouteResolverLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toRefillRouteResolverFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefillRouteResolverLauncher getLauncher() {
      return (RefillRouteResolverLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ToRefillRouteResolverFragment that = (ToRefillRouteResolverFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Equality of the launcher follows RefillRouteResolverLauncher's own equals.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For launcher hash h the total is 31*(31 + h) + actionId; for example h = 1 gives 992 +
      // actionId.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and the launcher's own toString.
      return "ToRefillRouteResolverFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

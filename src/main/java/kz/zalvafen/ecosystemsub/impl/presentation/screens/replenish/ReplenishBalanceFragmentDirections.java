/*
 * Builds the navigation requests that leave the replenish-balance screen. Each factory wraps one
 * launcher object with a fixed action id, and the navigation library later reads getActionId and
 * getArguments to perform the move. The three nested direction classes have the same shape: a
 * private map holding one "launcher" entry, a null check on every write, and conversion of that
 * entry into a Bundle as a Parcelable or Serializable value. The route to the subscription screen
 * is not built here; it comes from the graph-wide directions class, which reuses the graph-level
 * action.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.replenish;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher;
import kz.zalvafen.ecosystemsub.impl.EcosystemSubNavGraphDirections;
import kz.zalvafen.ecosystemsub.impl.R;
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher;
import kz.zalvafen.refill.api.presentation.autorefill.resolver.RefillRouteResolverLauncher;
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher;

public class ReplenishBalanceFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private ReplenishBalanceFragmentDirections() {
  }

  /**
   * A null launcher is rejected by the constructor with IllegalArgumentException before any
   * navigation can start.
   */
  public static ToRefillBalanceFragment toRefillBalanceFragment(@NonNull RefillBalanceLauncher launcher) {
    return new ToRefillBalanceFragment(launcher);
  }

  /**
   * Same null rule as the other factories; the launcher becomes the only argument of the
   * auto-refill route.
   */
  public static ToAutoRefillFragment toAutoRefillFragment(@NonNull RefillRouteResolverLauncher launcher) {
    return new ToAutoRefillFragment(launcher);
  }

  public static ToTrustPaymentFragment toTrustPaymentFragment(@NonNull TrustPaymentLauncher launcher) {
    return new ToTrustPaymentFragment(launcher);
  }

  /**
   * Delegates to the graph-wide directions, so the returned object and its action id come from
   * EcosystemSubNavGraphDirections rather than from a class nested here.
   */
  public static EcosystemSubNavGraphDirections.ToEcosystemSubscription toEcosystemSubscription(
      @NonNull EcosystemSubLauncher launcher) {
    return EcosystemSubNavGraphDirections.toEcosystemSubscription(launcher);
  }

  public static class ToTrustPaymentFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; the only key ever stored is "launcher", and because the
     * constructor and setLauncher both refuse null, the value under it is never null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToTrustPaymentFragment(@NonNull TrustPaymentLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToTrustPaymentFragment setLauncher(@NonNull TrustPaymentLauncher launcher) {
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
      // A new Bundle is made on every call, so a caller can change it without touching this
      // object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        TrustPaymentLauncher launcher = (TrustPaymentLauncher) arguments.get("launcher");
        // The Bundle type is chosen from the declared launcher class, not the runtime object. A
        // Parcelable type goes in through putParcelable, otherwise a Serializable type goes in
        // through putSerializable, and a type that is neither fails here with
        // UnsupportedOperationException. The null test would let a null pass as a Parcelable, but
        // the null checks on entry keep the stored launcher non-null.
        if (Parcelable.class.isAssignableFrom(TrustPaymentLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(TrustPaymentLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(TrustPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Action id that the navigation library looks up in the graph to find the destination of
      // this request.
      return R.id.toTrustPaymentFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TrustPaymentLauncher getLauncher() {
      return (TrustPaymentLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass, not instanceof, so only objects of exactly this class can be equal;
      // direction objects of different classes with equal launchers never match.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTrustPaymentFragment that = (ToTrustPaymentFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-safe comparison that defers to the launcher's own equals.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Redundant within one class, since the id is fixed, but it keeps the action id part of
      // equality just as it is part of hashCode.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For a launcher hash of 5 and an action id of 7, the result is 31 * (31 * 1 + 5) + 7 =
      // 1123; it uses the same two values as equals, so equal objects hash alike.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Text shows the action id and the launcher's own toString, for logging.
      return "ToTrustPaymentFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same structure as ToTrustPaymentFragment, but it carries a RefillBalanceLauncher and the
   * refill-balance action id.
   */
  public static class ToRefillBalanceFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToRefillBalanceFragment(@NonNull RefillBalanceLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRefillBalanceFragment setLauncher(@NonNull RefillBalanceLauncher launcher) {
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
        RefillBalanceLauncher launcher = (RefillBalanceLauncher) arguments.get("launcher");
        // Same type choice as in ToTrustPaymentFragment: Parcelable first, then Serializable, else
        // an UnsupportedOperationException when the Bundle is requested.
        if (Parcelable.class.isAssignableFrom(RefillBalanceLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RefillBalanceLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(RefillBalanceLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed per class; changing it sends this request to a different destination in the graph.
      return R.id.toRefillBalanceFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefillBalanceLauncher getLauncher() {
      return (RefillBalanceLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRefillBalanceFragment that = (ToRefillBalanceFragment) object;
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
      // Same formula as the other direction classes, so two requests with equal launchers still
      // hash apart through their action ids.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToRefillBalanceFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same structure again, carrying a RefillRouteResolverLauncher for the auto-refill route.
   */
  public static class ToAutoRefillFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToAutoRefillFragment(@NonNull RefillRouteResolverLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToAutoRefillFragment setLauncher(@NonNull RefillRouteResolverLauncher launcher) {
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
        // The Bundle key "launcher" must match the argument name the destination reads on the
        // other side.
        if (Parcelable.class.isAssignableFrom(RefillRouteResolverLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RefillRouteResolverLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(RefillRouteResolverLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Identifies the auto-refill action; the launcher value plays no part in choosing the
      // destination.
      return R.id.toAutoRefillFragment;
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
      ToAutoRefillFragment that = (ToAutoRefillFragment) object;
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
      // A null launcher would add 0, but the entry checks mean the launcher's hash is always used
      // here.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToAutoRefillFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

/*
 * Builds the navigation actions that leave the choose-refill bottom sheet. Each static factory
 * wraps a launcher in a NavDirections object for one target action. For the choose-refill graph,
 * the factory passes straight on to MfsChooseRefillNavGraphDirections. A NavController given one
 * of these objects uses getActionId to pick the action and getArguments to build the destination's
 * Bundle. Each of the three nested classes works the same way: a private constructor rejects a
 * null launcher, a HashMap keeps it under "launcher", and getArguments writes it as Parcelable or
 * Serializable.
 */
package kz.zalvafen.chooserefill.impl.presentation.screen.choose;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher;
import kz.zalvafen.chooserefill.impl.MfsChooseRefillNavGraphDirections;
import kz.zalvafen.chooserefill.impl.R;
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher;
import kz.zalvafen.refill.api.presentation.autorefill.resolver.RefillRouteResolverLauncher;
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher;

public class ChooseRefillBottomSheetFragmentDirections {
  /**
   * Only the static factories are used, so no instance can be made.
   */
  private ChooseRefillBottomSheetFragmentDirections() {
  }

  @NonNull
  public static ToTrustPaymentFragment toTrustPaymentFragment(@NonNull TrustPaymentLauncher launcher) {
    return new ToTrustPaymentFragment(launcher);
  }

  @NonNull
  public static ToRefillFragment toRefillFragment(@NonNull RefillRouteResolverLauncher launcher) {
    return new ToRefillFragment(launcher);
  }

  @NonNull
  public static ToRefillBalanceFragment toRefillBalanceFragment(@NonNull RefillBalanceLauncher launcher) {
    return new ToRefillBalanceFragment(launcher);
  }

  @NonNull
  public static MfsChooseRefillNavGraphDirections.ToMfsChooseRefillNavGraph toMfsChooseRefillNavGraph(
      @NonNull ChooseRefillLauncher launcher) {
    // Forwards rather than building its own object, so the returned type, its action id and its
    // arguments are all defined by MfsChooseRefillNavGraphDirections.
    return MfsChooseRefillNavGraphDirections.toMfsChooseRefillNavGraph(launcher);
  }

  /**
   * Action toward the destination bound to R.id.toTrustPaymentFragment. Its state is the launcher
   * map plus that fixed action id.
   */
  public static class ToTrustPaymentFragment implements NavDirections {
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
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        TrustPaymentLauncher launcher = (TrustPaymentLauncher) arguments.get("launcher");
        // Parcelable wins when the type implements it. Otherwise a non-null value needs
        // Serializable, or the UnsupportedOperationException surfaces only when the arguments are
        // requested, typically during navigate.
        if (!Parcelable.class.isAssignableFrom(TrustPaymentLauncher.class) && launcher != null) {
          if (Serializable.class.isAssignableFrom(TrustPaymentLauncher.class)) {
            __outBundle.putSerializable("launcher", Serializable.class.cast(launcher));
          } else {
            throw new UnsupportedOperationException(TrustPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        } else {
          __outBundle.putParcelable("launcher", Parcelable.class.cast(launcher));
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The NavController looks this id up among the actions reachable from its current
      // destination, so the action works only where that id is declared.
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
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTrustPaymentFragment that = (ToTrustPaymentFragment) object;
      // Compared apart from the value because getLauncher returns null both for a missing key and
      // for a stored null.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // The id is part of equality, but every instance of this class returns the same constant, so
      // in practice the launcher alone decides.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With launcher hash h and action id a, the result is 31 * (31 + h) + a = 961 + 31h + a.
      // With no launcher it is 961 + a.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Puts the action id before the arguments so log output shows which action a launcher was
      // sent with.
      return "ToTrustPaymentFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same shape as ToTrustPaymentFragment, carrying a RefillRouteResolverLauncher for the action
   * R.id.toRefillFragment.
   */
  public static class ToRefillFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToRefillFragment(@NonNull RefillRouteResolverLauncher launcher) {
      // Rejects null before storing, so getArguments never has to write a null launcher for
      // instances made through toRefillFragment.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRefillFragment setLauncher(@NonNull RefillRouteResolverLauncher launcher) {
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
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        RefillRouteResolverLauncher launcher = (RefillRouteResolverLauncher) arguments.get("launcher");
        // Same Parcelable-first choice as in ToTrustPaymentFragment, decided by the
        // RefillRouteResolverLauncher type rather than by the value's runtime class.
        if (!Parcelable.class.isAssignableFrom(RefillRouteResolverLauncher.class) && launcher != null) {
          if (Serializable.class.isAssignableFrom(RefillRouteResolverLauncher.class)) {
            __outBundle.putSerializable("launcher", Serializable.class.cast(launcher));
          } else {
            throw new UnsupportedOperationException(RefillRouteResolverLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        } else {
          __outBundle.putParcelable("launcher", Parcelable.class.cast(launcher));
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Fixed for every instance, so equals and hashCode differ from the other two classes here
      // only through the launcher and this constant.
      return R.id.toRefillFragment;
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
      ToRefillFragment that = (ToRefillFragment) object;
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
      // Same formula as the other actions. For example, a launcher hash of 2 gives 961 + 62 + a,
      // where a is this action's id.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToRefillFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same shape again, carrying a RefillBalanceLauncher for the action
   * R.id.toRefillBalanceFragment.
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
      // Rejects null like the constructor does, so the launcher stored after creation stays
      // non-null too.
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
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        RefillBalanceLauncher launcher = (RefillBalanceLauncher) arguments.get("launcher");
        if (!Parcelable.class.isAssignableFrom(RefillBalanceLauncher.class) && launcher != null) {
          // If RefillBalanceLauncher is neither Parcelable nor Serializable, every call with a
          // launcher set fails here rather than at construction.
          if (Serializable.class.isAssignableFrom(RefillBalanceLauncher.class)) {
            __outBundle.putSerializable("launcher", Serializable.class.cast(launcher));
          } else {
            throw new UnsupportedOperationException(RefillBalanceLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        } else {
          __outBundle.putParcelable("launcher", Parcelable.class.cast(launcher));
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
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
      // A stored key with a null value and a missing key both read as null, so presence is checked
      // separately first.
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
      // An absent launcher counts as hash 0, giving 961 plus the action id.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the launcher through its own toString, so the text is only as informative as that
      // method.
      return "ToRefillBalanceFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

/*
 * Builds the navigation actions that leave the card screen, one for refilling the balance and one
 * for the add-card web view. Each static factory wraps a launcher in a NavDirections object that
 * pairs a fixed action id with its arguments. Arguments sit in a private HashMap keyed by argument
 * name. They become a Bundle only when getArguments is called, and the launcher's declared type
 * decides whether it is written as Parcelable or Serializable. The constructors and setters reject
 * null, so every instance holds a non-null launcher under the key "launcher".
 */
package kz.zalvafen.finance.presentation.card;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.finance.R;
import kz.zalvafen.finance.presentation.card.web.AddCardWebViewLauncher;
import kz.zalvafen.finance.presentation.refill.balance.RefillBalanceLauncher;

public class CardFragmentDirections {
  private CardFragmentDirections() {
  }

  /**
   * Each call returns a new object, but two objects built from equal launchers compare equal,
   * since equality looks only at the launcher and the action id.
   */
  @NonNull
  public static ToRefillBalanceFragment toRefillBalanceFragment(
      @NonNull RefillBalanceLauncher launcher) {
    return new ToRefillBalanceFragment(launcher);
  }

  @NonNull
  public static ToAddCardWebViewFragment toAddCardWebViewFragment(
      @NonNull AddCardWebViewLauncher launcher) {
    return new ToAddCardWebViewFragment(launcher);
  }

  @SuppressWarnings("unused")
  public static class ToRefillBalanceFragment implements NavDirections {
    /**
     * The map key "launcher" is reused as the Bundle key in getArguments, so the two must stay the
     * same string.
     */
    private final HashMap arguments = new HashMap();

    private ToRefillBalanceFragment(@NonNull RefillBalanceLauncher launcher) {
      // The runtime check is needed because @NonNull is only an annotation and does not stop Java
      // callers from passing null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToRefillBalanceFragment setLauncher(@NonNull RefillBalanceLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored launcher and returns this, so calls can be chained after the factory.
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
        // The test is on the declared class, not the runtime object, so every launcher of this
        // type takes the same branch; a null value would also go to putParcelable.
        if (Parcelable.class.isAssignableFrom(RefillBalanceLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RefillBalanceLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // Reached only when the type is neither Parcelable nor Serializable, so the failure
          // shows up when navigation asks for the arguments, not when the object is built.
          throw new UnsupportedOperationException(RefillBalanceLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toRefillBalanceFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
      // Key presence is compared first so an instance without the key never equals one that has
      // it, even if both getters return null.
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
      // For a launcher hash h and action id A this gives 31 * (31 + h) + A, which is 961 + 31h +
      // A, matching the fields that equals compares.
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
   * Follows the same argument, Bundle and equality rules as ToRefillBalanceFragment, but for the
   * add-card web view action and its AddCardWebViewLauncher.
   */
  @SuppressWarnings("unused")
  public static class ToAddCardWebViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToAddCardWebViewFragment(@NonNull AddCardWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToAddCardWebViewFragment setLauncher(@NonNull AddCardWebViewLauncher launcher) {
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
        AddCardWebViewLauncher launcher = (AddCardWebViewLauncher) arguments.get("launcher");
        // As in the refill action, the branch is chosen from AddCardWebViewLauncher's declared
        // type.
        if (Parcelable.class.isAssignableFrom(AddCardWebViewLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(AddCardWebViewLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(AddCardWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This action id is what tells equal-launcher instances of the two action classes apart when
      // they are used as navigation keys.
      return R.id.toAddCardWebViewFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AddCardWebViewLauncher getLauncher() {
      return (AddCardWebViewLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToAddCardWebViewFragment that = (ToAddCardWebViewFragment) object;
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
      // For launcher hash h and action id A the result is 961 + 31h + A.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToAddCardWebViewFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

/*
 * Builds the single global-action direction of the refill balance graph, whose launcher argument
 * is optional. The factory, the constructor and setLauncher do not check for null, so the map may
 * hold "launcher" mapped to null. getArguments still writes the key in that case, through
 * putParcelable with a null value. equals and hashCode treat a null launcher as a valid value, so
 * two directions without a launcher are equal.
 */
package kz.zalvafen.mfs.finance.impl;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import java.io.Serializable;
import java.util.HashMap;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher;

/**
 * The global actions of mfs_refill_balance_nav_graph: each opens its destination, with the launcher as the argument
 * "launcher" where it takes one.
 */
public class MfsRefillBalanceNavGraphDirections {
  /**
   * The constructor is private, so this class is used only through its factory.
   */
  private MfsRefillBalanceNavGraphDirections() {
  }

  @NonNull
  public static ToMfsRefillBalanceNavGraph toMfsRefillBalanceNavGraph(@Nullable RefillBalanceLauncher launcher) {
    // Accepts null; a direction is created whether or not a launcher is given.
    return new ToMfsRefillBalanceNavGraph(launcher);
  }

  public static class ToMfsRefillBalanceNavGraph implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The key is stored even when the value is null, so getArguments always writes "launcher".
     */
    private ToMfsRefillBalanceNavGraph(@Nullable RefillBalanceLauncher launcher) {
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToMfsRefillBalanceNavGraph setLauncher(@Nullable RefillBalanceLauncher launcher) {
      // Passing null here clears the launcher but keeps the key in the map.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // True even for a null launcher, because containsKey checks only that the key is present,
      // not its value.
      if (arguments.containsKey("launcher")) {
        RefillBalanceLauncher launcher = (RefillBalanceLauncher) arguments.get("launcher");
        // A null launcher short-circuits to putParcelable whatever the declared type is, so the
        // Bundle holds "launcher" mapped to null. A non-null launcher takes the branch fixed by
        // RefillBalanceLauncher's type.
        if (Parcelable.class.isAssignableFrom(RefillBalanceLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RefillBalanceLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(RefillBalanceLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toMfsRefillBalanceNavGraph;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public RefillBalanceLauncher getLauncher() {
      // Returns null when the direction was created or updated without a launcher.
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
      ToMfsRefillBalanceNavGraph that = (ToMfsRefillBalanceNavGraph) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // With two null launchers, the comparison falls to that.getLauncher() != null, which is
      // false, so the directions stay equal; if only one launcher is null, they are unequal.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null launcher contributes 0, giving 31 * 31 + a = 961 + a for action id a.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMfsRefillBalanceNavGraph(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

/*
 * Builds the navigation actions that leave the tariff edit screen. toConfirmFragment wraps a
 * required ConfirmLauncher in a ToConfirmFragment direction, and toMfsRefillNavGraph returns
 * whatever MfsRefillNavGraphDirections builds. A direction supplies its action id through
 * getActionId and its arguments as a Bundle through getArguments, with the launcher under
 * "launcher". The launcher can be replaced with setLauncher after creation. equals and hashCode
 * cover both the launcher and the action id.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.tariff;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.MfsRefillNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher;

public class RefillByTariffEditFragmentDirections {
  /**
   * The class has no instances; only its static factories are used.
   */
  private RefillByTariffEditFragmentDirections() {
  }

  @NonNull
  public static ToConfirmFragment toConfirmFragment(@NonNull ConfirmLauncher launcher) {
    // A null launcher is rejected inside the ToConfirmFragment constructor with
    // IllegalArgumentException.
    return new ToConfirmFragment(launcher);
  }

  @NonNull
  public static NavDirections toMfsRefillNavGraph() {
    // Same delegation as the balance edit screen's method, so both screens reach the refill graph
    // through one shared direction source.
    return MfsRefillNavGraphDirections.toMfsRefillNavGraph();
  }

  public static class ToConfirmFragment implements NavDirections {
    /**
     * Holds the launcher under "launcher", which getArguments copies into a new Bundle on each
     * call.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToConfirmFragment(@NonNull ConfirmLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToConfirmFragment setLauncher(@NonNull ConfirmLauncher launcher) {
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
        ConfirmLauncher launcher = (ConfirmLauncher) arguments.get("launcher");
        // A Parcelable launcher type goes through putParcelable and a Serializable one through
        // putSerializable. Any other type throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ConfirmLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ConfirmLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ConfirmLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action resource id, part of both equality and the hash.
      return R.id.toConfirmFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ConfirmLauncher getLauncher() {
      return (ConfirmLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToConfirmFragment that = (ToConfirmFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // After key presence matches, the launchers are compared with equals, with two nulls
      // counting as equal, and then the action ids are compared.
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
      // Example: with a launcher hash of 2 and an action id of 7, 31 * 1 + 2 = 33, then 31 * 33 +
      // 7 = 1030.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the launcher's own toString.
      return "ToConfirmFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

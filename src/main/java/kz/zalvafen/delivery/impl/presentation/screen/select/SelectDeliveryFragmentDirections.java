/*
 * Lists the navigation actions the delivery-selection screen can take: one to the map destination
 * with no arguments and one to the address destination that carries a SelectAddressLauncher. The
 * address action is a NavDirections object whose launcher is set at construction and may be
 * replaced by setLauncher. That launcher is packed into a new Bundle each time getArguments is
 * called.
 */
package kz.zalvafen.delivery.impl.presentation.screen.select;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.delivery.impl.R;
import kz.zalvafen.delivery.impl.presentation.screen.address.SelectAddressLauncher;

public class SelectDeliveryFragmentDirections {
  private SelectDeliveryFragmentDirections() {
  }

  /**
   * The launcher must be non-null; the returned object can still be changed through setLauncher
   * before it is handed to navigation.
   */
  @NonNull
  public static ToSelectAddressDestination toSelectAddressDestination(
      @NonNull SelectAddressLauncher launcher) {
    return new ToSelectAddressDestination(launcher);
  }

  /**
   * Carries only the action id; the destination receives an empty argument bundle.
   */
  @NonNull
  public static NavDirections toSelectMapDestination() {
    return new ActionOnlyNavDirections(R.id.to_select_map_destination);
  }

  @SuppressWarnings("unchecked")
  public static class ToSelectAddressDestination implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from toSelectAddressDestination; the null checks here and in
     * setLauncher keep a launcher in the map at all times.
     */
    private ToSelectAddressDestination(@NonNull SelectAddressLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToSelectAddressDestination setLauncher(@NonNull SelectAddressLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so a caller changing the returned bundle does not alter
      // this object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        SelectAddressLauncher launcher = (SelectAddressLauncher) arguments.get("launcher");
        // Parcelable is preferred over Serializable, matching how
        // SelectAddressFragmentArgs.toBundle stores the same "launcher" key, so
        // SelectAddressFragmentArgs.fromBundle can read what is written here.
        if (Parcelable.class.isAssignableFrom(SelectAddressLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SelectAddressLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(SelectAddressLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_select_address_destination;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SelectAddressLauncher getLauncher() {
      return (SelectAddressLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSelectAddressDestination that = (ToSelectAddressDestination) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Two actions with equal launchers are equal only if their action ids also match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Example: launcher hashCode 5 gives 31 * 1 + 5 = 36, then 31 * 36 + actionId = 1116 +
      // actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSelectAddressDestination(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

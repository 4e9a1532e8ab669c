/*
 * Builds the navigation action that leaves the eSIM graph through the R.id.toMfsBalance action,
 * carrying a required non-null BalanceLauncher. toMfsBalance creates a ToMfsBalance whose map
 * holds the launcher. The navigation component then reads getActionId for the route and
 * getArguments for the Bundle passed to the destination.
 */
package kz.zalvafen.change.esim.impl;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher;

public class EshopEsimNavGraphDirections {
  private EshopEsimNavGraphDirections() {
  }

  @NonNull
  public static ToMfsBalance toMfsBalance(@NonNull BalanceLauncher launcher) {
    return new ToMfsBalance(launcher);
  }

  public static class ToMfsBalance implements NavDirections {
    /**
     * Only the "launcher" key is ever stored; setLauncher replaces it in place and returns this
     * for chaining.
     */
    private final HashMap arguments = new HashMap();

    private ToMfsBalance(@NonNull BalanceLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToMfsBalance setLauncher(@NonNull BalanceLauncher launcher) {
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
        BalanceLauncher launcher = (BalanceLauncher) arguments.get("launcher");
        // The Parcelable or Serializable choice depends on BalanceLauncher's declared type; a null
        // value would go through putParcelable, though the constructor and setter keep it
        // non-null.
        if (Parcelable.class.isAssignableFrom(BalanceLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(BalanceLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Reached only if BalanceLauncher implements neither interface, so getArguments fails on
          // every call for such a type.
          throw new UnsupportedOperationException(BalanceLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The id comes from this module's R class, and equals, hashCode and toString all include it.
      return R.id.toMfsBalance;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BalanceLauncher getLauncher() {
      return (BalanceLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToMfsBalance that = (ToMfsBalance) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // For this class the action id is a constant, so this check only fails if a subclass
      // overrides getActionId.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Example: for a launcher with hash h the result is (31 + h) * 31 + the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMfsBalance(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

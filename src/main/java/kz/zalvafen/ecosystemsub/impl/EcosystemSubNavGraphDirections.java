/*
 * Builds the navigation action to the ecosystem subscription screen, carrying one required
 * launcher argument. The static factory and setLauncher reject null and store the launcher in a
 * map under "launcher". getArguments turns that map into a Bundle, and getActionId reports the
 * fixed action id. Equality and hashing combine the launcher with that id.
 */
package kz.zalvafen.ecosystemsub.impl;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher;

public class EcosystemSubNavGraphDirections {
  private EcosystemSubNavGraphDirections() {
  }

  @NonNull
  public static ToEcosystemSubscription toEcosystemSubscription(
      @NonNull EcosystemSubLauncher launcher) {
    return new ToEcosystemSubscription(launcher);
  }

  public static class ToEcosystemSubscription implements NavDirections {
    /**
     * Holds only the launcher; the constructor and setLauncher are the only writers, and both
     * refuse null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToEcosystemSubscription(@NonNull EcosystemSubLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToEcosystemSubscription setLauncher(@NonNull EcosystemSubLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      // Returns this so calls can be chained after the factory.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        EcosystemSubLauncher launcher = (EcosystemSubLauncher) arguments.get("launcher");
        // Picks putParcelable or putSerializable from the declared launcher type; a type that is
        // neither makes the call throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(EcosystemSubLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(EcosystemSubLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(EcosystemSubLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed for every instance, so only the launcher can make two instances differ.
      return R.id.toEcosystemSubscription;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EcosystemSubLauncher getLauncher() {
      return (EcosystemSubLauncher) arguments.get("launcher");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToEcosystemSubscription that = (ToEcosystemSubscription) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Always equal here because the id is a constant, but kept as part of the comparison
      // alongside the launcher.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Folds the action id in after the launcher: with a launcher hash of 5, the result is 31 *
      // (31 * 1 + 5) + actionId = 1116 + actionId, computed in int arithmetic, which wraps on
      // overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToEcosystemSubscription(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

/*
 * Builds the navigation action from the success screen to the details screen. toDetailsFragment
 * wraps a required DetailsLauncher in a ToDetailsFragment, whose getActionId names the action
 * resource and whose getArguments packs the launcher into a Bundle under "launcher", the key
 * DetailsFragmentArgs.fromBundle reads back.
 */
package kz.zalvafen.success.impl.presentation.screen.success;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.success.impl.R;
import kz.zalvafen.success.impl.presentation.screen.details.DetailsLauncher;

/**
 * Entry points for the navigation actions available from the success screen. The private
 * constructor limits use to the static factories.
 */
public class SuccessFragmentDirections {
  private SuccessFragmentDirections() {
  }

  @NonNull
  public static ToDetailsFragment toDetailsFragment(@NonNull DetailsLauncher launcher) {
    return new ToDetailsFragment(launcher);
  }

  public static class ToDetailsFragment implements NavDirections {
    /**
     * Holds only "launcher"; the constructor and setLauncher both refuse null, so the map always
     * has a non-null entry.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToDetailsFragment(@NonNull DetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToDetailsFragment setLauncher(
        @NonNull DetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      // Returns the same object, so a change made here shows in any later getArguments call on it.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        DetailsLauncher launcher = (DetailsLauncher) arguments.get("launcher");
        // Parcelable wins when DetailsLauncher implements both interfaces; Serializable is used
        // only when it is the sole one.
        if (Parcelable.class.isAssignableFrom(DetailsLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(DetailsLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(DetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must" + " be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed for every instance, which is why equals and hashCode can include it without changing
      // between calls.
      return R.id.toDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DetailsLauncher getLauncher() {
      return (DetailsLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToDetailsFragment that = (ToDetailsFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Two directions with equal launchers still differ if their action ids differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Folds the action id in after the launcher: with a launcher hash of 5 and an id of 10, 31 *
      // (31 + 5) + 10 = 1126.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToDetailsFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

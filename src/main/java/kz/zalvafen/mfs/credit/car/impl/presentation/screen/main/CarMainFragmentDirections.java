/*
 * Defines navigation from the main car screen. It offers one screen-specific action to the models
 * screen that carries a CarModelsLauncher, plus the two graph-wide actions delegated to
 * MfsCreditCarNavGraphDirections. ToCarModelsFragment checks that the launcher is non-null on
 * entry and keeps it in a map. It builds a Bundle from that map only when the navigator calls
 * getArguments, and it bases equality and hashing on both the launcher and the action id.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.credit.car.impl.MfsCreditCarNavGraphDirections;
import kz.zalvafen.mfs.credit.car.impl.R;
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.models.CarModelsLauncher;
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher;

public class CarMainFragmentDirections {
  private CarMainFragmentDirections() {
  }

  @NonNull
  public static ToCarModelsFragment toCarModelsFragment(@NonNull CarModelsLauncher launcher) {
    return new ToCarModelsFragment(launcher);
  }

  @NonNull
  public static NavDirections toMfsCreditCarNavGraph() {
    return MfsCreditCarNavGraphDirections.toMfsCreditCarNavGraph();
  }

  @NonNull
  public static MfsCreditCarNavGraphDirections.ToResultNavGraph toResultNavGraph(@NonNull ResultLauncher launcher) {
    return MfsCreditCarNavGraphDirections.toResultNavGraph(launcher);
  }

  public static class ToCarModelsFragment implements NavDirections {
    /**
     * Map keyed by argument name; only the constructor and setLauncher write to it, and both
     * reject null.
     */
    private final HashMap arguments = new HashMap();

    private ToCarModelsFragment(@NonNull CarModelsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the launcher and returns this, allowing chaining directly after
     * toCarModelsFragment.
     */
    @NonNull
    public ToCarModelsFragment setLauncher(@NonNull CarModelsLauncher launcher) {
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
        CarModelsLauncher launcher = (CarModelsLauncher) arguments.get("launcher");
        // The branch is chosen from the declared CarModelsLauncher class, not the runtime value,
        // so every instance is written the same way, as parcelable if the type is both.
        if (Parcelable.class.isAssignableFrom(CarModelsLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(CarModelsLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Reached only when CarModelsLauncher implements neither interface; the error appears
          // when the arguments are built for navigation.
          throw new UnsupportedOperationException(CarModelsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Identifies the action to the models screen in this module's navigation resources.
      return R.id.toCarModelsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CarModelsLauncher getLauncher() {
      return (CarModelsLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCarModelsFragment that = (ToCarModelsFragment) object;
      // Key presence is compared before the values, so an object lacking the key never matches one
      // that has it.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-safe comparison: two null launchers are equal, and a null launcher never equals a
      // non-null one.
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
      // For a launcher hash h the final value is (31 + h) * 31 + actionId, so the action id
      // affects the hash as well as the launcher.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as "ToCarModelsFragment(actionId=<id>){launcher=<launcher>}", using the
      // launcher's own toString.
      return "ToCarModelsFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

/*
 * Supplies the navigation actions available from the car models screen. The two graph-level
 * actions are passed straight through to MfsCreditCarNavGraphDirections, while toCarOrderFragment
 * returns a ToCarOrderFragment holding a required CarOrderLauncher. When navigation asks that
 * object for its arguments, the launcher is written into a Bundle under "launcher", the key
 * CarOrderFragmentArgs.fromBundle reads on the order screen.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.models;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.credit.car.impl.MfsCreditCarNavGraphDirections;
import kz.zalvafen.mfs.credit.car.impl.R;
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.order.CarOrderLauncher;
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher;

public class CarModelsFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private CarModelsFragmentDirections() {
  }

  @NonNull
  public static NavDirections toMfsCreditCarNavGraph() {
    return MfsCreditCarNavGraphDirections.toMfsCreditCarNavGraph();
  }

  @NonNull
  public static MfsCreditCarNavGraphDirections.ToResultNavGraph toResultNavGraph(
      @NonNull ResultLauncher launcher) {
    return MfsCreditCarNavGraphDirections.toResultNavGraph(launcher);
  }

  @NonNull
  public static ToCarOrderFragment toCarOrderFragment(@NonNull CarOrderLauncher launcher) {
    return new ToCarOrderFragment(launcher);
  }

  /**
   * The launcher can be replaced through setLauncher after creation; getArguments packs whatever
   * value is stored when it is called.
   */
  public static class ToCarOrderFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToCarOrderFragment(@NonNull CarOrderLauncher launcher) {
      // The @NonNull annotation is not enforced at run time, so a null from a caller is rejected
      // here rather than when the arguments are packed.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToCarOrderFragment setLauncher(@NonNull CarOrderLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        CarOrderLauncher launcher = (CarOrderLauncher) arguments.get("launcher");
        // Null goes to putParcelable, where casting null succeeds; otherwise the declared type of
        // CarOrderLauncher, not the stored object, picks putParcelable or putSerializable.
        if (Parcelable.class.isAssignableFrom(CarOrderLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(CarOrderLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(CarOrderLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies the navigation action to run; it is also folded into equals, hashCode and
      // toString.
      return R.id.toCarOrderFragment;
    }

    @NonNull
    public CarOrderLauncher getLauncher() {
      return (CarOrderLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCarOrderFragment that = (ToCarOrderFragment) object;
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
      // With a launcher hash code of 5 and action id A, this gives (31 + 5) * 31 + A = 1116 + A; a
      // null launcher gives 961 + A.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToCarOrderFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

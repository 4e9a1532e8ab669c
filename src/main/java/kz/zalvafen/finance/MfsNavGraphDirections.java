/*
 * Builds the navigation request that carries a ResultLauncher to the destination of the
 * toResultFragment action. Callers start from the static toResultFragment factory and may swap the
 * launcher with setLauncher. The navigation library then reads getActionId and getArguments from
 * the object. The launcher is kept in a per-instance map under the key "launcher", and every
 * accessor, equals and hashCode read it from there.
 */
package kz.zalvafen.finance;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.finance.presentation.result.ResultLauncher;

public class MfsNavGraphDirections {
  /**
   * Private, so the outer class only holds the static factory.
   */
  private MfsNavGraphDirections() {
  }

  @NonNull
  public static ToResultFragment toResultFragment(@NonNull ResultLauncher launcher) {
    return new ToResultFragment(launcher);
  }

  public static class ToResultFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor and setLauncher both reject null, so the
     * "launcher" entry is always present and non-null.
     */
    private final HashMap arguments = new HashMap();

    private ToResultFragment(@NonNull ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToResultFragment setLauncher(@NonNull ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the previous launcher, and returning this lets the call be chained onto the
      // factory result.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
        // Chooses the Bundle writer from the declared ResultLauncher type, trying Parcelable first
        // and then Serializable. A type that is neither fails when the arguments are read, not
        // when the object is built.
        if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toResultFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ResultLauncher getLauncher() {
      return (ResultLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToResultFragment that = (ToResultFragment) object;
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
      // Uses the usual 31-multiplier combination: with a launcher hash of 5 and an action id of 7,
      // the result is 31*1+5 = 36, then 31*36+7 = 1123.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToResultFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

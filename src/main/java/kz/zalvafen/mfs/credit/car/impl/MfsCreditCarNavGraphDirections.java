/*
 * Builds the navigation actions that can be taken from anywhere in the car-credit graph: a plain
 * action with no arguments, and an action to the result graph that carries a ResultLauncher.
 * ToResultNavGraph keeps the launcher in a map under the key "launcher". It turns that map into a
 * Bundle only when getArguments is called, choosing parcelable or serializable storage by the
 * ResultLauncher type. Equality and hashing combine the launcher with the action id, so two
 * instances holding equal launchers compare equal.
 */
package kz.zalvafen.mfs.credit.car.impl;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.result.api.presentation.launcher.ResultLauncher;

public class MfsCreditCarNavGraphDirections {
  private MfsCreditCarNavGraphDirections() {
  }

  public static NavDirections toMfsCreditCarNavGraph() {
    // The action takes no arguments, so ActionOnlyNavDirections supplies an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.toMfsCreditCarNavGraph);
  }

  public static ToResultNavGraph toResultNavGraph(ResultLauncher launcher) {
    return new ToResultNavGraph(launcher);
  }

  public static class ToResultNavGraph implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor and setLauncher are its only writers and
     * both reject null, so "launcher" is present and non-null from construction on.
     */
    private final HashMap arguments = new HashMap();

    private ToResultNavGraph(@NonNull ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the stored launcher and returns this so calls can be chained after the factory.
     */
    @NonNull
    public ToResultNavGraph setLauncher(@NonNull ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
        // The test is on the declared ResultLauncher class, not on the runtime object, so every
        // instance takes the same branch; Parcelable is chosen when the type implements both
        // interfaces.
        if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Reached only when ResultLauncher implements neither interface; the failure shows up
          // when the arguments are requested, not when the directions object is built.
          throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toResultNavGraph;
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
      ToResultNavGraph that = (ToResultNavGraph) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-safe comparison: two null launchers count as equal, and a null launcher never equals
      // a non-null one.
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
      // For a launcher hash h this yields (31 + h) * 31 + actionId, so the same launcher on a
      // different action hashes differently.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToResultNavGraph(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

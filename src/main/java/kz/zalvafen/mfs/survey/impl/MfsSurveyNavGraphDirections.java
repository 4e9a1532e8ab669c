/*
 * Builds the navigation action that opens the survey graph and carries a required SurveyLauncher.
 * The static factory forwards to the private constructor, which rejects null. getArguments packs
 * the launcher into a Bundle as Parcelable or Serializable, and getActionId returns the
 * toSurveyNavGraph id from this package's R. Equality and hashing cover both the launcher and the
 * action id.
 */
package kz.zalvafen.mfs.survey.impl;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.survey.api.presentation.screen.survey.SurveyLauncher;

public class MfsSurveyNavGraphDirections {
  /**
   * Private, so the class only serves as a holder for its static factory.
   */
  private MfsSurveyNavGraphDirections() {
  }

  @NonNull
  public static ToSurveyNavGraph toSurveyNavGraph(@NonNull SurveyLauncher launcher) {
    // Each call returns a new mutable object; setLauncher later changes that object in place.
    return new ToSurveyNavGraph(launcher);
  }

  public static class ToSurveyNavGraph implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor always puts "launcher", so the key is always
     * present.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSurveyNavGraph(@NonNull SurveyLauncher launcher) {
      // The annotation is not enforced at runtime, so null is rejected here.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToSurveyNavGraph setLauncher(@NonNull SurveyLauncher launcher) {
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
      // After construction the key is always present, so the bundle always gets an entry.
      if (arguments.containsKey("launcher")) {
        SurveyLauncher launcher = (SurveyLauncher) arguments.get("launcher");
        // Parcelable wins when the type is both Parcelable and Serializable; a type that is
        // neither throws only when the arguments are requested.
        if (Parcelable.class.isAssignableFrom(SurveyLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SurveyLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(SurveyLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toSurveyNavGraph;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SurveyLauncher getLauncher() {
      return (SurveyLauncher) arguments.get("launcher");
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
      ToSurveyNavGraph that = (ToSurveyNavGraph) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // For two objects of this class this is the same constant, so the launcher decides equality.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // For a launcher whose hashCode is 2, the previous step gives 31 + 2 = 33, and this step
      // gives 31 * 33 = 1023 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSurveyNavGraph(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

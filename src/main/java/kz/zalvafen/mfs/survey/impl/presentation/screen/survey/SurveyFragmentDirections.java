/*
 * Defines the navigation actions that leave the survey screen: one to the result graph carrying a
 * ResultLauncher, and one that opens the survey graph again with a SurveyLauncher.
 * toSurveyNavGraph only delegates to MfsSurveyNavGraphDirections, so it returns the same action
 * type and id as that class. ToResultNavGraph keeps its launcher in a map, packs it into a Bundle
 * when navigation asks for arguments, and reports the toResultNavGraph id.
 */
package kz.zalvafen.mfs.survey.impl.presentation.screen.survey;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.survey.api.presentation.screen.survey.SurveyLauncher;
import kz.zalvafen.mfs.survey.impl.MfsSurveyNavGraphDirections;
import kz.zalvafen.mfs.survey.impl.R;
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher;

public class SurveyFragmentDirections {
  /**
   * Private, so the class only serves as a holder for its static factories.
   */
  private SurveyFragmentDirections() {
  }

  @NonNull
  public static ToResultNavGraph toResultNavGraph(@NonNull ResultLauncher launcher) {
    // Each call returns a new mutable action; setLauncher changes it in place.
    return new ToResultNavGraph(launcher);
  }

  @NonNull
  public static MfsSurveyNavGraphDirections.ToSurveyNavGraph toSurveyNavGraph(@NonNull SurveyLauncher launcher) {
    // Delegating keeps a single action class for opening the survey graph, whichever screen starts
    // it.
    return MfsSurveyNavGraphDirections.toSurveyNavGraph(launcher);
  }

  public static class ToResultNavGraph implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor always puts a non-null "launcher".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToResultNavGraph(@NonNull ResultLauncher launcher) {
      // The annotation does not stop null at runtime, so it is checked here.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToResultNavGraph setLauncher(@NonNull ResultLauncher launcher) {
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
        ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
        // Parcelable takes priority over Serializable; a type that is neither throws only when the
        // arguments are built.
        if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // R is the survey impl table imported above, so the id comes from that package.
      return R.id.toResultNavGraph;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ResultLauncher getLauncher() {
      return (ResultLauncher) arguments.get("launcher");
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
      ToResultNavGraph that = (ToResultNavGraph) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Constant for this class, so in practice equality is decided by the launcher.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // For a launcher whose hashCode is 4, the previous step gives 31 + 4 = 35, and this step
      // gives 31 * 35 = 1085 plus the action id.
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

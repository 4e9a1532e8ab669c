/*
 * Wraps a launcher for the move from the scoring init screen to the status page as a NavDirections
 * object. When the action is followed, the navigation library takes getActionId as the action to
 * run and getArguments as the bundle handed to the destination, so both must stay consistent with
 * the navigation graph's action and argument name.
 */
package kz.zalvafen.scoring.impl.presentation.screen.init;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher;
import kz.zalvafen.scoring.impl.R;

/**
 * Entry point for the navigation action out of the init screen to the status screen. The factory
 * needs a non-null launcher and returns a new, mutable object.
 */
public class ScoringInitFragmentDirections {
  private ScoringInitFragmentDirections() {
  }

  @NonNull
  public static ToScoringStatusPage toScoringStatusPage(@NonNull ScoringLauncher launcher) {
    return new ToScoringStatusPage(launcher);
  }

  /**
   * Action to the scoring status page, carrying a ScoringLauncher under "launcher".
   */
  public static class ToScoringStatusPage implements NavDirections {
    /**
     * Holds only the "launcher" entry; the constructor and setLauncher both reject null, so it is
     * always present and non-null.
     */
    private final HashMap arguments = new HashMap();

    private ToScoringStatusPage(@NonNull ScoringLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToScoringStatusPage setLauncher(@NonNull ScoringLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Changes this action in place and returns it, so calls can be chained before navigating.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a launcher set afterwards still shows up in the
      // next getArguments.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        ScoringLauncher launcher = (ScoringLauncher) arguments.get("launcher");
        // Parcelable is tried first, so a type implementing both interfaces goes in with
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(ScoringLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ScoringLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ScoringLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_scoring_status_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScoringLauncher getLauncher() {
      return (ScoringLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToScoringStatusPage that = (ToScoringStatusPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Besides the launcher, the action id is compared, so two actions match only if both are
      // equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Folds in the action id after the launcher hash h, giving 31 * (31 + h) + actionId; for h =
      // 2 that is 1023 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id before the braces and the launcher inside them, using the launcher's
      // own toString.
      return "ToScoringStatusPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

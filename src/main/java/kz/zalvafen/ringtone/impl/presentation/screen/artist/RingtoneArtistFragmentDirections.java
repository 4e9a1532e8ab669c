/*
 * Builds the navigation actions offered from the artist screen: one to the expanded player and one
 * to a bottom sheet. Each static factory returns a NavDirections whose getActionId names the
 * action and whose getArguments packs the launcher into a Bundle under "launcher". The
 * bottom-sheet factory delegates to RingtonesListNavGraphDirections, so that action is defined
 * once and reused by both direction classes in this module.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.artist;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;
import kz.zalvafen.ringtone.impl.R;
import kz.zalvafen.ringtone.impl.RingtonesListNavGraphDirections;
import kz.zalvafen.ringtone.impl.presentation.screen.player.expanded.ExpandedPlayerLauncher;

public class RingtoneArtistFragmentDirections {
  /**
   * Private because the class only serves as a holder for its static factories.
   */
  private RingtoneArtistFragmentDirections() {
  }

  @NonNull
  public static ToExpandedPlayerFragment toExpandedPlayerFragment(
      @NonNull ExpandedPlayerLauncher launcher) {
    return new ToExpandedPlayerFragment(launcher);
  }

  @NonNull
  public static RingtonesListNavGraphDirections.ToBottomSheet toBottomSheet(
      @NonNull BottomSheetLauncher launcher) {
    // Returns the shared graph-level type, not a nested class of this file, so callers handle the
    // same object the list screen's factory produces.
    return RingtonesListNavGraphDirections.toBottomSheet(launcher);
  }

  public static class ToExpandedPlayerFragment implements NavDirections {
    /**
     * Both the constructor and setLauncher reject null, so once built, this map always holds a
     * non-null launcher.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToExpandedPlayerFragment(@NonNull ExpandedPlayerLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToExpandedPlayerFragment setLauncher(@NonNull ExpandedPlayerLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      // Returns this so the call can be chained before the directions are handed to navigation.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        ExpandedPlayerLauncher launcher = (ExpandedPlayerLauncher) arguments.get("launcher");
        // Parcelable wins over Serializable, decided by the launcher class alone; the value goes
        // under "launcher", the same key the args classes in this package read.
        if (Parcelable.class.isAssignableFrom(ExpandedPlayerLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ExpandedPlayerLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ExpandedPlayerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed per class; equals and hashCode both take it into account after the launcher.
      return R.id.toExpandedPlayerFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ExpandedPlayerLauncher getLauncher() {
      return (ExpandedPlayerLauncher) arguments.get("launcher");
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
      ToExpandedPlayerFragment that = (ToExpandedPlayerFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers compare with ExpandedPlayerLauncher's own equals, and then the action ids must
      // match as well.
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
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // With launcher hash h and action id a, this yields 31 * (31 + h) + a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id before the launcher, in the form
      // ToExpandedPlayerFragment(actionId=...){launcher=...}.
      return "ToExpandedPlayerFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

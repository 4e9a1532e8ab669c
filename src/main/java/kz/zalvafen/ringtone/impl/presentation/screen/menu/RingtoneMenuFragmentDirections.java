/*
 * Builds the navigation actions for leaving the ringtone menu screen. toRingtoneArtistFragment
 * wraps a RingtoneArtistLauncher in a ToRingtoneArtistFragment, whose action id and argument
 * bundle the navigation library reads. toBottomSheet passes its launcher to
 * RingtonesListNavGraphDirections and returns the action that class builds. The class holds only
 * static factories behind a private constructor.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.menu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;
import kz.zalvafen.ringtone.impl.R;
import kz.zalvafen.ringtone.impl.RingtonesListNavGraphDirections;
import kz.zalvafen.ringtone.impl.presentation.screen.artist.RingtoneArtistLauncher;

public class RingtoneMenuFragmentDirections {
  private RingtoneMenuFragmentDirections() {
  }

  @NonNull
  public static ToRingtoneArtistFragment toRingtoneArtistFragment(
      @NonNull RingtoneArtistLauncher launcher) {
    // The constructor rejects a null launcher, so every returned action carries one.
    return new ToRingtoneArtistFragment(launcher);
  }

  @NonNull
  public static RingtonesListNavGraphDirections.ToBottomSheet toBottomSheet(
      @NonNull BottomSheetLauncher launcher) {
    // Returns the action RingtonesListNavGraphDirections builds for the same launcher rather than
    // defining a separate one here.
    return RingtonesListNavGraphDirections.toBottomSheet(launcher);
  }

  public static class ToRingtoneArtistFragment implements NavDirections {
    /**
     * Holds the action's only argument under "launcher", the key getArguments writes.
     */
    private final HashMap arguments = new HashMap();

    private ToRingtoneArtistFragment(@NonNull RingtoneArtistLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToRingtoneArtistFragment setLauncher(@NonNull RingtoneArtistLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so a change made through setLauncher shows up the
      // next time the arguments are read.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        RingtoneArtistLauncher launcher = (RingtoneArtistLauncher) arguments.get("launcher");
        // A Parcelable launcher type goes in with putParcelable and a Serializable one with
        // putSerializable. A type that is neither throws UnsupportedOperationException here, not
        // at construction.
        if (Parcelable.class.isAssignableFrom(RingtoneArtistLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RingtoneArtistLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(RingtoneArtistLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This resource id identifies the action, and equals and hashCode include it along with the
      // launcher.
      return R.id.toRingtoneArtistFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RingtoneArtistLauncher getLauncher() {
      return (RingtoneArtistLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRingtoneArtistFragment that = (ToRingtoneArtistFragment) object;
      // Two actions match only if both hold or both lack the key, their launchers are equal (or
      // both null) and their action ids agree.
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
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // With a launcher hashCode of 5 and an action id of 7, the hash is 31*(31*1+5)+7 = 36*31+7 =
      // 1123.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToRingtoneArtistFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

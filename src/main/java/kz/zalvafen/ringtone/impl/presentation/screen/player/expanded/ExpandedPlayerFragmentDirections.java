/*
 * Defines the navigation actions that can be taken from the expanded player screen, each carrying
 * one required launcher argument. The static factories return an action object. A navigation
 * controller reads the destination from getActionId and the arguments from getArguments, which
 * packs the launcher under the key "launcher". The artist and plug actions are nested classes with
 * a setter that replaces the launcher. The bottom sheet action comes from the ringtone list
 * graph's directions, so its action id and argument packing are defined there.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.player.expanded;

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
import kz.zalvafen.ringtone.impl.presentation.screen.plug.PlugRingtoneLauncher;

public class ExpandedPlayerFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private ExpandedPlayerFragmentDirections() {
  }

  @NonNull
  public static ToRingtoneArtistFragment toRingtoneArtistFragment(
      @NonNull RingtoneArtistLauncher launcher) {
    return new ToRingtoneArtistFragment(launcher);
  }

  @NonNull
  public static ToPlugRingtoneFragment toPlugRingtoneFragment(@NonNull PlugRingtoneLauncher launcher) {
    return new ToPlugRingtoneFragment(launcher);
  }

  @NonNull
  public static RingtonesListNavGraphDirections.ToBottomSheet toBottomSheet(@NonNull BottomSheetLauncher launcher) {
    return RingtonesListNavGraphDirections.toBottomSheet(launcher);
  }

  public static class ToRingtoneArtistFragment implements NavDirections {
    /**
     * Holds the launcher under "launcher". Both the constructor and the setter reject null, so the
     * key is always present with a non-null value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToRingtoneArtistFragment(@NonNull RingtoneArtistLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRingtoneArtistFragment setLauncher(@NonNull RingtoneArtistLauncher launcher) {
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
        RingtoneArtistLauncher launcher = (RingtoneArtistLauncher) arguments.get("launcher");
        // The branches are the reverse of the Args class but give the same outcome. A Parcelable
        // type or a null value goes to putParcelable, a type that is only Serializable goes to
        // putSerializable, and any other type throws. The checks use the declared class, so the
        // same branch is chosen for every launcher value.
        if (!Parcelable.class.isAssignableFrom(RingtoneArtistLauncher.class) && launcher != null) {
          if (Serializable.class.isAssignableFrom(RingtoneArtistLauncher.class)) {
            __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
          } else {
            throw new UnsupportedOperationException(RingtoneArtistLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        } else {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action, which the controller uses to find the target
      // destination. It also feeds equals and hashCode.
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
      // Two actions match only when both have or both lack the key, their launchers are equal or
      // both null, and their action ids are equal.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // For two instances of this exact class, getActionId returns the same id, so in that case
      // the launchers decide the result.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With launcher hash h and action id a, the result is 31 * (31 + h) + a, which is 961 + 31h
      // + a in int arithmetic that may wrap.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text of the form ToRingtoneArtistFragment(actionId=<id>){launcher=<launcher>},
      // using the launcher's own toString.
      return "ToRingtoneArtistFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Has the same shape as ToRingtoneArtistFragment but carries a plug launcher and uses the plug
   * action id.
   */
  public static class ToPlugRingtoneFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPlugRingtoneFragment(@NonNull PlugRingtoneLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPlugRingtoneFragment setLauncher(@NonNull PlugRingtoneLauncher launcher) {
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
        PlugRingtoneLauncher launcher = (PlugRingtoneLauncher) arguments.get("launcher");
        // Same packing rule as the artist action: Parcelable or null goes via putParcelable,
        // Serializable-only via putSerializable, and any other type throws.
        if (!Parcelable.class.isAssignableFrom(PlugRingtoneLauncher.class) && launcher != null) {
          if (Serializable.class.isAssignableFrom(PlugRingtoneLauncher.class)) {
            __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
          } else {
            throw new UnsupportedOperationException(PlugRingtoneLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        } else {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Differs from the artist action only in this id and the launcher type.
      return R.id.toPlugRingtoneFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PlugRingtoneLauncher getLauncher() {
      return (PlugRingtoneLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToPlugRingtoneFragment that = (ToPlugRingtoneFragment) object;
      // Matching requires the same key presence, equal or both-null launchers, and the same action
      // id.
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
      // With plug launcher hash h and action id a, the result is 961 + 31h + a. Because the action
      // ids differ, equal-hash launchers can still give different results across the two action
      // types.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text of the form ToPlugRingtoneFragment(actionId=<id>){launcher=<launcher>}.
      return "ToPlugRingtoneFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

/*
 * Builds the navigation actions offered from the ringtone list screen: to the ringtone menu, to
 * the expanded player, and to a bottom sheet. The two nested NavDirections classes follow the same
 * pattern: a private constructor that rejects a null launcher, a chainable setLauncher,
 * getArguments that packs the launcher under "launcher", and getActionId returning the action's R
 * id. The bottom-sheet factory delegates to RingtonesListNavGraphDirections, the same call the
 * artist screen's directions make, so both screens share that action.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;
import kz.zalvafen.ringtone.impl.R;
import kz.zalvafen.ringtone.impl.RingtonesListNavGraphDirections;
import kz.zalvafen.ringtone.impl.presentation.screen.menu.RingtoneMenuLauncher;
import kz.zalvafen.ringtone.impl.presentation.screen.player.expanded.ExpandedPlayerLauncher;

public class RingtoneListFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private RingtoneListFragmentDirections() {
  }

  @NonNull
  public static ToRingtoneMenuFragment toRingtoneMenuFragment(
      @NonNull RingtoneMenuLauncher launcher) {
    // The nested constructor is private, so this factory is the only way callers obtain a
    // ToRingtoneMenuFragment.
    return new ToRingtoneMenuFragment(launcher);
  }

  @NonNull
  public static ToExpandedPlayerFragment toExpandedPlayerFragment(
      @NonNull ExpandedPlayerLauncher launcher) {
    return new ToExpandedPlayerFragment(launcher);
  }

  @NonNull
  public static RingtonesListNavGraphDirections.ToBottomSheet toBottomSheet(
      @NonNull BottomSheetLauncher launcher) {
    // Delegating keeps one definition of the bottom-sheet action and its argument packing for
    // every screen that opens it.
    return RingtonesListNavGraphDirections.toBottomSheet(launcher);
  }

  public static class ToRingtoneMenuFragment implements NavDirections {
    /**
     * Keyed by argument name; only "launcher" is used, and it is non-null after construction
     * because the constructor and setLauncher both throw on null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToRingtoneMenuFragment(@NonNull RingtoneMenuLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRingtoneMenuFragment setLauncher(@NonNull RingtoneMenuLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      // Returning this lets callers replace the launcher and navigate in one expression.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        RingtoneMenuLauncher launcher = (RingtoneMenuLauncher) arguments.get("launcher");
        // Parcelable takes precedence over Serializable, decided by RingtoneMenuLauncher's class
        // alone; the value is stored under "launcher" in a fresh Bundle on each call.
        if (Parcelable.class.isAssignableFrom(RingtoneMenuLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RingtoneMenuLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(RingtoneMenuLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Names this action in the navigation graph; equals and hashCode include it along with the
      // launcher.
      return R.id.toRingtoneMenuFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RingtoneMenuLauncher getLauncher() {
      return (RingtoneMenuLauncher) arguments.get("launcher");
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
      ToRingtoneMenuFragment that = (ToRingtoneMenuFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers compare through RingtoneMenuLauncher's equals, and the action ids must also
      // agree.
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
      // For launcher hash h and action id a, this gives 31 * (31 + h) + a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToRingtoneMenuFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same shape as ToRingtoneMenuFragment, but carrying an ExpandedPlayerLauncher and its own
   * action id.
   */
  public static class ToExpandedPlayerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToExpandedPlayerFragment(@NonNull ExpandedPlayerLauncher launcher) {
      // Rejecting null here means getArguments never has to pack an absent launcher for a
      // directions object built through the factory.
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
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        ExpandedPlayerLauncher launcher = (ExpandedPlayerLauncher) arguments.get("launcher");
        // Parcelable is preferred over Serializable, based on ExpandedPlayerLauncher's class; the
        // key "launcher" is the same one used by the args classes in this package.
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
      // Both this class and the artist screen's ToExpandedPlayerFragment return
      // R.id.toExpandedPlayerFragment.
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
      // Equality uses ExpandedPlayerLauncher's own equals, then compares the action ids.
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
      // With launcher hash h and action id a, the result is 31 * (31 + h) + a, matching equals.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToExpandedPlayerFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

/*
 * Builds the navigation actions that leave the ringtones screen: five nested NavDirections
 * classes, each pairing one fixed action id with one typed launcher argument stored under the key
 * "launcher". A caller gets one from a static factory, may replace the launcher through its
 * chainable setLauncher, and hands it to navigation, which reads getActionId and getArguments.
 * getArguments writes the launcher into a fresh Bundle as Parcelable or Serializable, depending on
 * the launcher's declared type. The bottom-sheet factory builds nothing itself and returns the
 * object made by RingtonesNavGraphDirections.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;
import kz.zalvafen.ringtone.api.presentation.screen.list.RingtoneListLauncher;
import kz.zalvafen.ringtone.impl.R;
import kz.zalvafen.ringtone.impl.RingtonesNavGraphDirections;
import kz.zalvafen.ringtone.impl.presentation.screen.menu.RingtoneMenuLauncher;
import kz.zalvafen.ringtone.impl.presentation.screen.my.MyRingtoneLauncher;
import kz.zalvafen.ringtone.impl.presentation.screen.player.expanded.ExpandedPlayerLauncher;
import kz.zalvafen.ringtone.impl.presentation.screen.search.RingtoneSearchLauncher;

public class RingtonesFragmentDirections {
  /**
   * Holds no state; only the static factories below are used.
   */
  private RingtonesFragmentDirections() {
  }

  /**
   * Validation happens in the ToRingtoneListFragment constructor, so a null launcher fails here
   * with IllegalArgumentException rather than later at navigation.
   */
  @NonNull
  public static ToRingtoneListFragment toRingtoneListFragment(
      @NonNull RingtoneListLauncher launcher) {
    return new ToRingtoneListFragment(launcher);
  }

  @NonNull
  public static ToRingtoneMenuFragment toRingtoneMenuFragment(
      @NonNull RingtoneMenuLauncher launcher) {
    return new ToRingtoneMenuFragment(launcher);
  }

  @NonNull
  public static ToRingtoneSearchFragment toRingtoneSearchFragment(
      @NonNull RingtoneSearchLauncher launcher) {
    return new ToRingtoneSearchFragment(launcher);
  }

  @NonNull
  public static ToExpandedPlayerFragment toExpandedPlayerFragment(
      @NonNull ExpandedPlayerLauncher launcher) {
    return new ToExpandedPlayerFragment(launcher);
  }

  @NonNull
  public static ToMyRingtoneFragment toMyRingtoneFragment(@NonNull MyRingtoneLauncher launcher) {
    return new ToMyRingtoneFragment(launcher);
  }

  /**
   * Delegates with the same launcher, so this action and its argument handling come from
   * RingtonesNavGraphDirections rather than from a class in this file.
   */
  @NonNull
  public static RingtonesNavGraphDirections.ToBottomSheet toBottomSheet(@NonNull BottomSheetLauncher launcher) {
    return RingtonesNavGraphDirections.toBottomSheet(launcher);
  }

  /**
   * Action towards the ringtone list; the four classes after it follow the same layout and differ
   * only in launcher type and action id.
   */
  public static class ToRingtoneListFragment implements NavDirections {
    /**
     * Holds the one "launcher" entry; the constructor and setLauncher are its only writers, and
     * both refuse null.
     */
    private final HashMap arguments = new HashMap();

    private ToRingtoneListFragment(@NonNull RingtoneListLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Returns this, so calls can be chained onto the factory result before navigating; the
     * previous launcher is overwritten.
     */
    @NonNull
    public ToRingtoneListFragment setLauncher(@NonNull RingtoneListLauncher launcher) {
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
      // A fresh Bundle is built on every call, so changing the launcher and calling again yields
      // the new value.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        RingtoneListLauncher launcher = (RingtoneListLauncher) arguments.get("launcher");
        // The branch depends on RingtoneListLauncher's declared type: a Parcelable type goes
        // through putParcelable, a Serializable-only type through putSerializable, and a type that
        // is neither throws here at navigation time, not at construction.
        if (Parcelable.class.isAssignableFrom(RingtoneListLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RingtoneListLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(RingtoneListLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph; navigation resolves the destination
      // from it.
      return R.id.toRingtoneListFragment;
    }

    @NonNull
    public RingtoneListLauncher getLauncher() {
      return (RingtoneListLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRingtoneListFragment that = (ToRingtoneListFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared with their own equals, so two directions built from equal but
      // distinct launcher objects are equal.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Each class returns one constant id, so for two instances of the same class this check
      // always passes and equality rests on the launcher.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // With launcher hash h and action id a the result is (31 + h) * 31 + a; for h = 2 and a = 10
      // that is 33 * 31 + 10 = 1033. Overflow wraps silently, which hashCode permits.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the numeric action id rather than its resource name, followed by the launcher's own
      // toString.
      return "ToRingtoneListFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action towards the ringtone menu, carrying a RingtoneMenuLauncher.
   */
  public static class ToRingtoneMenuFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToRingtoneMenuFragment(@NonNull RingtoneMenuLauncher launcher) {
      // A null launcher is refused at construction, so getLauncher on any instance never returns
      // null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToRingtoneMenuFragment setLauncher(@NonNull RingtoneMenuLauncher launcher) {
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
        RingtoneMenuLauncher launcher = (RingtoneMenuLauncher) arguments.get("launcher");
        // The storage choice comes from RingtoneMenuLauncher's declared type, so it is the same
        // for every instance; the exception only surfaces when navigation asks for the arguments.
        if (Parcelable.class.isAssignableFrom(RingtoneMenuLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RingtoneMenuLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(RingtoneMenuLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toRingtoneMenuFragment;
    }

    @NonNull
    public RingtoneMenuLauncher getLauncher() {
      return (RingtoneMenuLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass is compared before anything else, so a menu direction never equals a direction of
      // another class, even one holding an equal launcher.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRingtoneMenuFragment that = (ToRingtoneMenuFragment) object;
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
   * Action towards the ringtone search screen, carrying a RingtoneSearchLauncher.
   */
  public static class ToRingtoneSearchFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToRingtoneSearchFragment(@NonNull RingtoneSearchLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToRingtoneSearchFragment setLauncher(@NonNull RingtoneSearchLauncher launcher) {
      // Same null rule as the constructor, so replacing the launcher can never clear it.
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
        RingtoneSearchLauncher launcher = (RingtoneSearchLauncher) arguments.get("launcher");
        // Chooses putParcelable when RingtoneSearchLauncher is Parcelable, else putSerializable
        // when it is Serializable, else throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(RingtoneSearchLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RingtoneSearchLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(RingtoneSearchLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toRingtoneSearchFragment;
    }

    @NonNull
    public RingtoneSearchLauncher getLauncher() {
      return (RingtoneSearchLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRingtoneSearchFragment that = (ToRingtoneSearchFragment) object;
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
      // Mixing in the constant action id keeps the hash formula aligned with equals, which also
      // checks the id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToRingtoneSearchFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action towards the expanded player, carrying an ExpandedPlayerLauncher.
   */
  public static class ToExpandedPlayerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToExpandedPlayerFragment(@NonNull ExpandedPlayerLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToExpandedPlayerFragment setLauncher(@NonNull ExpandedPlayerLauncher launcher) {
      // Rejecting null here keeps the invariant that the map always holds a non-null launcher.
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
        // The same three-way choice as the other actions, keyed on ExpandedPlayerLauncher's
        // declared type.
        if (Parcelable.class.isAssignableFrom(ExpandedPlayerLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ExpandedPlayerLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ExpandedPlayerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toExpandedPlayerFragment;
    }

    @NonNull
    public ExpandedPlayerLauncher getLauncher() {
      return (ExpandedPlayerLauncher) arguments.get("launcher");
    }

    @Override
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
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Compared last; the launcher check above already decides any case where the ids match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // For a launcher hash of 0 and action id a the result is 31 * 31 + a, that is 961 + a.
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

  /**
   * Action towards the MyRingtone screen, carrying a MyRingtoneLauncher.
   */
  public static class ToMyRingtoneFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMyRingtoneFragment(@NonNull MyRingtoneLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToMyRingtoneFragment setLauncher(@NonNull MyRingtoneLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      // Returns the same instance, so the factory result and the chained result are one object.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        MyRingtoneLauncher launcher = (MyRingtoneLauncher) arguments.get("launcher");
        // The same three-way choice, keyed on MyRingtoneLauncher's declared type; the Bundle
        // written here is the one the destination reads.
        if (Parcelable.class.isAssignableFrom(MyRingtoneLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(MyRingtoneLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(MyRingtoneLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed per class; setLauncher changes only the argument, never the action.
      return R.id.toMyRingtoneFragment;
    }

    @NonNull
    public MyRingtoneLauncher getLauncher() {
      return (MyRingtoneLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMyRingtoneFragment that = (ToMyRingtoneFragment) object;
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
      // The launcher's hash is weighted by 31 before the id is added, so swapping launchers
      // changes the result even when the ids are equal.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as ToMyRingtoneFragment(actionId=<id>){launcher=<launcher>}; nothing in
      // this file parses it back.
      return "ToMyRingtoneFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

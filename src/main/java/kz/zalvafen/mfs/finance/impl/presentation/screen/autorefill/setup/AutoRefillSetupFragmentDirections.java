/*
 * Creates the NavDirections used to leave the auto-refill setup screen. Four nested classes each
 * pair a fixed navigation action id with one required launcher argument, and two static methods
 * hand off to MfsAutoRefillMainNavGraphDirections for graph-level actions. Each nested class keeps
 * its launcher in a raw HashMap under "launcher", rejects null in both its constructor and
 * setLauncher, and writes the launcher into a Bundle in getArguments based on whether the launcher
 * type is Parcelable or Serializable. A caller gets a direction from a static method, may replace
 * the launcher through setLauncher, and passes the object to navigation, which reads getActionId
 * and getArguments. equals and hashCode cover both the launcher and the action id.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;
import kz.zalvafen.mfs.finance.impl.MfsAutoRefillMainNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.card.web.AddCardWebViewLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card.AutoRefillPickCardLauncher;
import kz.zalvafen.refill.api.presentation.autorefill.resolver.RefillRouteResolverLauncher;

/**
 * Only static factories; the private constructor keeps it from being instantiated.
 */
public class AutoRefillSetupFragmentDirections {
  private AutoRefillSetupFragmentDirections() {
  }

  @NonNull
  public static ToRefillFragment toRefillFragment(
      @NonNull RefillRouteResolverLauncher launcher) {
    // The nested constructors are private, so these factories are the only way to build a
    // direction, and a null launcher throws IllegalArgumentException at this call.
    return new ToRefillFragment(launcher);
  }

  @NonNull
  public static ToBottomSheet toBottomSheet(@NonNull BottomSheetLauncher launcher) {
    return new ToBottomSheet(launcher);
  }

  @NonNull
  public static ToAutoRefillPickCardBottomSheetFragment toAutoRefillPickCardBottomSheetFragment(
      @NonNull AutoRefillPickCardLauncher launcher) {
    return new ToAutoRefillPickCardBottomSheetFragment(launcher);
  }

  @NonNull
  public static ToAutoRefillAddCardWebViewFragment toAutoRefillAddCardWebViewFragment(
      @NonNull AddCardWebViewLauncher launcher) {
    return new ToAutoRefillAddCardWebViewFragment(launcher);
  }

  @NonNull
  public static MfsAutoRefillMainNavGraphDirections.ToMfsAutoRefillNavGraph toMfsAutoRefillNavGraph(
      ) {
    // Delegates, so the returned type and its action id come from the graph-level directions class
    // rather than from this file.
    return MfsAutoRefillMainNavGraphDirections.toMfsAutoRefillNavGraph();
  }

  @NonNull
  public static MfsAutoRefillMainNavGraphDirections.ToMfsResultFragment toMfsResultFragment(
      @NonNull ResultLauncher launcher) {
    // Passes the launcher through unchanged; any null check happens in the graph-level factory.
    return MfsAutoRefillMainNavGraphDirections.toMfsResultFragment(launcher);
  }

  /**
   * Direction to the refill route resolver, carrying a RefillRouteResolverLauncher from the refill
   * API module.
   */
  public static class ToRefillFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToRefillFragment(@NonNull RefillRouteResolverLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // The constructor always stores the key, so getArguments always finds it unless the map is
      // changed elsewhere.
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRefillFragment setLauncher(@NonNull RefillRouteResolverLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Mutates this object and returns it, so every holder of the same reference sees the new
      // launcher.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // With no entry the result is an empty Bundle rather than an exception.
      if (arguments.containsKey("launcher")) {
        RefillRouteResolverLauncher launcher = (RefillRouteResolverLauncher) arguments.get("launcher");
        // The branch depends on the launcher's declared class: Parcelable first, Serializable only
        // for types that are not Parcelable.
        if (Parcelable.class.isAssignableFrom(RefillRouteResolverLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RefillRouteResolverLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // An unsupported launcher type fails only when the arguments are requested, not when the
          // direction is created.
          throw new UnsupportedOperationException(RefillRouteResolverLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A constant resource id, so every instance of this class reports the same action.
      return R.id.toRefillFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefillRouteResolverLauncher getLauncher() {
      return (RefillRouteResolverLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRefillFragment that = (ToRefillFragment) object;
      // A direction without the key is unequal to one whose launcher is null.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Keeps equals in step with hashCode, which also folds in the action id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // With a launcher hash of 5 and an action id of 7 the result is (31 * 1 + 5) * 31 + 7 =
      // 1123.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the numeric action id, not its resource name.
      return "ToRefillFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to a shared bottom sheet, carrying a BottomSheetLauncher from the common
   * bottom-sheet module.
   */
  public static class ToBottomSheet implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToBottomSheet(@NonNull BottomSheetLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Stored under the same "launcher" key as the other directions, which the destination reads
      // back from its arguments.
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToBottomSheet setLauncher(@NonNull BottomSheetLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        BottomSheetLauncher launcher = (BottomSheetLauncher) arguments.get("launcher");
        // Whether this writes a Parcelable or a Serializable depends entirely on how
        // BottomSheetLauncher is declared in its own module.
        if (Parcelable.class.isAssignableFrom(BottomSheetLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(BottomSheetLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(BottomSheetLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Differs from the other directions only in this id and in the launcher type.
      return R.id.toBottomSheet;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BottomSheetLauncher getLauncher() {
      return (BottomSheetLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToBottomSheet that = (ToBottomSheet) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Uses the launcher's own equals, so two directions are equal when their launchers compare
      // equal, even if they are different objects.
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
      // A null launcher adds 0 before the action id is folded in.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToBottomSheet(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the card-picking bottom sheet, carrying an AutoRefillPickCardLauncher.
   */
  public static class ToAutoRefillPickCardBottomSheetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToAutoRefillPickCardBottomSheetFragment(
        @NonNull AutoRefillPickCardLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces nothing, because the map is new; setLauncher later overwrites this same entry.
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToAutoRefillPickCardBottomSheetFragment setLauncher(
        @NonNull AutoRefillPickCardLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        AutoRefillPickCardLauncher launcher = (AutoRefillPickCardLauncher) arguments.get("launcher");
        // A null launcher also takes this branch, because the cast of null succeeds for any type.
        if (Parcelable.class.isAssignableFrom(AutoRefillPickCardLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(AutoRefillPickCardLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(AutoRefillPickCardLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id must exist in the generated R class of this module for the navigation to
      // resolve.
      return R.id.toAutoRefillPickCardBottomSheetFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AutoRefillPickCardLauncher getLauncher() {
      return (AutoRefillPickCardLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToAutoRefillPickCardBottomSheetFragment that = (ToAutoRefillPickCardBottomSheetFragment) object;
      // Compared before the launcher so that key presence alone can decide inequality.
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
      // Two directions that are equal by equals give the same hash, because both use the launcher
      // and the fixed action id.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToAutoRefillPickCardBottomSheetFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the web view for adding a card, carrying an AddCardWebViewLauncher.
   */
  public static class ToAutoRefillAddCardWebViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToAutoRefillAddCardWebViewFragment(@NonNull AddCardWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Null is rejected here and in setLauncher, so getLauncher on this class never returns null.
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToAutoRefillAddCardWebViewFragment setLauncher(
        @NonNull AddCardWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        AddCardWebViewLauncher launcher = (AddCardWebViewLauncher) arguments.get("launcher");
        // The Bundle key matches the one the other directions use, so every destination reads its
        // launcher under "launcher".
        if (Parcelable.class.isAssignableFrom(AddCardWebViewLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(AddCardWebViewLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Reached only when AddCardWebViewLauncher is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(AddCardWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed for this class, so equality between two of these instances rests on the launcher
      // alone.
      return R.id.toAutoRefillAddCardWebViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddCardWebViewLauncher getLauncher() {
      return (AddCardWebViewLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToAutoRefillAddCardWebViewFragment that = (ToAutoRefillAddCardWebViewFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-aware comparison: two null launchers count as equal, and a null against a non-null
      // launcher does not.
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
      // Same 31-based fold as the other directions, for example a launcher hash of 0 and an action
      // id of 7 give 31 * 31 + 7 = 968.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Uses the launcher's own toString, so the output shows whatever that type prints.
      return "ToAutoRefillAddCardWebViewFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

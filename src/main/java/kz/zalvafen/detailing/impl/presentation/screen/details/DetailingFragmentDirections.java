/*
 * Builds the navigation requests that leave the detailing details screen, one per destination.
 * Five nested `NavDirections` classes each hold one non-null launcher object under the key
 * "launcher" and pair it with an action id from the module's `R` class. Each class serializes the
 * launcher into a `Bundle` only when `getArguments` is called, and that call is where an
 * unsupported launcher type fails. `toDetailingFragment` builds no request of its own and hands
 * back the one from `DetailingNavGraphDirections`.
 */
package kz.zalvafen.detailing.impl.presentation.screen.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher;
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;
import kz.zalvafen.detailing.impl.DetailingNavGraphDirections;
import kz.zalvafen.detailing.impl.R;
import kz.zalvafen.detailing.impl.presentation.navigation.DetailingSendToNewEmailLauncher;
import kz.zalvafen.detailing.impl.presentation.screen.cost.detail.DetailingCostDetailLauncher;

/**
 * Holds only static factory methods; the private constructor below means the class is never
 * instantiated and serves as a namespace.
 */
public class DetailingFragmentDirections {
  private DetailingFragmentDirections() {
  }

  /**
   * Each factory calls the matching private constructor, so passing null throws
   * `IllegalArgumentException` here rather than later at navigation time.
   */
  public static ToCalendar toCalendar(CalendarLauncher launcher) {
    return new ToCalendar(launcher);
  }

  public static ToBottomSheet toBottomSheet(BottomSheetLauncher launcher) {
    return new ToBottomSheet(launcher);
  }

  /**
   * Takes the same launcher type as `toBottomSheet`; the two results differ only by action id, so
   * an identical launcher does not make them equal.
   */
  public static ToMainUserAccessBottomSheet toMainUserAccessBottomSheet(
      BottomSheetLauncher launcher) {
    return new ToMainUserAccessBottomSheet(launcher);
  }

  /**
   * Like the other factories, builds a new object on each call; callers may change its launcher
   * afterwards through `setLauncher`.
   */
  public static ToSendNewEmail toSendNewEmail(DetailingSendToNewEmailLauncher launcher) {
    return new ToSendNewEmail(launcher);
  }

  public static ToCostDetailFragment toCostDetailFragment(DetailingCostDetailLauncher launcher) {
    return new ToCostDetailFragment(launcher);
  }

  /**
   * Global navigation action, delegated to the nav graph directions.
   * @see DetailingNavGraphDirections
   */
  public static NavDirections toDetailingFragment() {
    return DetailingNavGraphDirections.toDetailingFragment();
  }

  /**
   * A navigation request for `R.id.toCalendar`: the `NavDirections` contract gives a navigator the
   * action id through `getActionId` and the destination's arguments through `getArguments`.
   */
  public static class ToCalendar implements NavDirections {
    /**
     * Raw map of argument name to value. The constructor always stores "launcher", so every
     * instance holds that key and `getLauncher` never reads a missing entry.
     */
    private final HashMap arguments = new HashMap();

    private ToCalendar(CalendarLauncher launcher) {
      // Rejects null at construction so the `@NonNull` getter below can rely on a value being
      // present.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToCalendar setLauncher(CalendarLauncher launcher) {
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
      // A new `Bundle` is built on each call from the current map contents, so a later
      // `setLauncher` is reflected in the next call.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        CalendarLauncher launcher = (CalendarLauncher) arguments.get("launcher");
        // The branch is chosen from the declared type `CalendarLauncher`, not the runtime class of
        // the value. The Parcelable test comes first, so a type that implements both interfaces is
        // stored as a parcelable. The null clause would store a null entry under "launcher", but
        // the null checks above stop a null from reaching it.
        if (Parcelable.class.isAssignableFrom(CalendarLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(CalendarLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // Thrown lazily: construction succeeds, and the failure shows up only when the arguments
          // are read, typically during navigation.
          throw new UnsupportedOperationException(CalendarLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The id resolves from this module's generated resource class; it must name an action
      // defined in the navigation graph that hosts this screen.
      return R.id.toCalendar;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CalendarLauncher getLauncher() {
      // Unchecked cast of the map value; it cannot fail because only `setLauncher` and the
      // constructor write this key, both with a `CalendarLauncher`.
      return (CalendarLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCalendar that = (ToCalendar) object;
      // Because every instance stores the key, this check always passes in practice, and the
      // decision falls to the launcher comparison.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Compares launchers with their own `equals`, so two requests built from separate but equal
      // launchers count as equal.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // All instances of this class return the same id, so this comparison cannot fail once the
      // class check has passed.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds in the launcher hash, then the action id, with int overflow wrapping. For a launcher
      // hash of 2 and an action id of 5: 31*1+2 = 33, then 33*31+5 = 1028.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text like "ToCalendar(actionId=<id>){launcher=<launcher text>}", using the
      // launcher's own `toString`.
      return "ToCalendar(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Request for `R.id.toBottomSheet` carrying a `BottomSheetLauncher`; its storage, null checks,
   * and bundle rules follow the calendar request exactly.
   */
  public static class ToBottomSheet implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToBottomSheet(BottomSheetLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToBottomSheet setLauncher(BottomSheetLauncher launcher) {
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
        BottomSheetLauncher launcher = (BottomSheetLauncher) arguments.get("launcher");
        // Parcelable is tried before Serializable for `BottomSheetLauncher`; if the type
        // implements neither, every call to `getArguments` throws.
        if (Parcelable.class.isAssignableFrom(BottomSheetLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(BottomSheetLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(BottomSheetLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This id is the only thing that tells this class apart from `ToMainUserAccessBottomSheet`,
      // which wraps the same launcher type.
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
      // Equality depends on the launcher's `equals`; a launcher type without its own `equals`
      // makes two requests equal only when they share one launcher instance.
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
      return "ToBottomSheet(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Second request carrying a `BottomSheetLauncher`, aimed at `R.id.toMainUserAccessBottomSheet`;
   * the argument key is also "launcher", so the receiving destination reads it under that name.
   */
  public static class ToMainUserAccessBottomSheet implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMainUserAccessBottomSheet(BottomSheetLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToMainUserAccessBottomSheet setLauncher(BottomSheetLauncher launcher) {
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
        BottomSheetLauncher launcher = (BottomSheetLauncher) arguments.get("launcher");
        // Same type-based choice between parcelable and serializable storage, applied to
        // `BottomSheetLauncher`.
        if (Parcelable.class.isAssignableFrom(BottomSheetLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(BottomSheetLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(BottomSheetLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Distinct from `R.id.toBottomSheet`, so an instance of this class never equals a
      // `ToBottomSheet`; the class check in `equals` already rules that out before ids are
      // compared.
      return R.id.toMainUserAccessBottomSheet;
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
      ToMainUserAccessBottomSheet that = (ToMainUserAccessBottomSheet) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared by value; the null branch of the ternary is unreachable for
      // instances built through the constructor.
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
      return "ToMainUserAccessBottomSheet(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Request for `R.id.toSendNewEmail` carrying a `DetailingSendToNewEmailLauncher`, built through
   * `toSendNewEmail`.
   */
  public static class ToSendNewEmail implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSendNewEmail(DetailingSendToNewEmailLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToSendNewEmail setLauncher(DetailingSendToNewEmailLauncher launcher) {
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
        DetailingSendToNewEmailLauncher launcher = (DetailingSendToNewEmailLauncher) arguments.get("launcher");
        // The storage choice depends only on the declared `DetailingSendToNewEmailLauncher` type;
        // a subclass that adds Parcelable does not change the branch.
        if (Parcelable.class.isAssignableFrom(DetailingSendToNewEmailLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(DetailingSendToNewEmailLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(DetailingSendToNewEmailLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Changing this id requires the navigation graph to define a matching action, or navigation
      // with this request fails.
      return R.id.toSendNewEmail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DetailingSendToNewEmailLauncher getLauncher() {
      return (DetailingSendToNewEmailLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSendNewEmail that = (ToSendNewEmail) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Two email requests are equal when their launchers are equal by `equals`.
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
      return "ToSendNewEmail(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Request for `R.id.toCostDetailFragment` carrying a `DetailingCostDetailLauncher`, built
   * through `toCostDetailFragment`.
   */
  public static class ToCostDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToCostDetailFragment(DetailingCostDetailLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToCostDetailFragment setLauncher(DetailingCostDetailLauncher launcher) {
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
        DetailingCostDetailLauncher launcher = (DetailingCostDetailLauncher) arguments.get("launcher");
        // Same ordered test: Parcelable, then Serializable, then an
        // `UnsupportedOperationException` naming `DetailingCostDetailLauncher`.
        if (Parcelable.class.isAssignableFrom(DetailingCostDetailLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(DetailingCostDetailLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(DetailingCostDetailLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Identifies the action used to reach the cost-detail destination from this screen.
      return R.id.toCostDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DetailingCostDetailLauncher getLauncher() {
      return (DetailingCostDetailLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCostDetailFragment that = (ToCostDetailFragment) object;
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
      // Same hash formula as the other requests; because the action ids differ, equal launchers in
      // different request classes usually yield different hashes.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Meant for logging and debugging; the output includes the launcher's `toString`, so
      // whatever that launcher prints appears here.
      return "ToCostDetailFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

/*
 * Static factories that create the navigation actions leading away from the auto-refill services
 * screen. Three nested NavDirections classes each keep a required launcher and return a fixed
 * action id from R.id. When navigation calls getArguments, they copy the launcher into a Bundle
 * under "launcher". Two factories take no local class and return whatever
 * MfsAutoRefillMainNavGraphDirections builds for the graph-level actions. In each nested class,
 * equals and hashCode combine the launcher with the action id.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.services;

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

public class AutoRefillServicesFragmentDirections {
  /**
   * No instances are made; callers use only the static factories.
   */
  private AutoRefillServicesFragmentDirections() {
  }

  /**
   * A null launcher is rejected with IllegalArgumentException inside the ToBottomSheet
   * constructor, not here.
   */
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
  public static MfsAutoRefillMainNavGraphDirections.ToMfsAutoRefillNavGraph toMfsAutoRefillNavGraph() {
    return MfsAutoRefillMainNavGraphDirections.toMfsAutoRefillNavGraph();
  }

  @NonNull
  public static MfsAutoRefillMainNavGraphDirections.ToMfsResultFragment toMfsResultFragment(@NonNull ResultLauncher launcher) {
    return MfsAutoRefillMainNavGraphDirections.toMfsResultFragment(launcher);
  }

  public static class ToBottomSheet implements NavDirections {
    /**
     * Raw map from argument name to value; only "launcher" is ever stored.
     */
    private final HashMap arguments = new HashMap();

    private ToBottomSheet(@NonNull BottomSheetLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the launcher and returns this, so calls can be chained before the action is handed
     * to navigation.
     */
    @NonNull
    public ToBottomSheet setLauncher(@NonNull BottomSheetLauncher launcher) {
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
        // The interface test is on the declared class, so each call takes the same branch. A null
        // launcher falls into the Parcelable branch and is stored as null.
        if (Parcelable.class.isAssignableFrom(BottomSheetLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(BottomSheetLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Reached only if BottomSheetLauncher implements neither interface, and then every call
          // throws, because the check depends on the type alone.
          throw new UnsupportedOperationException(BottomSheetLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id navigation uses to look up which action to run; it is the same for every
      // ToBottomSheet.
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
      // Within one class the action id is constant, so the launcher comparison is what really
      // separates instances; the id check still keeps equals consistent with hashCode.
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
      // For a launcher hash of 2 and an action id of 10, the result is (31 + 2) * 31 + 10 = 1033.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints as ToBottomSheet(actionId=<id>){launcher=<launcher>}, where launcher uses the
      // launcher's own toString.
      return "ToBottomSheet(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same layout as ToBottomSheet, but it carries an AutoRefillPickCardLauncher and returns its own
   * action id.
   */
  public static class ToAutoRefillPickCardBottomSheetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from toAutoRefillPickCardBottomSheetFragment, and every
     * instance starts with a non-null launcher.
     */
    private ToAutoRefillPickCardBottomSheetFragment(@NonNull AutoRefillPickCardLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToAutoRefillPickCardBottomSheetFragment setLauncher(
        @NonNull AutoRefillPickCardLauncher launcher) {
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
        AutoRefillPickCardLauncher launcher = (AutoRefillPickCardLauncher) arguments.get("launcher");
        // Parcelable storage is chosen ahead of Serializable when the type implements both.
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
      // This id differs from those of the sibling classes, so equals never matches objects across
      // classes anyway, because getClass is compared first.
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
      // Both objects always hold the key, since the constructor and setLauncher are the only
      // writers, and both put a non-null value.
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
      // Same formula as ToBottomSheet: 31 plus the launcher hash, times 31, plus the action id.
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
   * Carries an AddCardWebViewLauncher to the destination behind
   * R.id.toAutoRefillAddCardWebViewFragment; it is built only through
   * toAutoRefillAddCardWebViewFragment.
   */
  public static class ToAutoRefillAddCardWebViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToAutoRefillAddCardWebViewFragment(@NonNull AddCardWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToAutoRefillAddCardWebViewFragment setLauncher(@NonNull AddCardWebViewLauncher launcher) {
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
        AddCardWebViewLauncher launcher = (AddCardWebViewLauncher) arguments.get("launcher");
        // The same two-interface dispatch as the other classes; the branch depends only on
        // AddCardWebViewLauncher's declared interfaces.
        if (Parcelable.class.isAssignableFrom(AddCardWebViewLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(AddCardWebViewLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(AddCardWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A resource id from this module's R class, which navigation resolves to the action defined
      // for this screen.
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
      // Launchers are compared with their own equals, so two separate but equal launchers make the
      // actions equal.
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
      // Combines the launcher hash with the action id, so it stays consistent with equals above.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id before the braces and the launcher inside them, for logging and
      // debugging.
      return "ToAutoRefillAddCardWebViewFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}

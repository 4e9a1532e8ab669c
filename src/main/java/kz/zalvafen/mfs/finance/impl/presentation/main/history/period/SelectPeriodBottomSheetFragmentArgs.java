/*
 * Holds the required "launcher" argument of the period selection bottom sheet and converts it
 * between a Bundle, a SavedStateHandle and a typed getter. The receiving screen calls fromBundle
 * or fromSavedStateHandle. Both throw IllegalArgumentException when the key is absent or its value
 * is null, so an instance they build always holds a launcher. toBundle and toSavedStateHandle
 * write the value back as Parcelable or Serializable depending on what SelectPeriodLauncher
 * implements, the same rule HistoryFragmentDirections uses when sending it.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.period;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SelectPeriodBottomSheetFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; filled only by the from* methods, or by a Builder through the map
   * constructor.
   */
  private final HashMap arguments = new HashMap();

  private SelectPeriodBottomSheetFragmentArgs() {
  }

  /**
   * putAll copies the entries into this instance's own map, so later changes to the source map do
   * not reach it.
   */
  private SelectPeriodBottomSheetFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectPeriodBottomSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectPeriodBottomSheetFragmentArgs __result = new SelectPeriodBottomSheetFragmentArgs();
    // Lets the Bundle resolve app classes when it unparcels the launcher, which a custom
    // Parcelable needs.
    bundle.setClassLoader(SelectPeriodBottomSheetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Fails at once with a clear message if SelectPeriodLauncher is neither Parcelable nor
      // Serializable, before any value is read.
      if (!Parcelable.class.isAssignableFrom(SelectPeriodLauncher.class) && !Serializable.class.isAssignableFrom(SelectPeriodLauncher.class)) {
        throw new UnsupportedOperationException(SelectPeriodLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Bundle.get returns Object; a value of another type under this key fails here with
      // ClassCastException.
      SelectPeriodLauncher launcher = (SelectPeriodLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // No default exists, so a missing key is an error rather than an empty argument.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectPeriodBottomSheetFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SelectPeriodBottomSheetFragmentArgs __result = new SelectPeriodBottomSheetFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // The generic get infers the type, so there is no explicit cast or Parcelable/Serializable
      // check as in fromBundle.
      SelectPeriodLauncher launcher = savedStateHandle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SelectPeriodLauncher getLauncher() {
    return (SelectPeriodLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      SelectPeriodLauncher launcher = (SelectPeriodLauncher) arguments.get("launcher");
      // Same branch order as the sender: Parcelable first, then Serializable, else an exception.
      if (Parcelable.class.isAssignableFrom(SelectPeriodLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SelectPeriodLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SelectPeriodLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      SelectPeriodLauncher launcher = (SelectPeriodLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(SelectPeriodLauncher.class) || launcher == null) {
        // Writes into a fresh handle with set, and fromSavedStateHandle reads the value back under
        // the same key.
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SelectPeriodLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SelectPeriodLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SelectPeriodBottomSheetFragmentArgs that = (SelectPeriodBottomSheetFragmentArgs) object;
    // Only the launcher is compared; unlike the directions classes, there is no action id here.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With launcher hash h the result is 31 + h, which stays consistent with equals.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectPeriodBottomSheetFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SelectPeriodBottomSheetFragmentArgs original) {
      // Copies the original's entries, so setLauncher on this Builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull SelectPeriodLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public SelectPeriodBottomSheetFragmentArgs build() {
      // The constructor copies the map, so setLauncher on this Builder after build does not alter
      // already built instances.
      SelectPeriodBottomSheetFragmentArgs result = new SelectPeriodBottomSheetFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull SelectPeriodLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectPeriodLauncher getLauncher() {
      return (SelectPeriodLauncher) arguments.get("launcher");
    }
  }
}

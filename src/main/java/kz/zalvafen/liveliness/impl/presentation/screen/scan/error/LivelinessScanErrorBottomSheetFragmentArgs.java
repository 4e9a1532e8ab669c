/*
 * Carries the scan error bottom sheet's single required launcher argument between a navigation
 * Bundle, a SavedStateHandle and a typed getter. Instances come only from fromBundle,
 * fromSavedStateHandle or Builder.build. Each of these either stores a non-null launcher under the
 * key "launcher" or throws, so getLauncher returns non-null for them. toBundle and
 * toSavedStateHandle write the value back under that same key, so reading it back with the
 * matching from method gives an equal object. equals and hashCode look only at that one entry.
 */
package kz.zalvafen.liveliness.impl.presentation.screen.scan.error;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class LivelinessScanErrorBottomSheetFragmentArgs implements NavArgs {
  /**
   * Holds at most the one "launcher" entry. Copying the map between instances shares the launcher
   * object by reference and does not clone it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only the static factories call this, and each fills the map or throws before returning.
   */
  private LivelinessScanErrorBottomSheetFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so later setLauncher calls on that builder leave this instance
   * unchanged.
   */
  private LivelinessScanErrorBottomSheetFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LivelinessScanErrorBottomSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LivelinessScanErrorBottomSheetFragmentArgs __result = new LivelinessScanErrorBottomSheetFragmentArgs();
    // Set before the read so the launcher is unparcelled with a class loader that can see its
    // class; otherwise a custom Parcelable may fail to load.
    bundle.setClassLoader(LivelinessScanErrorBottomSheetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checks the declared type, not the value, so an unsupported type fails here before anything
      // is read.
      if (!Parcelable.class.isAssignableFrom(LivelinessScanErrorLauncher.class) && !Serializable.class.isAssignableFrom(LivelinessScanErrorLauncher.class)) {
        throw new UnsupportedOperationException(LivelinessScanErrorLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      LivelinessScanErrorLauncher launcher = (LivelinessScanErrorLauncher) bundle.get("launcher");
      // A key that is present but holds null is rejected just like a missing key, which keeps
      // getLauncher non-null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static LivelinessScanErrorBottomSheetFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LivelinessScanErrorBottomSheetFragmentArgs __result = new LivelinessScanErrorBottomSheetFragmentArgs();
    // Unlike fromBundle, this sets no class loader and makes no type check. The value is only
    // cast, so a wrong type raises ClassCastException.
    if (savedStateHandle.contains("launcher")) {
      LivelinessScanErrorLauncher launcher = (LivelinessScanErrorLauncher) savedStateHandle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public LivelinessScanErrorLauncher getLauncher() {
    return (LivelinessScanErrorLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      LivelinessScanErrorLauncher launcher = (LivelinessScanErrorLauncher) arguments.get("launcher");
      // Parcelable is tried first, so a type that implements both is written with putParcelable. A
      // null launcher also takes this branch, because casting null succeeds for any type.
      if (Parcelable.class.isAssignableFrom(LivelinessScanErrorLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(LivelinessScanErrorLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(LivelinessScanErrorLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      LivelinessScanErrorLauncher launcher = (LivelinessScanErrorLauncher) arguments.get("launcher");
      // Uses the same branch order as toBundle, so both outputs store the value in the same form.
      if (Parcelable.class.isAssignableFrom(LivelinessScanErrorLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(LivelinessScanErrorLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(LivelinessScanErrorLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    LivelinessScanErrorBottomSheetFragmentArgs that = (LivelinessScanErrorBottomSheetFragmentArgs) object;
    // Key presence is compared first, so an absent entry and an entry holding null count as
    // different.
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
    // For launcher L this gives 31 + L.hashCode(), or 31 when it is null, which matches equals
    // comparing only the launcher.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LivelinessScanErrorBottomSheetFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries, so it can be changed and rebuilt
     * without touching the original.
     */
    public Builder(@NonNull LivelinessScanErrorBottomSheetFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull LivelinessScanErrorLauncher launcher) {
      // The explicit check is needed because the @NonNull annotation is not enforced at run time.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public LivelinessScanErrorBottomSheetFragmentArgs build() {
      // Each call makes a fresh instance with its own map copy, so one builder can produce several
      // independent results.
      LivelinessScanErrorBottomSheetFragmentArgs result = new LivelinessScanErrorBottomSheetFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull LivelinessScanErrorLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    public LivelinessScanErrorLauncher getLauncher() {
      return (LivelinessScanErrorLauncher) arguments.get("launcher");
    }
  }
}

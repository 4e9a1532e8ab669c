/*
 * Wraps the one required BannerLauncher argument for the banner bottom sheet and moves it between
 * a navigation Bundle, a SavedStateHandle and a typed getter. Reads go through fromBundle or
 * fromSavedStateHandle, which throw IllegalArgumentException when the "launcher" key is missing or
 * holds null. Writes go through toBundle or toSavedStateHandle under that same key. The Builder
 * starts from either a launcher or an existing instance, and build takes a snapshot of its map.
 * Equality and hash depend only on the launcher value.
 */
package kz.zalvafen.mfs.adbanner.impl.presentation.screen.banner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.adbanner.api.presentation.screen.BannerLauncher;

public class BannerBottomSheetFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name and holding only "launcher". Every instance built by the shown paths
   * has that key set to a non-null value.
   */
  private final HashMap arguments = new HashMap();

  private BannerBottomSheetFragmentArgs() {
  }

  /**
   * Copies the builder's entries at build time, so the new instance does not change when the
   * builder does.
   */
  private BannerBottomSheetFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BannerBottomSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BannerBottomSheetFragmentArgs __result = new BannerBottomSheetFragmentArgs();
    // Must run before reading the launcher so the Bundle can resolve its class when unparcelling.
    bundle.setClassLoader(BannerBottomSheetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Tests the declared BannerLauncher type rather than the stored value, and fails before any
      // read if that type supports neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(BannerLauncher.class) && !Serializable.class.isAssignableFrom(BannerLauncher.class)) {
        throw new UnsupportedOperationException(BannerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      BannerLauncher launcher = (BannerLauncher) bundle.get("launcher");
      // A null stored under the key is treated as an error, the same as a missing key.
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
  public static BannerBottomSheetFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BannerBottomSheetFragmentArgs __result = new BannerBottomSheetFragmentArgs();
    // No class loader or type check is done here. The stored value is cast directly, so a value of
    // another type throws ClassCastException.
    if (savedStateHandle.contains("launcher")) {
      BannerLauncher launcher = (BannerLauncher) savedStateHandle.get("launcher");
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
  public BannerLauncher getLauncher() {
    return (BannerLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      BannerLauncher launcher = (BannerLauncher) arguments.get("launcher");
      // Parcelable wins when the type implements both interfaces. A null value also lands here,
      // since casting null to Parcelable succeeds.
      if (Parcelable.class.isAssignableFrom(BannerLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(BannerLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(BannerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      BannerLauncher launcher = (BannerLauncher) arguments.get("launcher");
      // Follows the same Parcelable-first order as toBundle.
      if (Parcelable.class.isAssignableFrom(BannerLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(BannerLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(BannerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    BannerBottomSheetFragmentArgs that = (BannerBottomSheetFragmentArgs) object;
    // Comparing key presence first keeps an absent entry distinct from an entry that holds null.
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
    // Gives 31 + hashCode of the launcher, or 31 for null, so instances that are equal get equal
    // hashes.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BannerBottomSheetFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull BannerLauncher launcher) {
      // Needed because @NonNull only marks intent and does not stop a null at run time.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public Builder(@NonNull BannerBottomSheetFragmentArgs original) {
      // Copies the entries of the given instance, so changing this builder leaves the original as
      // it was.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public BannerBottomSheetFragmentArgs build() {
      // Each build call returns a new instance with its own copy of the map.
      BannerBottomSheetFragmentArgs result = new BannerBottomSheetFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull BannerLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces any launcher already set and returns this builder, so calls can be chained.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    public BannerLauncher getLauncher() {
      return (BannerLauncher) arguments.get("launcher");
    }
  }
}

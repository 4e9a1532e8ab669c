/*
 * Carries one required navigation argument, launcher, of type RefillContainerLauncher, converting
 * between a Bundle or SavedStateHandle and a typed object. Instances come from fromBundle,
 * fromSavedStateHandle or the nested Builder, and all of them keep the value in a HashMap under
 * the key "launcher". toBundle and toSavedStateHandle write it back under that same key. Every
 * entry point rejects a missing key or a null launcher with IllegalArgumentException, so an
 * instance built through these paths always holds a launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RefillContainerFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "launcher" is the only key read or written.
   */
  private final HashMap arguments = new HashMap();

  private RefillContainerFragmentArgs() {
  }

  /**
   * putAll copies the builder's entries into this instance's own map, so changing the builder
   * after build leaves the built args as they were.
   */
  private RefillContainerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RefillContainerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RefillContainerFragmentArgs __result = new RefillContainerFragmentArgs();
    // Setting the class loader lets the bundle unmarshal the launcher with this app's classes
    // before get reads it.
    bundle.setClassLoader(RefillContainerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checks that the declared type can be stored in a Bundle at all, and throws
      // UnsupportedOperationException if it is neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(RefillContainerLauncher.class) && !Serializable.class.isAssignableFrom(RefillContainerLauncher.class)) {
        throw new UnsupportedOperationException(RefillContainerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      RefillContainerLauncher launcher = (RefillContainerLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // A missing key is an error rather than a default, since the argument has no fallback value.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RefillContainerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RefillContainerFragmentArgs __result = new RefillContainerFragmentArgs();
    // Applies the same missing-key and null rules as fromBundle, but sets no class loader and does
    // no type check.
    if (savedStateHandle.contains("launcher")) {
      RefillContainerLauncher launcher = (RefillContainerLauncher) savedStateHandle.get("launcher");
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
  public RefillContainerLauncher getLauncher() {
    // Unchecked cast from the raw map; the value is non-null for instances built through the entry
    // points.
    return (RefillContainerLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Picks the writer from the declared type: putParcelable when RefillContainerLauncher is
    // Parcelable, otherwise putSerializable when it is Serializable, and otherwise it throws.
    if (arguments.containsKey("launcher")) {
      RefillContainerLauncher launcher = (RefillContainerLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(RefillContainerLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RefillContainerLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RefillContainerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle, so fromSavedStateHandle can read back under the same key what was written
    // here.
    if (arguments.containsKey("launcher")) {
      RefillContainerLauncher launcher = (RefillContainerLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(RefillContainerLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RefillContainerLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RefillContainerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RefillContainerFragmentArgs that = (RefillContainerFragmentArgs) object;
    // Compares whether the key is present first, then compares the launcher values with equals,
    // treating two nulls as equal.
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
    // Starts at 1 and folds in the launcher's hash with multiplier 31, so equal launchers yield
    // equal hashes. For example, a launcher hashing to 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "RefillContainerFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Starts either from an existing args object or from a required launcher. build passes its map
   * to the private constructor, which copies it, so one builder can produce several independent
   * args.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RefillContainerFragmentArgs original) {
      // Copies the original's entries, so calling setLauncher on this builder leaves the original
      // args unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RefillContainerLauncher launcher) {
      // Rejects null up front, so build never produces args without a launcher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public RefillContainerFragmentArgs build() {
      RefillContainerFragmentArgs result = new RefillContainerFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setLauncher(@NonNull RefillContainerLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier launcher and returns this to allow chained calls.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public RefillContainerLauncher getLauncher() {
      return (RefillContainerLauncher) arguments.get("launcher");
    }
  }
}

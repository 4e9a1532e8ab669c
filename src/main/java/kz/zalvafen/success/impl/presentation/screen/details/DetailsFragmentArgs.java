/*
 * Carries the details screen's one required argument, a DetailsLauncher stored under the key
 * "launcher" in a private map, and converts it to and from a Bundle or a SavedStateHandle. The two
 * static readers and the Builder are the only ways to make an instance, and each either stores a
 * non-null launcher or throws, so every instance holds one. toBundle and toSavedStateHandle write
 * it back under the same key, so fromBundle and fromSavedStateHandle can read their output again.
 */
package kz.zalvafen.success.impl.presentation.screen.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;


public class DetailsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; only "launcher" is ever put, and the getters cast it back
   * on each read.
   */
  private final HashMap arguments = new HashMap();

  private DetailsFragmentArgs() {
  }

  /**
   * Copies the entries, so changing the Builder after build() leaves the returned instance as it
   * was.
   */
  private DetailsFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DetailsFragmentArgs __result = new DetailsFragmentArgs();
    // Sets this class's loader on the bundle before reading, so an app-defined Parcelable launcher
    // is unmarshalled with a loader that knows its class.
    bundle.setClassLoader(DetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Fails when DetailsLauncher implements neither Parcelable nor Serializable, since a bundle
      // can hold it only through one of those.
      if (!Parcelable.class.isAssignableFrom(DetailsLauncher.class) && !Serializable.class.isAssignableFrom(DetailsLauncher.class)) {
        throw new UnsupportedOperationException(DetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must" + " be an Enum.");
      }
      DetailsLauncher launcher;
      // A value of another type under the key makes this cast throw ClassCastException; a key
      // present with a null value passes the cast and is refused just below.
      launcher = (DetailsLauncher)bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an" + " android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DetailsFragmentArgs __result = new DetailsFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      DetailsLauncher launcher;
      // Unlike fromBundle, this path sets no class loader and checks neither interface; a value of
      // another type fails here with ClassCastException.
      launcher = (DetailsLauncher)savedStateHandle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an" + " android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public DetailsLauncher getLauncher() {
    return (DetailsLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      DetailsLauncher launcher = (DetailsLauncher) arguments.get("launcher");
      // The test is on the declared class, not the value, so every call takes the same branch; a
      // null value would also go to the Parcelable branch.
      if (Parcelable.class.isAssignableFrom(DetailsLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(DetailsLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(DetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must" + " be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      DetailsLauncher launcher = (DetailsLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(DetailsLauncher.class) || launcher == null) {
        __result.set("launcher",(Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(DetailsLauncher.class)) {
        __result.set("launcher",(Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(DetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must" + " be an Enum.");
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
    DetailsFragmentArgs that = (DetailsFragmentArgs) object;
    // Key presence is compared before the values, so an instance holding the key and one lacking
    // it differ even if both getters return null.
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
    // For example, a launcher whose hash is 5 gives 31 * 1 + 5 = 36; equal args get equal hashes
    // because equals also goes by the launcher alone.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DetailsFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull DetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public Builder(@NonNull DetailsFragmentArgs original) {
      // Copies the original's entries, so setLauncher here leaves the original untouched; the
      // launcher object itself is shared between the two.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public DetailsFragmentArgs build() {
      DetailsFragmentArgs result = new DetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull DetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public DetailsLauncher getLauncher() {
      // Both constructors leave a non-null launcher in the map, so this does not return null.
      return (DetailsLauncher) arguments.get("launcher");
    }
  }
}

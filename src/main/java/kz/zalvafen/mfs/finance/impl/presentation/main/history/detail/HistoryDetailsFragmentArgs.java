/*
 * Carries the single required "launcher" argument of the history details screen between a
 * navigation Bundle or SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle
 * read the key into a private map and reject a missing or null value. toBundle and
 * toSavedStateHandle write it back, choosing Parcelable or Serializable storage. Builder fills its
 * own map, and build copies that map into a new instance. equals and hashCode look only at the
 * launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class HistoryDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only "launcher" is ever stored, and each shown entry point
   * refuses to store null under it.
   */
  private final HashMap arguments = new HashMap();

  private HistoryDetailsFragmentArgs() {
  }

  /**
   * Copies the entries rather than keeping the builder's map, so a Builder reused after build
   * cannot alter this instance.
   */
  private HistoryDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HistoryDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HistoryDetailsFragmentArgs __result = new HistoryDetailsFragmentArgs();
    // Sets the class loader before reading, so that a launcher of this app's classes can be
    // unmarshalled from the Bundle.
    bundle.setClassLoader(HistoryDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Throws UnsupportedOperationException when the launcher type is neither Parcelable nor
      // Serializable, since a Bundle could not have carried it.
      if (!Parcelable.class.isAssignableFrom(HistoryDetailsLauncher.class) && !Serializable.class.isAssignableFrom(HistoryDetailsLauncher.class)) {
        throw new UnsupportedOperationException(HistoryDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      HistoryDetailsLauncher launcher;
      // Bundle.get returns an Object, so the value is cast; a value of another type stored under
      // "launcher" fails here with ClassCastException.
      launcher = (HistoryDetailsLauncher) bundle.get("launcher");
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
  @SuppressWarnings("unchecked")
  public static HistoryDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    HistoryDetailsFragmentArgs __result = new HistoryDetailsFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      HistoryDetailsLauncher launcher;
      // Unlike fromBundle, no class loader or type check is done; SavedStateHandle.get returns the
      // stored value and the assignment casts it.
      launcher = savedStateHandle.get("launcher");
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
  public HistoryDetailsLauncher getLauncher() {
    // Not null for instances made by the shown factories or Builder, since each of them rejects a
    // null launcher.
    return (HistoryDetailsLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      HistoryDetailsLauncher launcher = (HistoryDetailsLauncher) arguments.get("launcher");
      // Parcelable storage wins when the type implements both interfaces; a null launcher also
      // takes this branch, where casting null succeeds.
      if (Parcelable.class.isAssignableFrom(HistoryDetailsLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(HistoryDetailsLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(HistoryDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      HistoryDetailsLauncher launcher = (HistoryDetailsLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(HistoryDetailsLauncher.class) || launcher == null) {
        // Makes the same storage choice as toBundle, but sets the value on a fresh
        // SavedStateHandle under the same key.
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(HistoryDetailsLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(HistoryDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    HistoryDetailsFragmentArgs that = (HistoryDetailsFragmentArgs) object;
    // Key presence is compared first, so an instance lacking the key never equals one holding it,
    // even though getLauncher returns null for both.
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
    // 31-based combine over one field: a launcher whose hashCode is 7 gives 31 * 1 + 7 = 38, and a
    // null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HistoryDetailsFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from another instance's arguments, so a caller can replace the launcher while keeping
     * the rest.
     */
    public Builder(HistoryDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull HistoryDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public HistoryDetailsFragmentArgs build() {
      HistoryDetailsFragmentArgs result = new HistoryDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull HistoryDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public HistoryDetailsLauncher getLauncher() {
      return (HistoryDetailsLauncher) arguments.get("launcher");
    }
  }
}

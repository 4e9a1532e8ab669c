/*
 * Holds the single required "launcher" argument of the transcription screen in a map, reading it
 * from a Bundle or a SavedStateHandle and writing it back to either. Both factory methods reject a
 * launcher that is absent or null, and the Builder sets the same map and hands it to the private
 * copying constructor. toBundle and toSavedStateHandle pick Parcelable storage first and
 * Serializable second, based on the launcher's declared type rather than the stored value.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.transcription;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class TranscriptionFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only the "launcher" key is used, and equals compares on
   * whether the key is present as well as on its value.
   */
  private final HashMap arguments = new HashMap();

  private TranscriptionFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to the Builder's map do not alter an instance already
   * built.
   */
  private TranscriptionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TranscriptionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TranscriptionFragmentArgs result = new TranscriptionFragmentArgs();
    // The class loader is set before reading so the Bundle can unparcel a launcher whose class
    // comes from this app rather than from the framework.
    bundle.setClassLoader(TranscriptionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checks the declared type, not the stored value: if TranscriptionLauncher is neither
      // Parcelable nor Serializable, the call fails here before anything is read.
      if (!Parcelable.class.isAssignableFrom(TranscriptionLauncher.class) && !Serializable.class.isAssignableFrom(TranscriptionLauncher.class)) {
        throw new UnsupportedOperationException(TranscriptionLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      TranscriptionLauncher launcher = (TranscriptionLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("launcher", launcher);
    } else {
      // There is no default value, so a Bundle without the key throws instead of yielding an empty
      // args object.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TranscriptionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TranscriptionFragmentArgs result = new TranscriptionFragmentArgs();
    // Unlike fromBundle, this path sets no class loader and does no type check; the handle returns
    // the value and the assignment casts it.
    if (savedStateHandle.contains("launcher")) {
      TranscriptionLauncher launcher = savedStateHandle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("launcher", launcher);
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public TranscriptionLauncher getLauncher() {
    // Returns null only if the map lacks the key, which both factory methods and the
    // launcher-taking Builder constructor prevent.
    return (TranscriptionLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("launcher")) {
      TranscriptionLauncher launcher = (TranscriptionLauncher) arguments.get("launcher");
      // Parcelable is chosen whenever the type allows it; a null launcher also goes through
      // putParcelable and stores null under the key.
      if (Parcelable.class.isAssignableFrom(TranscriptionLauncher.class) || launcher == null) {
        __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(TranscriptionLauncher.class)) {
        __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(TranscriptionLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      TranscriptionLauncher launcher = (TranscriptionLauncher) arguments.get("launcher");
      // Makes the same type choice as toBundle, but writes into a new SavedStateHandle instead of
      // a Bundle.
      if (Parcelable.class.isAssignableFrom(TranscriptionLauncher.class) || launcher == null) {
        __outSavedStateHandle.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(TranscriptionLauncher.class)) {
        __outSavedStateHandle.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(TranscriptionLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    TranscriptionFragmentArgs that = (TranscriptionFragmentArgs) object;
    // Key presence is compared first, so an instance that maps the key to null differs from one
    // without the key.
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
    // Example: for a launcher with hash h the result is 31 * 1 + h = 31 + h; a null launcher gives
    // 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TranscriptionFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so setLauncher can replace the value
     * without touching the original.
     */
    public Builder(TranscriptionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull TranscriptionLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public TranscriptionFragmentArgs build() {
      // The constructor copies the map, so the Builder can keep changing after build without
      // affecting results already returned.
      TranscriptionFragmentArgs result = new TranscriptionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull TranscriptionLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TranscriptionLauncher getLauncher() {
      return (TranscriptionLauncher) arguments.get("launcher");
    }
  }
}

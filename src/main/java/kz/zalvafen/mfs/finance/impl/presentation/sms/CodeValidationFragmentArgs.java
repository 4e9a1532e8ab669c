/*
 * Holds the single required navigation argument of the code validation screen, a
 * CodeValidationLauncher stored under the key "launcher". Incoming arguments are read with
 * fromBundle or fromSavedStateHandle, and outgoing ones are prepared with Builder. toBundle and
 * toSavedStateHandle write the value back under the same key. Both readers reject a missing key or
 * a null value, so an instance they return holds a non-null launcher. Builder.build copies its map
 * into a new instance, so later builder changes never reach an object already built.
 */
package kz.zalvafen.mfs.finance.impl.presentation.sms;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CodeValidationFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only "launcher" is ever put into it, and every accessor casts
   * the value back to CodeValidationLauncher.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two static readers, which validate and fill the empty map themselves.
   */
  private CodeValidationFragmentArgs() {
  }

  private CodeValidationFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the caller's map, so a Builder reused after build
    // cannot change this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CodeValidationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CodeValidationFragmentArgs __result = new CodeValidationFragmentArgs();
    // Set before any read so the bundle can resolve the launcher's class when it unparcels a value
    // written as a Parcelable.
    bundle.setClassLoader(CodeValidationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The check is on the declared class, not on the stored value, so a launcher type that is
      // neither Parcelable nor Serializable fails here for every bundle that has the key.
      if (!Parcelable.class.isAssignableFrom(CodeValidationLauncher.class) && !Serializable.class.isAssignableFrom(CodeValidationLauncher.class)) {
        throw new UnsupportedOperationException(CodeValidationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Bundle.get returns Object; the cast throws ClassCastException if something other than a
      // CodeValidationLauncher was stored under this key.
      CodeValidationLauncher launcher = (CodeValidationLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // There is no default, so a bundle without the key is rejected instead of producing args
      // with an empty map.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CodeValidationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CodeValidationFragmentArgs __result = new CodeValidationFragmentArgs();
    // Only presence and null are checked here; no class loader is set and no Parcelable or
    // Serializable check is made.
    if (savedStateHandle.contains("launcher")) {
      CodeValidationLauncher launcher = (CodeValidationLauncher) savedStateHandle.get("launcher");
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
  public CodeValidationLauncher getLauncher() {
    // Returns null only if the map lacks the key, which the readers and Builder do not allow.
    return (CodeValidationLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When the key is absent an empty Bundle is returned rather than an error.
    if (arguments.containsKey("launcher")) {
      CodeValidationLauncher launcher = (CodeValidationLauncher) arguments.get("launcher");
      // The branch depends on the declared type, so every call takes the same one: putParcelable
      // if CodeValidationLauncher implements Parcelable, otherwise putSerializable. A null value
      // also goes to putParcelable, because casting null succeeds.
      if (Parcelable.class.isAssignableFrom(CodeValidationLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(CodeValidationLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(CodeValidationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      CodeValidationLauncher launcher = (CodeValidationLauncher) arguments.get("launcher");
      // Same type choice as toBundle, storing into a new SavedStateHandle under the same key.
      if (Parcelable.class.isAssignableFrom(CodeValidationLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(CodeValidationLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(CodeValidationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    CodeValidationFragmentArgs that = (CodeValidationFragmentArgs) object;
    // Key presence is compared first, so an instance without the key never equals one that holds
    // the key.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the launcher hash with multiplier 31. For example, a launcher
    // hashing to 5 gives 31*1+5 = 36, and a null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "CodeValidationFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable staging area for args. build can be called more than once, and each call returns an
   * independent copy.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(CodeValidationFragmentArgs original) {
      // Copies every entry of an existing instance, so the launcher can be replaced without
      // touching that instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CodeValidationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public CodeValidationFragmentArgs build() {
      CodeValidationFragmentArgs result = new CodeValidationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull CodeValidationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CodeValidationLauncher getLauncher() {
      return (CodeValidationLauncher) arguments.get("launcher");
    }
  }
}

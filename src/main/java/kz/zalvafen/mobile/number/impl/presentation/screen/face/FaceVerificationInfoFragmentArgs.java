/*
 * Carries the one required "launcher" argument of the face verification info screen and converts
 * it between a Bundle or SavedStateHandle and a typed holder. fromBundle and fromSavedStateHandle
 * read and check the value and put it into the private map. getLauncher reads it back. toBundle
 * and toSavedStateHandle write it out again under the same key string, so that string must match
 * in all of them. The nested Builder seeds or copies the same map and passes it to the private
 * map-taking constructor, and the args class itself has no setter.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.face;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class FaceVerificationInfoFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. Only "launcher" is ever stored, and every reader assumes that key.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which either fill the map or throw before returning.
   */
  private FaceVerificationInfoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FaceVerificationInfoFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so a later setLauncher on the Builder does not reach an already built
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FaceVerificationInfoFragmentArgs fromBundle(Bundle bundle) {
    FaceVerificationInfoFragmentArgs __result = new FaceVerificationInfoFragmentArgs();
    // Lets the Bundle rebuild the launcher object with this class's loader when it is read back
    // from its parcelled form.
    bundle.setClassLoader(FaceVerificationInfoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Rejects a launcher type that a Bundle cannot hold at all, before any value is read.
      if (!Parcelable.class.isAssignableFrom(FaceVerificationInfoLauncher.class) && !Serializable.class.isAssignableFrom(FaceVerificationInfoLauncher.class)) {
        throw new UnsupportedOperationException(FaceVerificationInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      FaceVerificationInfoLauncher launcher;
      // Bundle.get returns Object, so this cast throws ClassCastException if some other type was
      // stored under the key.
      launcher = (FaceVerificationInfoLauncher) bundle.get("launcher");
      // A key that is present but holds null is rejected, as is a missing key, only with a
      // different message.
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
  public static FaceVerificationInfoFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    FaceVerificationInfoFragmentArgs __result = new FaceVerificationInfoFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      FaceVerificationInfoLauncher launcher;
      // SavedStateHandle.get is generic, so no class loader, cast or Parcelable/Serializable check
      // is done on this path.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public FaceVerificationInfoLauncher getLauncher() {
    // Never null for an instance from the factories or the Builder, because every path that stores
    // the key rejects null.
    return (FaceVerificationInfoLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // If the key is absent, an empty Bundle is returned instead of throwing.
    if (arguments.containsKey("launcher")) {
      FaceVerificationInfoLauncher launcher = (FaceVerificationInfoLauncher) arguments.get("launcher");
      // The Parcelable branch is taken when the type implements Parcelable and also when the value
      // is null. Otherwise Serializable is tried, and a type that is neither throws.
      if (Parcelable.class.isAssignableFrom(FaceVerificationInfoLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(FaceVerificationInfoLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(FaceVerificationInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Uses the same branch rules as toBundle, so a handle written here reads back through
    // fromSavedStateHandle.
    if (arguments.containsKey("launcher")) {
      FaceVerificationInfoLauncher launcher = (FaceVerificationInfoLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(FaceVerificationInfoLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(FaceVerificationInfoLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(FaceVerificationInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    FaceVerificationInfoFragmentArgs that = (FaceVerificationInfoFragmentArgs) object;
    // First compares whether each side has the key, then compares the launchers with equals, so
    // distinct but equal launcher objects make the args equal.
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
    // 31 * 1 plus the launcher hash, consistent with equals. For example, a launcher hashing to 5
    // gives 36, and a null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FaceVerificationInfoFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(FaceVerificationInfoFragmentArgs original) {
      // Starts from an existing args' map, so setLauncher can swap the launcher without rebuilding
      // the rest.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FaceVerificationInfoLauncher launcher) {
      // Checked at runtime because @NonNull is only an annotation and Java callers can still pass
      // null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public FaceVerificationInfoFragmentArgs build() {
      // Each call copies the current map, so one Builder can produce several independent args
      // objects.
      FaceVerificationInfoFragmentArgs result = new FaceVerificationInfoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull FaceVerificationInfoLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FaceVerificationInfoLauncher getLauncher() {
      return (FaceVerificationInfoLauncher) arguments.get("launcher");
    }
  }
}

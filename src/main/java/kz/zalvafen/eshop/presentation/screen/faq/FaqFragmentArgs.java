/*
 * Carries the single required "launcher" argument of the FAQ screen and turns it into a Bundle or
 * a SavedStateHandle and back again. A value read by a factory is checked before it is stored,
 * getLauncher casts it out of the map, and the to-methods write it under the same key the
 * factories read. Builder copies or seeds the map and passes it to a new instance through build().
 */
package kz.zalvafen.eshop.presentation.screen.faq;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class FaqFragmentArgs implements NavArgs {
  /**
   * Raw map whose only key is "launcher". The factories and the Builder never leave it absent or
   * null, so getLauncher can return it as non-null.
   */
  private final HashMap arguments = new HashMap();

  private FaqFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FaqFragmentArgs(HashMap argumentsMap) {
    // The map is copied, not kept, so the Builder and the instance it built do not share later
    // changes.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings({"unchecked", "deprecation"})
  public static FaqFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FaqFragmentArgs result = new FaqFragmentArgs();
    // Without this class loader, a Parcelable launcher of the app's own classes could not be
    // unmarshalled from the bundle.
    bundle.setClassLoader(FaqFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The check runs on the launcher class, not on the value: Parcelable or Serializable types
      // pass, and that includes enums because they are Serializable; any other type throws
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(FaqLauncher.class) || Serializable.class.isAssignableFrom(FaqLauncher.class)) {
        FaqLauncher launcher = (FaqLauncher) bundle.get("launcher");
        // A present key with a null value is refused here, just as a missing key is refused below.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(FaqLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FaqFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    FaqFragmentArgs result = new FaqFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // There is no type check before this cast, so a stored value of another type fails with
      // ClassCastException instead of UnsupportedOperationException.
      FaqLauncher launcher = (FaqLauncher) savedStateHandle.get("launcher");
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
  public FaqLauncher getLauncher() {
    return (FaqLauncher) arguments.get("launcher");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle result = new Bundle();
    if (arguments.containsKey("launcher")) {
      FaqLauncher launcher = (FaqLauncher) arguments.get("launcher");
      // Parcelable is chosen first when possible, and null also goes through putParcelable;
      // otherwise Serializable is used, which includes enums.
      if (Parcelable.class.isAssignableFrom(FaqLauncher.class) || launcher == null) {
        result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(FaqLauncher.class)) {
        result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(FaqLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return result;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      FaqLauncher launcher = (FaqLauncher) arguments.get("launcher");
      // Same key and branch order as toBundle, so fromSavedStateHandle can read back what this
      // writes.
      if (Parcelable.class.isAssignableFrom(FaqLauncher.class) || launcher == null) {
        result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(FaqLauncher.class)) {
        result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(FaqLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FaqFragmentArgs that = (FaqFragmentArgs) object;
    // Two instances are equal only if both hold the key or both lack it, and their launchers are
    // equal by the launcher's own equals.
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
    // For a launcher with hash h this gives 31 + h, and 31 when there is none, in step with
    // equals.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FaqFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FaqFragmentArgs original) {
      // Starts from a copy of the other args' map, so setLauncher here leaves the original
      // instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FaqLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public FaqFragmentArgs build() {
      FaqFragmentArgs result = new FaqFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull FaqLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FaqLauncher getLauncher() {
      return (FaqLauncher) arguments.get("launcher");
    }
  }
}

/*
 * Carries the one required "launcher" argument of the confirm screen, of type ConfirmLauncher,
 * between navigation Bundles, SavedStateHandles and typed code. Arguments are read by fromBundle
 * or fromSavedStateHandle, or assembled with the Builder, then kept in a private map under
 * "launcher" and written back by toBundle or toSavedStateHandle. Both readers throw
 * IllegalArgumentException for a missing key or a null value, so instances they return always hold
 * a launcher. Equality and hashing depend only on that launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.confirm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ConfirmFragmentArgs implements NavArgs {
  /**
   * Only the "launcher" key is ever put into this map; the private constructors limit filling it
   * to the readers and the Builder.
   */
  private final HashMap arguments = new HashMap();

  private ConfirmFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ConfirmFragmentArgs(@NonNull HashMap argumentsMap) {
    // Takes a copy of the given map, so a Builder reused after build cannot change instances it
    // has already produced.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConfirmFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConfirmFragmentArgs __result = new ConfirmFragmentArgs();
    // Setting the class loader first lets Bundle.get unmarshal a ConfirmLauncher whose class is
    // not known to the framework's default loader.
    bundle.setClassLoader(ConfirmFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Fails with UnsupportedOperationException before reading if ConfirmLauncher is neither
      // Parcelable nor Serializable, since only those forms are written by toBundle.
      if (!Parcelable.class.isAssignableFrom(ConfirmLauncher.class) && !Serializable.class.isAssignableFrom(ConfirmLauncher.class)) {
        throw new UnsupportedOperationException(ConfirmLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ConfirmLauncher launcher = (ConfirmLauncher) bundle.get("launcher");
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
  public static ConfirmFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ConfirmFragmentArgs __result = new ConfirmFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      ConfirmLauncher launcher;
      // No class loader or type check here: the handle returns the stored object directly, and the
      // only rule enforced is that it is not null.
      if ((launcher = savedStateHandle.get("launcher")) == null) {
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
  public ConfirmLauncher getLauncher() {
    return (ConfirmLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("launcher")) {
      ConfirmLauncher launcher = (ConfirmLauncher) arguments.get("launcher");
      // Writes the launcher as Parcelable when its class implements Parcelable, otherwise as
      // Serializable; a class with neither raises UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ConfirmLauncher.class) || launcher == null) {
        __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ConfirmLauncher.class)) {
        __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ConfirmLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      ConfirmLauncher launcher = (ConfirmLauncher) arguments.get("launcher");
      // Uses the same type choice as toBundle, keeping the launcher's stored form identical across
      // both outputs.
      if (Parcelable.class.isAssignableFrom(ConfirmLauncher.class) || launcher == null) {
        __outSavedStateHandle.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ConfirmLauncher.class)) {
        __outSavedStateHandle.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ConfirmLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ConfirmFragmentArgs that = (ConfirmFragmentArgs) object;
    // An instance without the key is never equal to one with it, whatever the launchers compare
    // as.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Starts from 1 and adds the launcher's hash, so a launcher hashing to 7 yields 31 * 1 + 7 =
    // 38, and the result is consistent with equals.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ConfirmFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Builds or modifies confirm args; null launchers are refused by the constructor and by
   * setLauncher, and build hands a copy of the map to the new instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ConfirmFragmentArgs original) {
      // Copies the original's entries so that changes made here do not reach the original object.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ConfirmLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ConfirmFragmentArgs build() {
      ConfirmFragmentArgs result = new ConfirmFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull ConfirmLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ConfirmLauncher getLauncher() {
      return (ConfirmLauncher) arguments.get("launcher");
    }
  }
}

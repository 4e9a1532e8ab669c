/*
 * Holds the single required launcher argument for the QR setup screen and converts it to and from
 * a Bundle or a SavedStateHandle. Both readers reject a missing key or a null value, and both
 * writers use the same "launcher" key that the readers expect. The Builder starts either from an
 * existing instance or from a launcher, lets the launcher be replaced, and copies its map into
 * each new instance it builds. equals and hashCode depend only on the launcher.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.qr;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher;

public class EsimSetupByQrFragmentArgs implements NavArgs {
  /**
   * Every path that fills this map stores a non-null launcher under "launcher" or throws, which is
   * why getLauncher can be marked non-null.
   */
  private final HashMap arguments = new HashMap();

  private EsimSetupByQrFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EsimSetupByQrFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EsimSetupByQrFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EsimSetupByQrFragmentArgs __result = new EsimSetupByQrFragmentArgs();
    // Gives the bundle this class's loader so the stored launcher object can be recreated when it
    // is read.
    bundle.setClassLoader(EsimSetupByQrFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Decided by the declared type; if it is neither Parcelable nor Serializable, the argument
      // cannot be read from any bundle.
      if (Parcelable.class.isAssignableFrom(EsimSetUpPageLauncher.class) || Serializable.class.isAssignableFrom(EsimSetUpPageLauncher.class)) {
        EsimSetUpPageLauncher launcher = (EsimSetUpPageLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(EsimSetUpPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The argument has no default value, so a missing key is an error rather than an empty
      // result.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EsimSetupByQrFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EsimSetupByQrFragmentArgs __result = new EsimSetupByQrFragmentArgs();
    // Applies the same missing-key and null checks as fromBundle, reading the value straight from
    // the handle.
    if (savedStateHandle.contains("launcher")) {
      EsimSetUpPageLauncher launcher = (EsimSetUpPageLauncher) savedStateHandle.get("launcher");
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
  public EsimSetUpPageLauncher getLauncher() {
    return (EsimSetUpPageLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      EsimSetUpPageLauncher launcher = (EsimSetUpPageLauncher) arguments.get("launcher");
      // The write form is chosen from the declared type, as in fromBundle, and the value goes
      // under the same key that fromBundle reads.
      if (Parcelable.class.isAssignableFrom(EsimSetUpPageLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(EsimSetUpPageLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(EsimSetUpPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      EsimSetUpPageLauncher launcher = (EsimSetUpPageLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(EsimSetUpPageLauncher.class) || launcher == null) {
        // Stores the value under the key fromSavedStateHandle reads, so the argument can be read
        // back from this handle.
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(EsimSetUpPageLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(EsimSetUpPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    EsimSetupByQrFragmentArgs that = (EsimSetupByQrFragmentArgs) object;
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Compares the launchers with their own equals and treats two nulls as equal.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a launcher with hash h the result is 31+h; with no launcher it is 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EsimSetupByQrFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull EsimSetupByQrFragmentArgs original) {
      // Starts from a copy of the other instance's map, so setLauncher here leaves original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EsimSetUpPageLauncher launcher) {
      // Rejects null so that no built instance can hold a null launcher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public EsimSetupByQrFragmentArgs build() {
      // Each call copies the current map, so building twice gives two independent instances.
      EsimSetupByQrFragmentArgs result = new EsimSetupByQrFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings({"unchecked", "GrazieInspection"})
    @NonNull
    public Builder setLauncher(@NonNull EsimSetUpPageLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier launcher, including one copied from an original instance.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EsimSetUpPageLauncher getLauncher() {
      return (EsimSetUpPageLauncher) arguments.get("launcher");
    }
  }
}

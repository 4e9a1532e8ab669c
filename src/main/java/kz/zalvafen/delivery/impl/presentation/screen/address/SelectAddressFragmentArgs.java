/*
 * Holds the one required "launcher" argument of the address screen in a map under the key
 * "launcher". Instances are made only by fromBundle, fromSavedStateHandle or Builder.build, and
 * each of these rejects a missing or null launcher. toBundle and toSavedStateHandle write the
 * launcher back under the same key, choosing Parcelable or Serializable storage from the launcher
 * type. equals and hashCode depend on the launcher alone.
 */
package kz.zalvafen.delivery.impl.presentation.screen.address;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SelectAddressFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SelectAddressFragmentArgs() {
  }

  /**
   * Copies the builder's map instead of keeping it, so changes made to the builder after build do
   * not reach this instance.
   */
  private SelectAddressFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectAddressFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectAddressFragmentArgs __result = new SelectAddressFragmentArgs();
    // Sets this class's loader on the bundle before reading, so a launcher class from this module
    // can be found when the bundle is unparcelled.
    bundle.setClassLoader(SelectAddressFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      SelectAddressLauncher launcher;
      // The test is on the declared launcher type, not on the stored value; a value of some other
      // type under the key fails the cast with ClassCastException.
      if (Parcelable.class.isAssignableFrom(SelectAddressLauncher.class) || Serializable.class.isAssignableFrom(SelectAddressLauncher.class)) {
        launcher = (SelectAddressLauncher) bundle.get("launcher");
      } else {
        throw new UnsupportedOperationException(SelectAddressLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is refused here, and a missing key is refused in the
      // else branch, so a returned instance always holds a launcher.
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
  public static SelectAddressFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SelectAddressFragmentArgs __result = new SelectAddressFragmentArgs();
    // No class loader or type test is applied on this path; the stored object is cast as it is.
    if (savedStateHandle.contains("launcher")) {
      SelectAddressLauncher launcher;
      launcher = (SelectAddressLauncher) savedStateHandle.get("launcher");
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
  public SelectAddressLauncher getLauncher() {
    // Null only when the map lacks the key, which none of the ways to create an instance allow.
    return (SelectAddressLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("launcher")) {
      SelectAddressLauncher launcher = (SelectAddressLauncher) arguments.get("launcher");
      // Parcelable wins when the type implements both interfaces. Either way the value goes under
      // the key fromBundle reads, so fromBundle(toBundle()) gets the same launcher back.
      if (Parcelable.class.isAssignableFrom(SelectAddressLauncher.class) || launcher == null) {
        __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SelectAddressLauncher.class)) {
        __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SelectAddressLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      SelectAddressLauncher launcher = (SelectAddressLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(SelectAddressLauncher.class) || launcher == null) {
        // Uses the same storage choice as toBundle, written into a fresh SavedStateHandle that
        // fromSavedStateHandle can read.
        __outSavedStateHandle.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SelectAddressLauncher.class)) {
        __outSavedStateHandle.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SelectAddressLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SelectAddressFragmentArgs that = (SelectAddressFragmentArgs) object;
    // Key presence is compared first, then the launchers by their own equals.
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
    // Example: a launcher with hashCode 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectAddressFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull SelectAddressLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public Builder(@NonNull SelectAddressFragmentArgs original) {
      // Copies the entries of an existing instance, so setLauncher on this builder replaces the
      // launcher without touching the original.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SelectAddressFragmentArgs build() {
      SelectAddressFragmentArgs result = new SelectAddressFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull SelectAddressLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Putting under the same key replaces the old value, so the map keeps one entry; returning
      // this lets calls be chained.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectAddressLauncher getLauncher() {
      return (SelectAddressLauncher) arguments.get("launcher");
    }
  }
}

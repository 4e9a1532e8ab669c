/*
 * Moves the payment type dialog's launcher between a Bundle or SavedStateHandle and a typed
 * object, and back again. fromBundle and fromSavedStateHandle read and check the "launcher" entry.
 * The Builder creates or edits one, and getLauncher reads it. toBundle and toSavedStateHandle
 * write it out under the same key. Each instance fills its own private arguments map once when it
 * is made, and no method changes it afterwards.
 */
package kz.zalvafen.payment.impl.presentation.screen.select;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher;

/**
 * Typed view of the one required "launcher" argument of the payment type choice dialog. Every shown
 * way of making an instance either stores a non-null launcher or throws, so getLauncher does not
 * return null for such instances.
 */
public class SelectPaymentTypeDialogArgs implements NavArgs {
  /**
   * Keyed by argument name; the only key used is "launcher".
   */
  private final HashMap arguments = new HashMap();

  private SelectPaymentTypeDialogArgs() {
  }

  private SelectPaymentTypeDialogArgs(HashMap argumentsMap) {
    // putAll copies the Builder's map, so later setLauncher calls on that Builder do not reach
    // this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectPaymentTypeDialogArgs fromBundle(@NonNull Bundle bundle) {
    SelectPaymentTypeDialogArgs result = new SelectPaymentTypeDialogArgs();
    // The class loader is set first so that a parcelled launcher inside the bundle can be rebuilt
    // with this module's classes.
    bundle.setClassLoader(SelectPaymentTypeDialogArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      SelectPaymentTypeLauncher launcher;
      // The check looks at the declared launcher type, not the stored value; the entry is read
      // only once it passes. A value of another type throws ClassCastException at the cast.
      if (Parcelable.class.isAssignableFrom(SelectPaymentTypeLauncher.class) || Serializable.class.isAssignableFrom(SelectPaymentTypeLauncher.class)) {
        launcher = (SelectPaymentTypeLauncher) bundle.get("launcher");
      } else {
        throw new UnsupportedOperationException(SelectPaymentTypeLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected just like a missing key, with its own
      // message.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("launcher", launcher);
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectPaymentTypeDialogArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SelectPaymentTypeDialogArgs result = new SelectPaymentTypeDialogArgs();
    if (savedStateHandle.contains("launcher")) {
      SelectPaymentTypeLauncher launcher;
      // Read without the declared-type check that fromBundle makes. The generic get infers
      // SelectPaymentTypeLauncher, so a stored value of another type throws ClassCastException at
      // this assignment.
      launcher = savedStateHandle.get("launcher");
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
  public SelectPaymentTypeLauncher getLauncher() {
    // Returns the stored entry cast back from Object.
    return (SelectPaymentTypeLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      SelectPaymentTypeLauncher launcher = (SelectPaymentTypeLauncher) arguments.get("launcher");
      // Parcelable launcher types, and a null value, go to putParcelable; otherwise a Serializable
      // type goes to putSerializable. Any other type throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(SelectPaymentTypeLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SelectPaymentTypeLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SelectPaymentTypeLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      SelectPaymentTypeLauncher launcher = (SelectPaymentTypeLauncher) arguments.get("launcher");
      // Mirrors toBundle's order, Parcelable first and then Serializable, and writes to the
      // SavedStateHandle under the same key.
      if (Parcelable.class.isAssignableFrom(SelectPaymentTypeLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SelectPaymentTypeLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SelectPaymentTypeLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SelectPaymentTypeDialogArgs that = (SelectPaymentTypeDialogArgs)object;
    // Differing presence of the key makes the args unequal before the launchers are looked at.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Launchers are compared by equals, and both null counts as equal.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a launcher whose hash is 7, the result is 31 * 1 + 7 = 38; a null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectPaymentTypeDialogArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SelectPaymentTypeLauncher launcher) {
      // The required launcher is taken at construction, so a Builder made this way can build at
      // once.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SelectPaymentTypeDialogArgs original) {
      // Copies the original's map, so edits to this Builder leave the original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SelectPaymentTypeDialogArgs build() {
      // Each call gives a new instance with a copy of the current map; two calls give two distinct
      // args that are equal to each other.
      SelectPaymentTypeDialogArgs result = new SelectPaymentTypeDialogArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull SelectPaymentTypeLauncher launcher) {
      // null is rejected before the map is touched, so a failed call leaves the earlier launcher
      // in place.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      // Returns this Builder so that calls can be chained.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectPaymentTypeLauncher getLauncher() {
      return (SelectPaymentTypeLauncher) arguments.get("launcher");
    }
  }
}

/*
 * Carries the one required navigation argument, a non-null SelectSimTypeLauncher kept under the
 * key "launcher", for the dialog that reads it. Incoming arguments come from a Bundle through
 * fromBundle or from a SavedStateHandle through fromSavedStateHandle, and both throw when the key
 * is absent or null. Code that opens the dialog can build an instance with Builder and turn it
 * into a Bundle or SavedStateHandle with toBundle or toSavedStateHandle. The two write methods
 * store the launcher as Parcelable or Serializable depending on its declared type.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.sim;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.setup.sim.api.presentation.screen.sim.SelectSimTypeLauncher;

public class SelectSimTypeDialogArgs implements NavArgs {
  /**
   * Maps argument names to values. "launcher" is the only key ever stored, so the map has at most
   * one entry.
   */
  private final HashMap arguments = new HashMap();

  private SelectSimTypeDialogArgs() {
  }

  /**
   * Used only by Builder.build. It copies entries so the new instance owns its map apart from the
   * builder's.
   */
  private SelectSimTypeDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectSimTypeDialogArgs fromBundle(@NonNull Bundle bundle) {
    SelectSimTypeDialogArgs __result = new SelectSimTypeDialogArgs();
    // The class loader must be set before the value is read, or the bundle cannot rebuild a
    // launcher of an app-defined class from its parceled form.
    bundle.setClassLoader(SelectSimTypeDialogArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Depends only on the declared type, not on the stored value, so it either fails on every
      // call or on none. A failure throws UnsupportedOperationException before anything is read.
      if (!Parcelable.class.isAssignableFrom(SelectSimTypeLauncher.class) && !Serializable.class.isAssignableFrom(SelectSimTypeLauncher.class)) {
        throw new UnsupportedOperationException(SelectSimTypeLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key present with a null value reaches this line and is rejected by the null check that
      // follows.
      SelectSimTypeLauncher launcher = (SelectSimTypeLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // The launcher has no default value, so an absent key cannot be filled in and the read fails
      // instead.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectSimTypeDialogArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SelectSimTypeDialogArgs __result = new SelectSimTypeDialogArgs();
    // Checks presence and null exactly as fromBundle does, but without the class loader step or
    // the declared-type check.
    if (savedStateHandle.contains("launcher")) {
      SelectSimTypeLauncher launcher = (SelectSimTypeLauncher) savedStateHandle.get("launcher");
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
  public SelectSimTypeLauncher getLauncher() {
    // Could return null only when the map is empty. Each factory and the Builder store a non-null
    // launcher before an instance escapes.
    return (SelectSimTypeLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      SelectSimTypeLauncher launcher = (SelectSimTypeLauncher) arguments.get("launcher");
      // The Parcelable branch is tried first and also takes a null launcher, because casting null
      // passes and a null is stored under the key. If the type is not Parcelable but is
      // Serializable, putSerializable is used; if it is neither, the call throws.
      if (Parcelable.class.isAssignableFrom(SelectSimTypeLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SelectSimTypeLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SelectSimTypeLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same branch order as toBundle, writing into a new SavedStateHandle under the key
    // that fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      SelectSimTypeLauncher launcher = (SelectSimTypeLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(SelectSimTypeLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SelectSimTypeLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SelectSimTypeLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SelectSimTypeDialogArgs that = (SelectSimTypeDialogArgs) object;
    // Equality needs matching presence of the entry and launchers equal by equals. Two absent or
    // null launchers count as equal.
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
    // The hash depends on the launcher alone, matching equals. A launcher hash of 12 gives 31 * 1
    // + 12 = 43, and a missing launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectSimTypeDialogArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Starts either from a copy of existing arguments or from a launcher that must not be null, so
   * the map passed to build already holds a launcher.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(SelectSimTypeDialogArgs original) {
      // Copies the map entries but not the launcher object, so the copy shares the original's
      // launcher while later changes affect only this builder.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SelectSimTypeLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public SelectSimTypeDialogArgs build() {
      SelectSimTypeDialogArgs result = new SelectSimTypeDialogArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull SelectSimTypeLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectSimTypeLauncher getLauncher() {
      return (SelectSimTypeLauncher) arguments.get("launcher");
    }
  }
}

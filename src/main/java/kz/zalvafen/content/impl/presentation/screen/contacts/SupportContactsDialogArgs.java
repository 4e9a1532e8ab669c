/*
 * Carries the single required "launcher" argument for a support-contacts dialog between its Bundle
 * or SavedStateHandle form and a typed object. fromBundle and fromSavedStateHandle validate the
 * value and load it into the private map, getLauncher reads it back, and toBundle and
 * toSavedStateHandle write it out again. Builder assembles an instance in code and copies its map
 * into the new object on build. Every path uses the same "launcher" key string, so renaming it
 * means changing each one.
 */
package kz.zalvafen.content.impl.presentation.screen.contacts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.content.api.presentation.screen.contacts.SupportContactsLauncher;

public class SupportContactsDialogArgs implements NavArgs {
  /**
   * Holds argument values by name. Only "launcher" is ever put, and every put in this file rejects
   * null, so an instance from any path here has a non-null launcher.
   */
  @NonNull
  private final HashMap arguments = new HashMap();

  /**
   * Left empty for fromBundle and fromSavedStateHandle, which fill the map before returning or
   * else throw.
   */
  @SuppressWarnings("unused")
  private SupportContactsDialogArgs() {
  }

  /**
   * Copies the entries instead of keeping the Builder's map, so later Builder changes do not reach
   * an instance already built.
   */
  private SupportContactsDialogArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SupportContactsDialogArgs fromBundle(@NonNull Bundle bundle) {
    SupportContactsDialogArgs __result = new SupportContactsDialogArgs();
    // Sets the loader the Bundle uses when it unparcels its values, so the launcher's class
    // resolves through this class's loader.
    bundle.setClassLoader(SupportContactsDialogArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checks the declared launcher type, not the value. If that type implements neither
      // Parcelable nor Serializable, the read fails here before the cast.
      if (!Parcelable.class.isAssignableFrom(SupportContactsLauncher.class) && !Serializable.class.isAssignableFrom(SupportContactsLauncher.class)) {
        throw new UnsupportedOperationException(SupportContactsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      SupportContactsLauncher launcher;
      launcher = (SupportContactsLauncher) bundle.get("launcher");
      // A key that is present with a null value is rejected the same way as a missing key.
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
  public static SupportContactsDialogArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SupportContactsDialogArgs __result = new SupportContactsDialogArgs();
    // Unlike fromBundle, this sets no class loader and does no type check. It only requires that
    // the key is present and non-null.
    if (savedStateHandle.contains("launcher")) {
      SupportContactsLauncher launcher;
      launcher = (SupportContactsLauncher) savedStateHandle.get("launcher");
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
  public SupportContactsLauncher getLauncher() {
    return (SupportContactsLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Parcelable wins: a type that implements both interfaces is written with putParcelable, and
    // only a Serializable-only type uses putSerializable.
    if (arguments.containsKey("launcher")) {
      SupportContactsLauncher launcher = (SupportContactsLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(SupportContactsLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SupportContactsLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SupportContactsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      SupportContactsLauncher launcher = (SupportContactsLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(SupportContactsLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SupportContactsLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SupportContactsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SupportContactsDialogArgs that = (SupportContactsDialogArgs) object;
    // Instances are equal when both have or both lack the key and their launchers are equal by
    // equals, with null matching null.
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
    // For example, a launcher whose hashCode is 5 gives 31 * 1 + 5 = 36. With no launcher the
    // result is 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SupportContactsDialogArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * The launcher is required up front, so build never returns an instance without one.
   */
  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull SupportContactsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public Builder(@NonNull SupportContactsDialogArgs original) {
      // Copies the original's entries, so calling setLauncher here leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SupportContactsDialogArgs build() {
      SupportContactsDialogArgs result = new SupportContactsDialogArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull SupportContactsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SupportContactsLauncher getLauncher() {
      return (SupportContactsLauncher) arguments.get("launcher");
    }
  }
}

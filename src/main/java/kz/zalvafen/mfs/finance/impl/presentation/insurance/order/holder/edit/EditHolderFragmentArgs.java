/*
 * Holds the edit-holder screen's single required "launcher" argument and converts it between a
 * Bundle, a SavedStateHandle and a typed getter. The two static readers check that the key exists
 * and that its value is non-null, then store it in a private map. toBundle and toSavedStateHandle
 * write the same key back out. Builder collects a launcher in its own map, and build copies that
 * map into a fresh instance. Because both constructors are private, instances come only from the
 * readers or from Builder, and each of these either stores a non-null launcher or throws.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class EditHolderFragmentArgs implements NavArgs {
  /**
   * Maps argument names to values, with "launcher" as the only entry; values are cast back to
   * EditHolderLauncher on every read.
   */
  private final HashMap arguments = new HashMap();

  private EditHolderFragmentArgs() {
  }

  /**
   * Takes a copy of the given entries, so changes made on the Builder after build do not affect
   * this instance.
   */
  private EditHolderFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static EditHolderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditHolderFragmentArgs __result = new EditHolderFragmentArgs();
    // Must come before the read so that a parcelled launcher is rebuilt with this app's classes.
    bundle.setClassLoader(EditHolderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // This is a type-level check made before the value is read; it throws if EditHolderLauncher
      // is neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(EditHolderLauncher.class) && !Serializable.class.isAssignableFrom(EditHolderLauncher.class)) {
        throw new UnsupportedOperationException(EditHolderLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      EditHolderLauncher launcher = (EditHolderLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // The key is required and has no default, so its absence is an error rather than an empty
      // result.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static EditHolderFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EditHolderFragmentArgs __result = new EditHolderFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // The object is taken from the handle and cast; no type check like the one in fromBundle is
      // made here.
      EditHolderLauncher launcher = (EditHolderLauncher) savedStateHandle.get("launcher");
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
  public EditHolderLauncher getLauncher() {
    // Non-null in practice because each creation path has already put a non-null launcher here.
    return (EditHolderLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      EditHolderLauncher launcher = (EditHolderLauncher) arguments.get("launcher");
      // The declared type picks the branch. A null launcher falls here too, since null casts to
      // Parcelable without error.
      if (Parcelable.class.isAssignableFrom(EditHolderLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(EditHolderLauncher.class)) {
        // Only taken when the type is Serializable and not Parcelable.
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(EditHolderLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same branch rules as toBundle, but writes into a new SavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      EditHolderLauncher launcher = (EditHolderLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(EditHolderLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(EditHolderLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(EditHolderLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    EditHolderFragmentArgs that = (EditHolderFragmentArgs) object;
    // A difference in key presence makes the instances unequal before any launcher is compared.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Uses the launcher's equals, and treats two null launchers as equal.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, a launcher hash of 7 yields 31 * 1 + 7 = 38; a null launcher yields 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditHolderFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Builds instances from a launcher, or from a copy of an existing instance when one value needs
   * changing.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(EditHolderFragmentArgs original) {
      // Copies the map entries only, so the launcher object is shared with original.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull EditHolderLauncher launcher) {
      // The @NonNull annotation does not enforce anything at runtime, so null is rejected
      // explicitly.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EditHolderFragmentArgs build() {
      EditHolderFragmentArgs result = new EditHolderFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull EditHolderLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces any launcher that was copied in from an original.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EditHolderLauncher getLauncher() {
      return (EditHolderLauncher) arguments.get("launcher");
    }
  }
}

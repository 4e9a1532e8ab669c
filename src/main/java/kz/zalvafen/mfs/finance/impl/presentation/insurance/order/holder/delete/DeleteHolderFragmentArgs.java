/*
 * Carries the edit-free delete-holder screen's one required argument, "launcher", between
 * navigation's Bundle and SavedStateHandle forms and a typed getter. fromBundle and
 * fromSavedStateHandle read the key, reject a missing or null value, and store it in a private
 * map; toBundle and toSavedStateHandle write it back under the same key. Builder fills its own
 * map, and build copies that map into a new instance, which is not changed afterwards. The
 * constructors are private, so each instance comes from one of the two readers or from Builder,
 * and each of those paths stores a non-null launcher or throws.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.delete;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class DeleteHolderFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name and holding only "launcher"; the map is raw, so every read casts the
   * value back to DeleteHolderLauncher.
   */
  private final HashMap arguments = new HashMap();

  private DeleteHolderFragmentArgs() {
  }

  /**
   * Copies the entries, so later calls on the Builder that supplied the map do not reach the built
   * instance.
   */
  private DeleteHolderFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DeleteHolderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DeleteHolderFragmentArgs __result = new DeleteHolderFragmentArgs();
    // Set before any read so that a launcher stored in parcelled form can be rebuilt with this
    // app's classes rather than a default class loader.
    bundle.setClassLoader(DeleteHolderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checks the declared type, not the stored value, and fails before reading if the type can
      // be stored in neither form.
      if (!Parcelable.class.isAssignableFrom(DeleteHolderLauncher.class) && !Serializable.class.isAssignableFrom(DeleteHolderLauncher.class)) {
        throw new UnsupportedOperationException(DeleteHolderLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      DeleteHolderLauncher launcher = (DeleteHolderLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // There is no default value, so a bundle without the key cannot produce arguments.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DeleteHolderFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DeleteHolderFragmentArgs __result = new DeleteHolderFragmentArgs();
    // The handle holds the object as is, so the value is cast directly without the
    // Parcelable/Serializable type check that fromBundle makes.
    if (savedStateHandle.contains("launcher")) {
      DeleteHolderLauncher launcher = (DeleteHolderLauncher) savedStateHandle.get("launcher");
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
  public DeleteHolderLauncher getLauncher() {
    // Marked non-null because every path that creates an instance has already stored a non-null
    // launcher.
    return (DeleteHolderLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      DeleteHolderLauncher launcher = (DeleteHolderLauncher) arguments.get("launcher");
      // The branch depends on the declared type. A null launcher also takes this branch, because
      // casting null succeeds for any type.
      if (Parcelable.class.isAssignableFrom(DeleteHolderLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(DeleteHolderLauncher.class)) {
        // Reached only when the type is Serializable but not Parcelable.
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(DeleteHolderLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, but places the object into a new SavedStateHandle under the same key.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      DeleteHolderLauncher launcher = (DeleteHolderLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(DeleteHolderLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(DeleteHolderLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(DeleteHolderLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    DeleteHolderFragmentArgs that = (DeleteHolderFragmentArgs) object;
    // Key presence is compared first, so an instance without the key never equals one that has it.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Launchers are compared with their own equals; two null launchers count as equal.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, a launcher hashing to 5 gives 31 * 1 + 5 = 36, and a null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeleteHolderFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Creates instances from a fresh launcher, or copies an existing instance so one value can be
   * replaced.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(DeleteHolderFragmentArgs original) {
      // Only map entries are copied; the launcher object itself stays shared with original.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull DeleteHolderLauncher launcher) {
      // Checked at runtime because @NonNull is only an annotation and does not stop a caller from
      // passing null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeleteHolderFragmentArgs build() {
      DeleteHolderFragmentArgs result = new DeleteHolderFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull DeleteHolderLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any launcher copied from an original instance.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeleteHolderLauncher getLauncher() {
      return (DeleteHolderLauncher) arguments.get("launcher");
    }
  }
}

/*
 * Holds the one required "launcher" value for the delete-favorite screen in a map under the key
 * "launcher". It moves that value between this holder, a Bundle and a SavedStateHandle. fromBundle
 * and fromSavedStateHandle require the key and a non-null value, and throw
 * IllegalArgumentException otherwise. toBundle and toSavedStateHandle write the value back as
 * Parcelable or as Serializable, depending on the launcher type. Builder starts from a launcher or
 * from a copy of existing args, and equals, hashCode and toString look only at the launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.delete;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class DeleteFavoriteFragmentArgs implements NavArgs {
  /**
   * Raw map whose only key in this class is "launcher"; every read casts the value back to
   * DeleteFavoriteLauncher.
   */
  @NonNull
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; it is called only by fromBundle and fromSavedStateHandle, and each of
   * them either puts the launcher or throws.
   */
  @SuppressWarnings("unchecked")
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  private DeleteFavoriteFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  private DeleteFavoriteFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so the Builder that supplied argumentsMap
    // can keep changing without affecting it.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DeleteFavoriteFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DeleteFavoriteFragmentArgs __result = new DeleteFavoriteFragmentArgs();
    // The class loader is set before get so the bundle can rebuild the DeleteFavoriteLauncher
    // class when it unmarshals the value.
    bundle.setClassLoader(DeleteFavoriteFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Runtime type check: a value that is neither Parcelable nor Serializable cannot be read
      // from a Bundle, so that case throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(DeleteFavoriteLauncher.class) || Serializable.class.isAssignableFrom(DeleteFavoriteLauncher.class)) {
        DeleteFavoriteLauncher launcher = (DeleteFavoriteLauncher) bundle.get("launcher");
        // A key that is present but maps to null is rejected just like a missing key.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(DeleteFavoriteLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DeleteFavoriteFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DeleteFavoriteFragmentArgs __result = new DeleteFavoriteFragmentArgs();
    // Unlike fromBundle, no class loader or type check is used here; the generic get casts the
    // stored object on assignment.
    if (savedStateHandle.contains("launcher")) {
      DeleteFavoriteLauncher launcher = savedStateHandle.get("launcher");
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
  public DeleteFavoriteLauncher getLauncher() {
    // Never null for an instance of this class, because every creation path either stores a
    // non-null launcher or throws.
    return (DeleteFavoriteLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      DeleteFavoriteLauncher launcher = (DeleteFavoriteLauncher) arguments.get("launcher");
      // A null launcher would take the Parcelable branch and store null. Because the Parcelable
      // test comes first, a type that implements both interfaces is written as Parcelable.
      if (Parcelable.class.isAssignableFrom(DeleteFavoriteLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(DeleteFavoriteLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(DeleteFavoriteLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      DeleteFavoriteLauncher launcher = (DeleteFavoriteLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(DeleteFavoriteLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(DeleteFavoriteLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(DeleteFavoriteLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    DeleteFavoriteFragmentArgs that = (DeleteFavoriteFragmentArgs) object;
    // Key presence is compared first, so args that hold the key never equal args that lack it.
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
    // For a launcher whose hashCode is 5 the result is 31 * 1 + 5 = 36; a null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeleteFavoriteFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DeleteFavoriteFragmentArgs original) {
      // Copies the original's entries, so calling setLauncher on this builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DeleteFavoriteLauncher launcher) {
      // @NonNull is not enforced at runtime, so null is checked explicitly here.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public DeleteFavoriteFragmentArgs build() {
      // The constructor copies the map, so this builder can be changed and built again.
      DeleteFavoriteFragmentArgs result = new DeleteFavoriteFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull DeleteFavoriteLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces any launcher set earlier, including one copied from an original.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeleteFavoriteLauncher getLauncher() {
      return (DeleteFavoriteLauncher) arguments.get("launcher");
    }
  }
}

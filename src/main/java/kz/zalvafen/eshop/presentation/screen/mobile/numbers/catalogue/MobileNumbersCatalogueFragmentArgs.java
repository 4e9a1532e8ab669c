/*
 * Carries the single required launcher argument of the mobile numbers catalogue screen between a
 * navigation Bundle or SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle
 * read and validate the value, toBundle and toSavedStateHandle write it back under the same
 * "launcher" key, and Builder makes new or altered copies. All of them work on one map keyed by
 * "launcher". Every path that creates an instance either stores a non-null launcher or throws, so
 * getLauncher never returns null for a built object.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class MobileNumbersCatalogueFragmentArgs implements NavArgs {
  /**
   * Holds at most the "launcher" entry; the map is raw, so each read casts the value back to
   * MobileNumbersCatalogueLauncher.
   */
  private final HashMap arguments = new HashMap();

  private MobileNumbersCatalogueFragmentArgs() {
  }

  /**
   * Copies the entries so the builder's map and this object's map stay separate; the launcher
   * object itself is shared, not cloned.
   */
  private MobileNumbersCatalogueFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MobileNumbersCatalogueFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MobileNumbersCatalogueFragmentArgs __result = new MobileNumbersCatalogueFragmentArgs();
    // Sets the class loader before any read so the Bundle can rebuild the app's own launcher class
    // when it unparcels; the framework's default loader may not find that class.
    bundle.setClassLoader(MobileNumbersCatalogueFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checked on the declared type, not on the stored value: if the launcher class implemented
      // neither interface, a present key would still end in UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(MobileNumbersCatalogueLauncher.class) || Serializable.class.isAssignableFrom(MobileNumbersCatalogueLauncher.class)) {
        MobileNumbersCatalogueLauncher launcher = (MobileNumbersCatalogueLauncher) bundle.get("launcher");
        // A key that is present with a null value is rejected just like a missing key, which keeps
        // the non-null rule that getLauncher relies on.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(MobileNumbersCatalogueLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  public static MobileNumbersCatalogueFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MobileNumbersCatalogueFragmentArgs __result = new MobileNumbersCatalogueFragmentArgs();
    // Unlike fromBundle, no class loader is set and no Parcelable or Serializable check is made;
    // only the key and null checks apply to the value taken from the handle.
    if (savedStateHandle.contains("launcher")) {
      MobileNumbersCatalogueLauncher launcher;
      launcher = (MobileNumbersCatalogueLauncher) savedStateHandle.get("launcher");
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
  public MobileNumbersCatalogueLauncher getLauncher() {
    return (MobileNumbersCatalogueLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always true for built instances; an object without the key would give back an empty Bundle.
    if (arguments.containsKey("launcher")) {
      MobileNumbersCatalogueLauncher launcher = (MobileNumbersCatalogueLauncher) arguments.get("launcher");
      // Parcelable wins when the type implements both; the null case also lands here, and
      // Parcelable.class.cast(null) returns null rather than throwing.
      if (Parcelable.class.isAssignableFrom(MobileNumbersCatalogueLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(MobileNumbersCatalogueLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(MobileNumbersCatalogueLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      MobileNumbersCatalogueLauncher launcher = (MobileNumbersCatalogueLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(MobileNumbersCatalogueLauncher.class) || launcher == null) {
        // Mirrors toBundle, so a handle written here can be read back by fromSavedStateHandle
        // under the same key.
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(MobileNumbersCatalogueLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(MobileNumbersCatalogueLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    MobileNumbersCatalogueFragmentArgs that = (MobileNumbersCatalogueFragmentArgs) object;
    // Key presence is compared first, so an object holding the key and one without it are unequal
    // even if both launchers are null.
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
    // With launcher hash h the result is 31 * 1 + h; for example h = 5 gives 36. Equal objects get
    // equal hashes because equals compares the same launcher.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MobileNumbersCatalogueFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  @SuppressWarnings("unused")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so setLauncher on this builder never
     * changes that instance.
     */
    public Builder(@NonNull MobileNumbersCatalogueFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MobileNumbersCatalogueLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public MobileNumbersCatalogueFragmentArgs build() {
      // The constructor copies the map again, so later setLauncher calls on this builder do not
      // reach objects already built.
      MobileNumbersCatalogueFragmentArgs result = new MobileNumbersCatalogueFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull MobileNumbersCatalogueLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MobileNumbersCatalogueLauncher getLauncher() {
      return (MobileNumbersCatalogueLauncher) arguments.get("launcher");
    }
  }
}

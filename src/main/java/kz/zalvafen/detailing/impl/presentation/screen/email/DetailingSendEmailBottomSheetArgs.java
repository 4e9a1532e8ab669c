/*
 * Carries the single required "launcher" argument of the email bottom sheet in a map under the key
 * "launcher", and moves it to and from a Bundle or a SavedStateHandle. The two static factories
 * read that key, reject a missing or null value with IllegalArgumentException, and fill a fresh
 * instance. The Builder either starts from a non-null launcher or copies an existing instance, and
 * build() hands its map to the private constructor. Equality, hashing and toString depend only on
 * the launcher value.
 */
package kz.zalvafen.detailing.impl.presentation.screen.email;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.detailing.impl.presentation.navigation.DetailingSendToNewEmailLauncher;

public class DetailingSendEmailBottomSheetArgs implements NavArgs {
  /**
   * The only state of an instance; every method reads and writes it through the literal key
   * "launcher", so a change to that key must be made in all of them.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factories, which put the launcher into the map after checking it.
   */
  private DetailingSendEmailBottomSheetArgs() {
  }

  @SuppressWarnings("unchecked")
  private DetailingSendEmailBottomSheetArgs(HashMap argumentsMap) {
    // Copies the Builder's entries, so later setLauncher calls on the same Builder do not change
    // an instance that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DetailingSendEmailBottomSheetArgs fromBundle(@NonNull Bundle bundle) {
    DetailingSendEmailBottomSheetArgs __result = new DetailingSendEmailBottomSheetArgs();
    // Lets the bundle load the launcher's class when it unmarshals the stored value.
    bundle.setClassLoader(DetailingSendEmailBottomSheetArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checks the declared launcher type, not the stored object; if the type is neither
      // Parcelable nor Serializable, the call throws even when the key is present.
      if (Parcelable.class.isAssignableFrom(DetailingSendToNewEmailLauncher.class) || Serializable.class.isAssignableFrom(DetailingSendToNewEmailLauncher.class)) {
        // A value of another type stored under "launcher" fails here with ClassCastException.
        DetailingSendToNewEmailLauncher launcher = (DetailingSendToNewEmailLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(DetailingSendToNewEmailLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default value, so a bundle without the key cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DetailingSendEmailBottomSheetArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DetailingSendEmailBottomSheetArgs __result = new DetailingSendEmailBottomSheetArgs();
    // Unlike fromBundle, this path sets no class loader and makes no Parcelable or Serializable
    // check before the cast.
    if (savedStateHandle.contains("launcher")) {
      DetailingSendToNewEmailLauncher launcher = (DetailingSendToNewEmailLauncher) savedStateHandle.get("launcher");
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
  public DetailingSendToNewEmailLauncher getLauncher() {
    // Instances come only from the factories or the Builder, and both put a non-null launcher into
    // the map, so this does not return null.
    return (DetailingSendToNewEmailLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      DetailingSendToNewEmailLauncher launcher = (DetailingSendToNewEmailLauncher) arguments.get("launcher");
      // The storage method is chosen from the declared type, so a Parcelable launcher is always
      // written with putParcelable.
      if (Parcelable.class.isAssignableFrom(DetailingSendToNewEmailLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(DetailingSendToNewEmailLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(DetailingSendToNewEmailLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Without the key the returned handle stays empty.
    if (arguments.containsKey("launcher")) {
      DetailingSendToNewEmailLauncher launcher = (DetailingSendToNewEmailLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(DetailingSendToNewEmailLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(DetailingSendToNewEmailLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(DetailingSendToNewEmailLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    DetailingSendEmailBottomSheetArgs that = (DetailingSendEmailBottomSheetArgs) object;
    // Key presence is compared before the values, so two instances differ when only one of them
    // holds the key.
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
    // Seeded with 1 and using only the launcher, matching equals: a launcher hash of 5 gives 31 *
    // 1 + 5 = 36, and a null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DetailingSendEmailBottomSheetArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull DetailingSendToNewEmailLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DetailingSendEmailBottomSheetArgs original) {
      // Copies the original's entries, so setLauncher on this Builder leaves the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public DetailingSendEmailBottomSheetArgs build() {
      DetailingSendEmailBottomSheetArgs result = new DetailingSendEmailBottomSheetArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull DetailingSendToNewEmailLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DetailingSendToNewEmailLauncher getLauncher() {
      return (DetailingSendToNewEmailLauncher) arguments.get("launcher");
    }
  }
}

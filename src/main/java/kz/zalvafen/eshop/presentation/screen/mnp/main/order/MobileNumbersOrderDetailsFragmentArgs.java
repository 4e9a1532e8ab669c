/*
 * Carries the single required launcher argument of the order-details screen between navigation
 * storage formats and typed code. fromBundle and fromSavedStateHandle read the value under the key
 * "launcher" into a private map and reject a missing key or a null value. toBundle and
 * toSavedStateHandle write it back under the same key, so that string must match on both sides.
 * The nested Builder fills its own map and hands it to the private map constructor, which copies
 * it, so later Builder changes never reach an instance already built; equals, hashCode and
 * toString all depend on that one entry.
 */
package kz.zalvafen.eshop.presentation.screen.mnp.main.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class MobileNumbersOrderDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only the "launcher" key is written, and every shown write path
   * rejects null first, so an instance from any factory or the Builder holds a non-null launcher.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static factories, which fill the map right after creating the instance or
   * throw.
   */
  private MobileNumbersOrderDetailsFragmentArgs() {
  }

  /**
   * Copies the Builder's entries so the new instance does not share the Builder's map.
   */
  private MobileNumbersOrderDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MobileNumbersOrderDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MobileNumbersOrderDetailsFragmentArgs __result = new MobileNumbersOrderDetailsFragmentArgs();
    // Sets this class's loader before any read so a launcher stored as a Parcelable of an app
    // class can be rebuilt from the bundle.
    bundle.setClassLoader(MobileNumbersOrderDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Tests the declared launcher type, not the stored value, so the branch is the same on every
      // call; a type that is neither Parcelable nor Serializable fails with
      // UnsupportedOperationException even when the key is present.
      if (Parcelable.class.isAssignableFrom(MobileNumbersOrderDetailsLauncher.class) || Serializable.class.isAssignableFrom(MobileNumbersOrderDetailsLauncher.class)) {
        // bundle.get returns the value whether it was stored with putParcelable or
        // putSerializable, so one cast covers both forms.
        MobileNumbersOrderDetailsLauncher launcher = (MobileNumbersOrderDetailsLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(MobileNumbersOrderDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MobileNumbersOrderDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MobileNumbersOrderDetailsFragmentArgs __result = new MobileNumbersOrderDetailsFragmentArgs();
    // No class loader or type test here: the handle already holds objects, so only presence and
    // non-null are checked before storing.
    if (savedStateHandle.contains("launcher")) {
      MobileNumbersOrderDetailsLauncher launcher = (MobileNumbersOrderDetailsLauncher) savedStateHandle.get("launcher");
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
  public MobileNumbersOrderDetailsLauncher getLauncher() {
    // No null check needed: every path that fills the map has already rejected null.
    return (MobileNumbersOrderDetailsLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An absent key yields an empty Bundle rather than an exception.
    if (arguments.containsKey("launcher")) {
      MobileNumbersOrderDetailsLauncher launcher = (MobileNumbersOrderDetailsLauncher) arguments.get("launcher");
      // Parcelable is preferred when the type implements both interfaces; a null launcher also
      // takes this branch and is written as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(MobileNumbersOrderDetailsLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(MobileNumbersOrderDetailsLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(MobileNumbersOrderDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same key and branch order as toBundle, so fromSavedStateHandle can read the result
    // back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      MobileNumbersOrderDetailsLauncher launcher = (MobileNumbersOrderDetailsLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(MobileNumbersOrderDetailsLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(MobileNumbersOrderDetailsLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(MobileNumbersOrderDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    MobileNumbersOrderDetailsFragmentArgs that = (MobileNumbersOrderDetailsFragmentArgs) object;
    // Compares key presence first, so an instance without the entry differs from one holding a
    // null launcher, which getLauncher alone could not tell apart.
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
    // With launcher hash h the result is 31 * 1 + h, i.e. 31 + h, or 31 for a null launcher, so
    // equal launchers give equal hashes as equals requires.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MobileNumbersOrderDetailsFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Lets callers change the launcher before building; its map is filled either from an existing
   * instance or from a required non-null launcher.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies entries, so setLauncher on this Builder leaves original unchanged.
     */
    public Builder(MobileNumbersOrderDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull MobileNumbersOrderDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public MobileNumbersOrderDetailsFragmentArgs build() {
      // Each build copies the current map, so a Builder can be reused after setLauncher without
      // altering instances built earlier.
      MobileNumbersOrderDetailsFragmentArgs result = new MobileNumbersOrderDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull MobileNumbersOrderDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MobileNumbersOrderDetailsLauncher getLauncher() {
      return (MobileNumbersOrderDetailsLauncher) arguments.get("launcher");
    }
  }
}

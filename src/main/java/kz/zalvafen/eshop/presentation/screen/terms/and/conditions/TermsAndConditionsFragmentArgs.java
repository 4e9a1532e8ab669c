/*
 * Holds the single required "launcher" argument for the terms-and-conditions screen in a map, and
 * converts it to and from a Bundle or a SavedStateHandle. Values come in through fromBundle,
 * fromSavedStateHandle or a Builder. Each of these rejects a missing or null launcher with
 * IllegalArgumentException, so instances made through them carry a non-null launcher. toBundle and
 * toSavedStateHandle write the launcher back under the same "launcher" key, choosing Parcelable or
 * Serializable storage from the launcher's declared type. equals and hashCode look only at that
 * one entry.
 */
package kz.zalvafen.eshop.presentation.screen.terms.and.conditions;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class TermsAndConditionsFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private TermsAndConditionsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TermsAndConditionsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later changes to the builder's map do
    // not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TermsAndConditionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TermsAndConditionsFragmentArgs __result = new TermsAndConditionsFragmentArgs();
    // Sets the class loader before reading, so that the launcher's class can be resolved when the
    // bundle unparcels its value.
    bundle.setClassLoader(TermsAndConditionsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // This checks the declared class, not the stored value, so it throws only when the launcher
      // type is neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(TermsAndConditionsLauncher.class) &&
              !Serializable.class.isAssignableFrom(TermsAndConditionsLauncher.class)) {
        throw new UnsupportedOperationException(TermsAndConditionsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns Object, so a value of another type stored under this key fails here
      // with ClassCastException.
      TermsAndConditionsLauncher launcher = (TermsAndConditionsLauncher) bundle.get("launcher");
      // A key that is present but holds null is rejected, just like a missing key below.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // The argument has no default, so a missing key is an error rather than an empty arguments
      // object.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  @SuppressWarnings("unchecked")
  public static TermsAndConditionsFragmentArgs fromSavedStateHandle(
          @NonNull SavedStateHandle savedStateHandle) {
    TermsAndConditionsFragmentArgs __result = new TermsAndConditionsFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // Unlike fromBundle, no class loader is set and no type check is done; the generic get takes
      // its type from the assignment.
      TermsAndConditionsLauncher launcher = savedStateHandle.get("launcher");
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
  public TermsAndConditionsLauncher getLauncher() {
    // This could be null only if the map lacked the key, which every factory and the Builder
    // prevent.
    return (TermsAndConditionsLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      TermsAndConditionsLauncher launcher = (TermsAndConditionsLauncher) arguments.get("launcher");
      // The Parcelable branch is chosen from the declared class, and it is also taken when the
      // launcher is null, so a null value would be stored with putParcelable.
      if (Parcelable.class.isAssignableFrom(TermsAndConditionsLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(TermsAndConditionsLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(TermsAndConditionsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same type dispatch as toBundle, but writes into a fresh SavedStateHandle with set.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      TermsAndConditionsLauncher launcher = (TermsAndConditionsLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(TermsAndConditionsLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(TermsAndConditionsLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(TermsAndConditionsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    TermsAndConditionsFragmentArgs that = (TermsAndConditionsFragmentArgs) object;
    // Key presence is compared before the values, so an absent key and a stored null do not count
    // as equal.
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
    // Only the launcher feeds the hash, matching equals; a launcher whose hash is h gives 31 + h.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TermsAndConditionsFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * The Builder keeps its own mutable map, and build copies it, so one builder can produce several
   * independent instances.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Copying the original's map lets a caller replace the launcher without changing the original
     * instance.
     */
    public Builder(TermsAndConditionsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TermsAndConditionsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public TermsAndConditionsFragmentArgs build() {
      TermsAndConditionsFragmentArgs result = new TermsAndConditionsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull TermsAndConditionsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TermsAndConditionsLauncher getLauncher() {
      // Returns whatever the constructor or the last setLauncher call stored.
      return (TermsAndConditionsLauncher) arguments.get("launcher");
    }
  }
}

/*
 * Stores the one required "launcher" argument of the justification screen and moves it between a
 * HashMap, an Android Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle read the
 * value under the key "launcher", reject it if it is absent or null, and put it in the map.
 * getLauncher reads it back, and toBundle and toSavedStateHandle write it out again. Builder fills
 * its own map and passes it to the private map constructor, so every instance from a factory or a
 * Builder holds the key. equals and hashCode compare only that entry.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.justification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.phone.registration.api.presentation.screen.justification.JustificationLauncher;

public class JustificationFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. "launcher" is the only key any method here reads or writes.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty. Only the factory methods call it, and they fill the map or throw before
   * returning.
   */
  private JustificationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private JustificationFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setLauncher calls on the Builder that produced the map do not
    // reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static JustificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    JustificationFragmentArgs __result = new JustificationFragmentArgs();
    // Sets the class loader before any read, so that a stored launcher object can be rebuilt with
    // the classes this class can see.
    bundle.setClassLoader(JustificationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // A run-time check that the launcher type can live in a Bundle at all. If it is neither
      // Parcelable nor Serializable, no stored value could be valid, so the method fails before
      // reading.
      if (!Parcelable.class.isAssignableFrom(JustificationLauncher.class) && !Serializable.class.isAssignableFrom(JustificationLauncher.class)) {
        throw new UnsupportedOperationException(JustificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      JustificationLauncher launcher;
      // Bundle.get returns the raw stored object. The cast throws ClassCastException if the key
      // holds a value of another type.
      launcher = (JustificationLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // There is no default value, so an absent key is an error rather than an empty args object.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static JustificationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    JustificationFragmentArgs __result = new JustificationFragmentArgs();
    // Only presence and non-null are enforced on this path. No class-loader setup and no
    // Parcelable or Serializable check is made.
    if (savedStateHandle.contains("launcher")) {
      JustificationLauncher launcher;
      launcher = (JustificationLauncher) savedStateHandle.get("launcher");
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
  public JustificationLauncher getLauncher() {
    // Returns null only when the map lacks the key, which neither factory nor Builder allows.
    return (JustificationLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      JustificationLauncher launcher = (JustificationLauncher) arguments.get("launcher");
      // The Parcelable branch is taken whenever the type is Parcelable. A null launcher also lands
      // here, because Class.cast(null) returns null.
      if (Parcelable.class.isAssignableFrom(JustificationLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(JustificationLauncher.class)) {
        // Used only when the type is Serializable but not Parcelable.
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(JustificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Follows toBundle but writes into a new SavedStateHandle. An args object without the key
    // yields an empty handle.
    if (arguments.containsKey("launcher")) {
      JustificationLauncher launcher = (JustificationLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(JustificationLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(JustificationLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(JustificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    JustificationFragmentArgs that = (JustificationFragmentArgs) object;
    // Key presence is compared before the value, so an absent key and a key mapped to null are
    // told apart.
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
    // Starts from 1 and folds in the launcher hash with multiplier 31. A null launcher adds 0,
    // giving 31, and equal launchers give equal results, as equals requires.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "JustificationFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * A mutable companion for creating or changing args. Its map is copied whenever build runs.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull JustificationFragmentArgs original) {
      // Copies the entries, so setLauncher on this Builder leaves original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull JustificationLauncher launcher) {
      // The @NonNull annotation does nothing at run time, hence the explicit check.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public JustificationFragmentArgs build() {
      // Each call creates a new args object from a copy of the current map, so one Builder can
      // produce several independent instances.
      JustificationFragmentArgs result = new JustificationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull JustificationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public JustificationLauncher getLauncher() {
      // Never null, because both constructors put a non-null value under the key.
      return (JustificationLauncher) arguments.get("launcher");
    }
  }
}

/*
 * Carries the survey screen's single required argument, a SurveyLauncher stored under "launcher",
 * between navigation storage and typed code. fromBundle and fromSavedStateHandle read it back and
 * throw when it is missing or null. toBundle and toSavedStateHandle write it out as Parcelable, or
 * as Serializable when the type is not Parcelable. Builder either starts from a launcher or copies
 * an existing instance, and build hands a copy of its map to the private constructor. Equality,
 * hashing and toString depend only on the launcher.
 */
package kz.zalvafen.mfs.survey.impl.presentation.screen.survey;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.survey.api.presentation.screen.survey.SurveyLauncher;

public class SurveyFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only "launcher" is ever stored, and each public creation path
   * stores a non-null value.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; the factory methods fill it before returning the instance or throw.
   */
  private SurveyFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SurveyFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so a builder that is changed after build does not affect this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SurveyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SurveyFragmentArgs __result = new SurveyFragmentArgs();
    // Makes the bundle rebuild a parcelled launcher with this class's loader instead of the
    // default one.
    bundle.setClassLoader(SurveyFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {

      // Fails before reading if the launcher type could not have been stored in a bundle at all.
      if (!Parcelable.class.isAssignableFrom(SurveyLauncher.class) && !Serializable.class.isAssignableFrom(SurveyLauncher.class)) {
        throw new UnsupportedOperationException(SurveyLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      SurveyLauncher launcher;
      // A different type stored under the same key fails here with a ClassCastException.
      launcher = (SurveyLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // No default value exists, so a missing key stops creation.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SurveyFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SurveyFragmentArgs __result = new SurveyFragmentArgs();
    // The handle stores objects directly, so no class loader or type check is needed.
    if (savedStateHandle.contains("launcher")) {
      SurveyLauncher launcher;
      launcher = (SurveyLauncher) savedStateHandle.get("launcher");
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
  public SurveyLauncher getLauncher() {
    // Returns null only when the map lacks the key, which the public creation paths never allow.
    return (SurveyLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance without the key produces an empty bundle.
    if (arguments.containsKey("launcher")) {
      SurveyLauncher launcher = (SurveyLauncher) arguments.get("launcher");
      // Parcelable is preferred when the type implements both interfaces; a null value also lands
      // here and is cast through as null.
      if (Parcelable.class.isAssignableFrom(SurveyLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SurveyLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SurveyLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      SurveyLauncher launcher = (SurveyLauncher) arguments.get("launcher");
      // Mirrors toBundle, so both stores hold the launcher in the same form.
      if (Parcelable.class.isAssignableFrom(SurveyLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SurveyLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SurveyLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SurveyFragmentArgs that = (SurveyFragmentArgs) object;
    // An instance lacking the key never equals one that holds it, even if both would read as null.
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
    // A launcher with hashCode 7 gives 31 * 1 + 7 = 38; a missing one gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SurveyFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SurveyLauncher launcher) {
      // Runtime check, since @NonNull alone does not prevent null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    public Builder(SurveyFragmentArgs original) {
      // Copies the original's map, so later setLauncher calls leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SurveyFragmentArgs build() {
      // Each build takes a fresh copy, so the builder can be reused afterwards.
      SurveyFragmentArgs result = new SurveyFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull SurveyLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SurveyLauncher getLauncher() {
      return (SurveyLauncher) arguments.get("launcher");
    }
  }
}

/*
 * Reads, stores and writes back the scoring init screen's launcher. fromBundle and
 * fromSavedStateHandle validate the incoming value, toBundle and toSavedStateHandle write it under
 * the same "launcher" key, and equals, hashCode and toString all depend on that one value. Builder
 * is the way to create or change instances in code, since both constructors are private.
 */
package kz.zalvafen.scoring.impl.presentation.screen.init;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher;

/**
 * Holds the one required "launcher" argument for the scoring init screen. Every instance made
 * through fromBundle, fromSavedStateHandle or Builder has a non-null launcher under that key.
 */
public class ScoringInitFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the casts in the getters rely on "launcher" holding only
   * ScoringLauncher values, which every put in this class ensures.
   */
  private final HashMap arguments = new HashMap();

  private ScoringInitFragmentArgs() {
  }

  private ScoringInitFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries, so the Builder can keep changing without affecting this
    // instance; the launcher is shared, not cloned.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ScoringInitFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScoringInitFragmentArgs __result = new ScoringInitFragmentArgs();
    // The class loader must be set before reading so the bundle can unmarshal an app-defined
    // Parcelable launcher class.
    bundle.setClassLoader(ScoringInitFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checked before the read, so a launcher type implementing neither interface throws
      // UnsupportedOperationException instead of being read.
      if (Parcelable.class.isAssignableFrom(ScoringLauncher.class) || Serializable.class.isAssignableFrom(ScoringLauncher.class)) {
        ScoringLauncher launcher = (ScoringLauncher) bundle.get("launcher");
        // A present but null value fails here just like a missing key, so getLauncher stays
        // non-null.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(ScoringLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ScoringInitFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ScoringInitFragmentArgs __result = new ScoringInitFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // No class loader or type check is needed for a handle that holds live objects; a value of
      // the wrong type fails with ClassCastException at this cast.
      ScoringLauncher launcher = (ScoringLauncher) savedStateHandle.get("launcher");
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
  public ScoringLauncher getLauncher() {
    return (ScoringLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      ScoringLauncher launcher = (ScoringLauncher) arguments.get("launcher");
      // Parcelable is preferred, so a type implementing both interfaces is written with
      // putParcelable and Serializable is used only otherwise.
      if (Parcelable.class.isAssignableFrom(ScoringLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ScoringLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ScoringLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      ScoringLauncher launcher = (ScoringLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(ScoringLauncher.class) || launcher == null) {
        // Same order as toBundle, so both outputs store the launcher in the same form under the
        // same key.
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ScoringLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ScoringLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ScoringInitFragmentArgs that = (ScoringInitFragmentArgs) object;
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Equality follows the launcher's own equals, so distinct but equal launchers make equal args.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a launcher whose hashCode is 4 gives 31 * 1 + 4 = 35; equal launchers therefore
    // hash the same, as equals requires.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScoringInitFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ScoringLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public Builder(@NonNull ScoringInitFragmentArgs original) {
      // Copies the original's entries, so setLauncher on this Builder does not alter the original
      // args.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ScoringInitFragmentArgs build() {
      // A new instance per call, built from a copy of the map, so repeated builds stay independent
      // of each other.
      ScoringInitFragmentArgs result = new ScoringInitFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull ScoringLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces any previous launcher; the null check keeps the map free of a null that
      // getLauncher would otherwise return.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScoringLauncher getLauncher() {
      return (ScoringLauncher) arguments.get("launcher");
    }
  }
}

/*
 * Holds the one required navigation argument, a non-null EsimSetUpPageLauncher stored under the
 * key "launcher". fromBundle and fromSavedStateHandle read it back, and both reject a key that is
 * missing or set to null. Builder followed by build assembles the same value in code. toBundle and
 * toSavedStateHandle write it back under the same key. They choose Parcelable or Serializable
 * storage from the launcher's declared type. Each instance keeps its state in a private map that
 * only this class and its Builder write.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.setup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher;

public class EsimSetupFragmentArgs implements NavArgs {
  /**
   * Keys are argument names, and the only key ever put is "launcher", so the map holds zero or one
   * entry.
   */
  private final HashMap arguments = new HashMap();

  private EsimSetupFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so changing the Builder after build
   * does not alter the built arguments.
   */
  private EsimSetupFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EsimSetupFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EsimSetupFragmentArgs __result = new EsimSetupFragmentArgs();
    // The class loader is set before any read so the bundle can rebuild the launcher from its
    // parceled form using this app's classes.
    bundle.setClassLoader(EsimSetupFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The test looks only at the declared class, so it gives the same answer on every call. It
      // fails with an UnsupportedOperationException before the value is read.
      if (!Parcelable.class.isAssignableFrom(EsimSetUpPageLauncher.class) && !Serializable.class.isAssignableFrom(EsimSetUpPageLauncher.class)) {
        throw new UnsupportedOperationException(EsimSetUpPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but maps to null gets past containsKey and is caught by the null
      // check below, not by the missing-key branch.
      EsimSetUpPageLauncher launcher = (EsimSetUpPageLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // A missing key is an error because the argument has no default value to fall back on.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EsimSetupFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EsimSetupFragmentArgs __result = new EsimSetupFragmentArgs();
    // Unlike fromBundle, this path sets no class loader and makes no declared-type check. It
    // applies the same presence and non-null rules.
    if (savedStateHandle.contains("launcher")) {
      EsimSetUpPageLauncher launcher = (EsimSetUpPageLauncher) savedStateHandle.get("launcher");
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
  public EsimSetUpPageLauncher getLauncher() {
    // Returns null only if the map has no "launcher" entry. The factories and the Builder all
    // store a non-null value before an instance is handed out.
    return (EsimSetUpPageLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      EsimSetUpPageLauncher launcher = (EsimSetUpPageLauncher) arguments.get("launcher");
      // Parcelable storage is tried first, and a null launcher also takes this branch because
      // casting null succeeds and stores a null under the key. For example, a Parcelable launcher
      // goes to putParcelable, while a type that is only Serializable goes to putSerializable.
      if (Parcelable.class.isAssignableFrom(EsimSetUpPageLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(EsimSetUpPageLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(EsimSetUpPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Follows the same branch order as toBundle but fills a fresh SavedStateHandle, which
    // fromSavedStateHandle can read back by the same key.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      EsimSetUpPageLauncher launcher = (EsimSetUpPageLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(EsimSetUpPageLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(EsimSetUpPageLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(EsimSetUpPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    EsimSetupFragmentArgs that = (EsimSetupFragmentArgs) object;
    // Two instances match only when both have or both lack the entry and their launchers are equal
    // by equals. Two nulls count as equal.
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
    // Only the launcher feeds the hash: a launcher hash of 7 gives 31 * 1 + 7 = 38, and no
    // launcher gives 31, consistent with equals.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EsimSetupFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * A Builder starts either from an existing instance or from a required non-null launcher, so
   * build starts from a map that already holds a launcher.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(EsimSetupFragmentArgs original) {
      // Copies the map entries, not the launcher object. Both maps then share the same launcher
      // reference, while later setLauncher calls change only the builder.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EsimSetUpPageLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public EsimSetupFragmentArgs build() {
      EsimSetupFragmentArgs result = new EsimSetupFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull EsimSetUpPageLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EsimSetUpPageLauncher getLauncher() {
      return (EsimSetUpPageLauncher) arguments.get("launcher");
    }
  }
}

/*
 * Carries the required RefillByTariffLauncher argument for a destination. It keeps the value in a
 * HashMap under the key "launcher" and moves it between that map and a Bundle or SavedStateHandle.
 * fromBundle and fromSavedStateHandle build instances and throw on an absent or null launcher;
 * toBundle and toSavedStateHandle do the reverse. Builder either begins from a launcher or copies
 * another instance's map, then passes it to the private copying constructor.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.tariff;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RefillByTariffFragmentArgs implements NavArgs {
  /**
   * The single place the launcher lives. Readers cast it back to RefillByTariffLauncher.
   */
  private final HashMap arguments = new HashMap();

  private RefillByTariffFragmentArgs() {
  }

  /**
   * Takes a copy rather than keeping the caller's map, so a Builder reused after build cannot
   * change this instance.
   */
  private RefillByTariffFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RefillByTariffFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RefillByTariffFragmentArgs __result = new RefillByTariffFragmentArgs();
    // Must run before bundle.get below; otherwise unparcelling RefillByTariffLauncher might not
    // find the class.
    bundle.setClassLoader(RefillByTariffFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Depends only on the declared class, not on the stored value. It throws when neither
      // Parcelable nor Serializable is implemented.
      if (!Parcelable.class.isAssignableFrom(RefillByTariffLauncher.class) && !Serializable.class.isAssignableFrom(RefillByTariffLauncher.class)) {
        throw new UnsupportedOperationException(RefillByTariffLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A non-launcher value under this key surfaces as ClassCastException here.
      RefillByTariffLauncher launcher = (RefillByTariffLauncher) bundle.get("launcher");
      // Treats an explicit null the same as an absent key, keeping the @NonNull promise of
      // getLauncher.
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
  public static RefillByTariffFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    // Follows fromBundle's rules, minus the class loader call and the interface check.
    RefillByTariffFragmentArgs __result = new RefillByTariffFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      RefillByTariffLauncher launcher = (RefillByTariffLauncher) savedStateHandle.get("launcher");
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
  public RefillByTariffLauncher getLauncher() {
    // The factories and Builder store a launcher on every path they take, so the @NonNull mark
    // holds for their instances.
    return (RefillByTariffLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      RefillByTariffLauncher launcher = (RefillByTariffLauncher) arguments.get("launcher");
      // Parcelable wins when both interfaces apply. A null launcher also takes this branch and is
      // written as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(RefillByTariffLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RefillByTariffLauncher.class)) {
        // Reached only when the class is Serializable but not Parcelable and the value is
        // non-null.
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RefillByTariffLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same key and branch order as toBundle, so fromSavedStateHandle can restore the
    // value.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      RefillByTariffLauncher launcher = (RefillByTariffLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(RefillByTariffLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RefillByTariffLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RefillByTariffLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RefillByTariffFragmentArgs that = (RefillByTariffFragmentArgs) object;
    // Without this check an absent key and a stored null would compare equal, since getLauncher
    // returns null in both cases.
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
    // Equals 31 + h for launcher hash h, e.g. 31 + 10 = 41. A null launcher contributes 0, so the
    // result is 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RefillByTariffFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies entries so that later setLauncher calls do not alter the original.
     */
    public Builder(RefillByTariffFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Fails fast on null, so build always yields an instance with a launcher.
     */
    public Builder(@NonNull RefillByTariffLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public RefillByTariffFragmentArgs build() {
      // Every call creates a separate instance with its own copy of the map.
      RefillByTariffFragmentArgs result = new RefillByTariffFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull RefillByTariffLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefillByTariffLauncher getLauncher() {
      return (RefillByTariffLauncher) arguments.get("launcher");
    }
  }
}

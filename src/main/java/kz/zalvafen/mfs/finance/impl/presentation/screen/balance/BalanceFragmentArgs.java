/*
 * Holds the single required argument of the balance screen, a BalanceLauncher stored under the key
 * "launcher", and moves it between a Bundle, a SavedStateHandle and this typed object. The two
 * static readers check that the key exists and its value is non-null, throwing
 * IllegalArgumentException otherwise, and the two writers store it as Parcelable or Serializable
 * depending on the launcher's declared type. The nested Builder creates or edits instances, and
 * build copies the map into the new object.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.balance;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher;

/**
 * Every instance reachable through the public readers or the Builder carries a non-null launcher.
 */
public class BalanceFragmentArgs implements NavArgs {
  /**
   * Raw map whose only key is "launcher"; values are cast back to BalanceLauncher when read.
   */
  private final HashMap arguments = new HashMap();

  private BalanceFragmentArgs() {
  }

  /**
   * Takes its own copy of the given entries so the Builder can keep being modified afterwards.
   */
  private BalanceFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Missing key and null value both throw IllegalArgumentException, so callers never receive an
   * instance without a launcher.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static BalanceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BalanceFragmentArgs __result = new BalanceFragmentArgs();
    // Needed so the Bundle can unmarshal a Parcelable BalanceLauncher whose class is not visible
    // to the default loader.
    bundle.setClassLoader(BalanceFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Evaluated against the declared class, not the stored value, so an unsupported launcher
      // type fails before any read.
      if (!Parcelable.class.isAssignableFrom(BalanceLauncher.class) && !Serializable.class.isAssignableFrom(BalanceLauncher.class)) {
        throw new UnsupportedOperationException(BalanceLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      BalanceLauncher launcher;
      launcher = (BalanceLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Reads from live state, so no class loader or Parcelable check is required; the generic get
   * throws ClassCastException on a value of another type.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static BalanceFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    BalanceFragmentArgs __result = new BalanceFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      BalanceLauncher launcher;
      launcher = savedStateHandle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns the stored launcher object itself.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public BalanceLauncher getLauncher() {
    return (BalanceLauncher) arguments.get("launcher");
  }

  /**
   * Returns a new Bundle each time; without the key the Bundle is empty.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      BalanceLauncher launcher = (BalanceLauncher) arguments.get("launcher");
      // A null launcher takes the Parcelable path whatever the type, because casting null succeeds
      // for any class.
      if (Parcelable.class.isAssignableFrom(BalanceLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(BalanceLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(BalanceLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Same storage choice as toBundle, written into a new SavedStateHandle.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      BalanceLauncher launcher = (BalanceLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(BalanceLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(BalanceLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(BalanceLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    // Presence of the key is compared first so an absent entry differs from a stored null.
    BalanceFragmentArgs that = (BalanceFragmentArgs) object;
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
    // Starts at 1 and adds the launcher hash: a hash of 7 gives 31 * 1 + 7 = 38, and a missing
    // launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BalanceFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable helper for building or editing balance arguments before navigating.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull BalanceLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Copies the entries of an existing instance; the launcher object is shared between both.
     */
    public Builder(@NonNull BalanceFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public BalanceFragmentArgs build() {
      // The constructor copies the map, so changes made to this Builder later leave the result
      // untouched.
      BalanceFragmentArgs result = new BalanceFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null before touching the map, then replaces the launcher and returns the Builder for
     * chaining.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull BalanceLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public BalanceLauncher getLauncher() {
      return (BalanceLauncher) arguments.get("launcher");
    }
  }
}

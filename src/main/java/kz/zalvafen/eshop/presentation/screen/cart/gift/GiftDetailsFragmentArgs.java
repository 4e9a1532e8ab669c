/*
 * Carries the one required launcher argument of the gift details screen, converting it between a
 * Bundle, a SavedStateHandle and typed Java access. Reading it from either source fails with
 * IllegalArgumentException when the key is absent or holds null, and the Builder rejects null too,
 * so an instance always holds a non-null launcher. Writing it out stores the value as Parcelable
 * if GiftDetailsLauncher implements Parcelable, otherwise as Serializable. Equality and hashing
 * depend on the launcher alone.
 */
package kz.zalvafen.eshop.presentation.screen.cart.gift;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class GiftDetailsFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; "launcher" is the only entry, read back with casts because the map is
   * raw.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only the from* factories call this, filling the map themselves.
   */
  private GiftDetailsFragmentArgs() {
  }

  /**
   * Takes its own copy of the entries so the Builder can keep changing after build(); values are
   * shared, not cloned.
   */
  private GiftDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static GiftDetailsFragmentArgs fromBundle(Bundle bundle) {
    GiftDetailsFragmentArgs __result = new GiftDetailsFragmentArgs();
    // Setting the class loader first lets bundle.get find the launcher's class when the bundle
    // holds a custom Parcelable.
    bundle.setClassLoader(GiftDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Decided from the class, not from the stored value, because only Parcelable or Serializable
      // types can travel in a bundle.
      if (Parcelable.class.isAssignableFrom(GiftDetailsLauncher.class) || Serializable.class.isAssignableFrom(GiftDetailsLauncher.class)) {
        GiftDetailsLauncher launcher = (GiftDetailsLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(GiftDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Skips the class loader and interface checks done in fromBundle, keeping only the presence and
   * non-null checks.
   */
  @SuppressWarnings("unchecked")
  public static GiftDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    GiftDetailsFragmentArgs __result = new GiftDetailsFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      GiftDetailsLauncher launcher = savedStateHandle.get("launcher");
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
  public GiftDetailsLauncher getLauncher() {
    // Returns null only for a key that was never stored, which no creating path allows.
    return (GiftDetailsLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      GiftDetailsLauncher launcher = (GiftDetailsLauncher) arguments.get("launcher");
      // When both interfaces are implemented, Parcelable is chosen; a null launcher also lands
      // here, as casting null never throws.
      if (Parcelable.class.isAssignableFrom(GiftDetailsLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(GiftDetailsLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(GiftDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same Parcelable-then-Serializable order and key as toBundle, matching what
    // fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      GiftDetailsLauncher launcher = (GiftDetailsLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(GiftDetailsLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(GiftDetailsLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(GiftDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    GiftDetailsFragmentArgs that = (GiftDetailsFragmentArgs) object;
    // Checked before the launchers because a missing key and a stored null both give a null
    // getLauncher.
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
    // Example: launcher hashCode 7 yields 31 * 1 + 7 = 38; with a null launcher the result is 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GiftDetailsFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Each build() copies the current map, so one Builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(GiftDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(GiftDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public GiftDetailsFragmentArgs build() {
      GiftDetailsFragmentArgs result = new GiftDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull GiftDetailsLauncher launcher) {
      // The annotation alone does not stop null, so the check keeps the non-null rule for Java
      // callers.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GiftDetailsLauncher getLauncher() {
      return (GiftDetailsLauncher) arguments.get("launcher");
    }
  }
}

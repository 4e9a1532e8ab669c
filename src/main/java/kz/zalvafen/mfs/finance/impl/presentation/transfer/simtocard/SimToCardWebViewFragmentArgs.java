/*
 * Carries the single required argument of the SIM-to-card web-view screen, a
 * Sim2CardWebViewLauncher, in and out of Bundle and SavedStateHandle form under the key
 * "launcher". fromBundle and fromSavedStateHandle read the argument back and throw
 * IllegalArgumentException for a missing or null value. toBundle and toSavedStateHandle write it
 * out under the same key. The nested Builder is the other way to create an instance. Every path
 * that creates an instance leaves a non-null launcher in the private map, and only the static
 * readers and the Builder ever write to that map.
 */
package kz.zalvafen.mfs.finance.impl.presentation.transfer.simtocard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SimToCardWebViewFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance; the static readers fill its map directly.
   */
  private SimToCardWebViewFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so later changes to the builder do not alter an args object it
   * has already built.
   */
  private SimToCardWebViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SimToCardWebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SimToCardWebViewFragmentArgs __result = new SimToCardWebViewFragmentArgs();
    // Gives the Bundle the loader of this class so it can unparcel the app's launcher type.
    // Without it, reading a custom Parcelable that came from outside the app's process can fail to
    // find the class.
    bundle.setClassLoader(SimToCardWebViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      Sim2CardWebViewLauncher launcher;
      // The test uses only the declared type. For a type that is neither Parcelable nor
      // Serializable, the read throws UnsupportedOperationException before the value is touched.
      if (Parcelable.class.isAssignableFrom(Sim2CardWebViewLauncher.class) || Serializable.class.isAssignableFrom(Sim2CardWebViewLauncher.class)) {
        launcher = (Sim2CardWebViewLauncher) bundle.get("launcher");
      } else {
        throw new UnsupportedOperationException(Sim2CardWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but maps to null is rejected just like a missing key, only with a
      // different message.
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
  public static SimToCardWebViewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SimToCardWebViewFragmentArgs __result = new SimToCardWebViewFragmentArgs();
    // No Parcelable or Serializable test is made here because the handle already holds objects. A
    // stored value of another type fails with ClassCastException at the assignment below.
    if (savedStateHandle.contains("launcher")) {
      Sim2CardWebViewLauncher launcher;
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Sim2CardWebViewLauncher getLauncher() {
    return (Sim2CardWebViewLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      Sim2CardWebViewLauncher launcher = (Sim2CardWebViewLauncher) arguments.get("launcher");
      // Mirrors fromBundle: the put method follows the declared type, so the Bundle get in
      // fromBundle reads the value back under the same key.
      if (Parcelable.class.isAssignableFrom(Sim2CardWebViewLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(Sim2CardWebViewLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(Sim2CardWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      Sim2CardWebViewLauncher launcher = (Sim2CardWebViewLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(Sim2CardWebViewLauncher.class) || launcher == null) {
        // Stores under the same key that fromSavedStateHandle reads, so a round trip yields an
        // args object that is equal to this one.
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(Sim2CardWebViewLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(Sim2CardWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SimToCardWebViewFragmentArgs that = (SimToCardWebViewFragmentArgs) object;
    // Both sides always hold the key, so equality comes down to the launcher comparison that
    // follows.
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
    // Only one field is hashed. For a launcher hash of 7, result = 31*1+7 = 38.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SimToCardWebViewFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Sim2CardWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      arguments.put("launcher", launcher);
    }

    /**
     * Copies the map entries, so setLauncher on this builder leaves original unchanged, although
     * both share the same launcher object.
     */
    public Builder(@NonNull SimToCardWebViewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SimToCardWebViewFragmentArgs build() {
      // Each call returns a new, independent args object, so build can be called more than once.
      SimToCardWebViewFragmentArgs result = new SimToCardWebViewFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setLauncher(@NonNull Sim2CardWebViewLauncher launcher) {
      // The null check keeps the non-null rule, so build never yields an object whose getLauncher
      // returns null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Sim2CardWebViewLauncher getLauncher() {
      return (Sim2CardWebViewLauncher) arguments.get("launcher");
    }
  }
}

/*
 * Holds the one required "launcher" argument of the auto-refill setup screen in a raw HashMap and
 * moves it to and from a Bundle or SavedStateHandle. fromBundle and fromSavedStateHandle throw
 * IllegalArgumentException when the key is absent or holds null, so any instance they return
 * carries a non-null launcher. Builder fills its own map, and build copies that map into a new
 * instance, so later builder changes leave built instances alone. equals, hashCode and toString
 * depend only on the launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class AutoRefillSetupFragmentArgs implements NavArgs {
  /**
   * The only key ever stored here is "launcher".
   */
  private final HashMap arguments = new HashMap();

  private AutoRefillSetupFragmentArgs() {
  }

  @SuppressWarnings("unused")
  private AutoRefillSetupFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, which is what keeps build results
    // independent of their builder.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AutoRefillSetupFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AutoRefillSetupFragmentArgs __result = new AutoRefillSetupFragmentArgs();
    // The loader must be set before any read so the bundle can rebuild the app's launcher class
    // when it unparcels.
    bundle.setClassLoader(AutoRefillSetupFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Tests the declared class, not the value, so an unsupported launcher type fails before
      // anything is read; enums pass because every Java enum is Serializable.
      if (!Parcelable.class.isAssignableFrom(AutoRefillSetupLauncher.class) && !Serializable.class.isAssignableFrom(AutoRefillSetupLauncher.class)) {
        throw new UnsupportedOperationException(AutoRefillSetupLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Bundle.get does no type check, so a value of another type under this key fails here with
      // ClassCastException.
      AutoRefillSetupLauncher launcher = (AutoRefillSetupLauncher)bundle.get("launcher");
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
  public static AutoRefillSetupFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AutoRefillSetupFragmentArgs __result = new AutoRefillSetupFragmentArgs();
    // Same presence and null rules as fromBundle, but with no class loader step and no Parcelable
    // or Serializable check.
    if (savedStateHandle.contains("launcher")) {
      AutoRefillSetupLauncher launcher = savedStateHandle.get("launcher");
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
  public AutoRefillSetupLauncher getLauncher() {
    return (AutoRefillSetupLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      AutoRefillSetupLauncher launcher = (AutoRefillSetupLauncher) arguments.get("launcher");
      // Parcelable wins over Serializable; a null value also lands here because casting null to
      // Parcelable always succeeds.
      if (Parcelable.class.isAssignableFrom(AutoRefillSetupLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(AutoRefillSetupLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(AutoRefillSetupLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      AutoRefillSetupLauncher launcher = (AutoRefillSetupLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(AutoRefillSetupLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(AutoRefillSetupLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(AutoRefillSetupLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    AutoRefillSetupFragmentArgs that = (AutoRefillSetupFragmentArgs) object;
    // Key presence is compared first, so an instance without the key differs from one mapping it
    // to null.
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
    // A launcher hash of 5 gives 31 * 1 + 5 = 36; a null launcher adds 0.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AutoRefillSetupFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(AutoRefillSetupFragmentArgs original) {
      // Copies entries only, so setLauncher on this builder leaves the original unchanged, though
      // both refer to the same launcher object.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull AutoRefillSetupLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public AutoRefillSetupFragmentArgs build() {
      // Goes through the map-copying constructor, so one builder can produce several independent
      // instances.
      AutoRefillSetupFragmentArgs result = new AutoRefillSetupFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull AutoRefillSetupLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AutoRefillSetupLauncher getLauncher() {
      return (AutoRefillSetupLauncher) arguments.get("launcher");
    }
  }
}

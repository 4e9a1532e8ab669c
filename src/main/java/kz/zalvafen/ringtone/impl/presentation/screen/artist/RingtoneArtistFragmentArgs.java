/*
 * Carries the one required "launcher" value for the artist screen and converts it between a
 * Bundle, a SavedStateHandle and a typed getter. fromBundle and fromSavedStateHandle read the key
 * "launcher", throw IllegalArgumentException when it is missing or null, and store the value in a
 * private map. toBundle and toSavedStateHandle write it back under the same key, so both sides
 * must agree on that string. Builder fills its own map, and build copies that map into a new
 * instance.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.artist;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RingtoneArtistFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; "launcher" is the only key used, and every public path that fills it
   * rejects null.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private RingtoneArtistFragmentArgs() {
  }

  private RingtoneArtistFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so a Builder reused after build does not change instances it already
    // produced.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static RingtoneArtistFragmentArgs fromBundle(Bundle bundle) {
    RingtoneArtistFragmentArgs __result = new RingtoneArtistFragmentArgs();
    // Set before any read so that unparcelling the stored launcher can resolve its class through
    // this class's loader.
    bundle.setClassLoader(RingtoneArtistFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The test is on the launcher class, not the value, so in a given build it passes or fails
      // the same way on every call.
      if (!Parcelable.class.isAssignableFrom(RingtoneArtistLauncher.class) && !Serializable.class.isAssignableFrom(RingtoneArtistLauncher.class)) {
        throw new UnsupportedOperationException(RingtoneArtistLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      RingtoneArtistLauncher launcher;
      // Bundle.get is untyped; if another type was stored under this key, the cast throws
      // ClassCastException.
      launcher = (RingtoneArtistLauncher) bundle.get("launcher");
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
  public static RingtoneArtistFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Unlike fromBundle, this path sets no class loader and skips the Parcelable or Serializable
    // check.
    RingtoneArtistFragmentArgs __result = new RingtoneArtistFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      RingtoneArtistLauncher launcher;
      // The target type is inferred from the assignment, so a value of another type fails here
      // with ClassCastException.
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
  public RingtoneArtistLauncher getLauncher() {
    return (RingtoneArtistLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      RingtoneArtistLauncher launcher = (RingtoneArtistLauncher) arguments.get("launcher");
      // Parcelable wins over Serializable, and the branch depends only on the launcher class. The
      // key matches the one fromBundle reads, so a toBundle result can be passed back to
      // fromBundle.
      if (Parcelable.class.isAssignableFrom(RingtoneArtistLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RingtoneArtistLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RingtoneArtistLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      RingtoneArtistLauncher launcher = (RingtoneArtistLauncher) arguments.get("launcher");
      // Same branching as toBundle, written into a fresh SavedStateHandle that
      // fromSavedStateHandle can read back.
      if (Parcelable.class.isAssignableFrom(RingtoneArtistLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RingtoneArtistLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RingtoneArtistLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RingtoneArtistFragmentArgs that = (RingtoneArtistFragmentArgs) object;
    // Equality needs the key present on both sides and the launchers equal by
    // RingtoneArtistLauncher's own equals.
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
    // Consistent with equals: a launcher with hash h gives 31 * 1 + h = 31 + h, and a null
    // launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RingtoneArtistFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull RingtoneArtistFragmentArgs original) {
      // Copies the original's entries, so setLauncher on this Builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RingtoneArtistLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public RingtoneArtistFragmentArgs build() {
      RingtoneArtistFragmentArgs result = new RingtoneArtistFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setLauncher(@NonNull RingtoneArtistLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RingtoneArtistLauncher getLauncher() {
      return (RingtoneArtistLauncher) arguments.get("launcher");
    }
  }
}

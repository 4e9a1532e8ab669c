/*
 * Carries the one required "launcher" argument of the record filter screen, kept as a
 * RecordFilterLauncher in a private map under the key "launcher". Instances come from fromBundle
 * or fromSavedStateHandle, which both reject a missing key or a null value, or from Builder, whose
 * setters reject null. toBundle and toSavedStateHandle write the same key back out. They use the
 * Parcelable path when RecordFilterLauncher implements Parcelable and the Serializable path
 * otherwise. equals and hashCode depend only on the launcher, so two instances holding equal
 * launchers compare equal.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RecordFilterFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key ever put is "launcher", and every construction
   * path shown either stores a non-null value there or throws.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; only the static factories call it, and they fill "launcher" before
   * returning or throw.
   */
  private RecordFilterFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later Builder changes don't reach a built
   * instance; the launcher object itself is shared, not copied.
   */
  private RecordFilterFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RecordFilterFragmentArgs fromBundle(Bundle bundle) {
    RecordFilterFragmentArgs __result = new RecordFilterFragmentArgs();
    // Bundle needs this class loader to recreate the launcher when it unmarshals its contents;
    // without it, reading an app-defined Parcelable or Serializable can fail because the class is
    // not found.
    bundle.setClassLoader(RecordFilterFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The test looks at the declared type, not the stored value; if RecordFilterLauncher
      // implemented neither interface, the read would fail with UnsupportedOperationException even
      // with the key present.
      if (Parcelable.class.isAssignableFrom(RecordFilterLauncher.class) || Serializable.class.isAssignableFrom(RecordFilterLauncher.class)) {
        // A value of some other type under "launcher" throws ClassCastException here rather than
        // IllegalArgumentException.
        RecordFilterLauncher launcher = (RecordFilterLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(RecordFilterLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RecordFilterFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    RecordFilterFragmentArgs __result = new RecordFilterFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // There is no type check on this path: the generic get is cast on assignment, so a value of
      // another type throws ClassCastException.
      RecordFilterLauncher launcher = savedStateHandle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @NonNull
  public RecordFilterLauncher getLauncher() {
    // Returns null only for an instance whose map lacks the key, which none of the construction
    // paths shown produce.
    return (RecordFilterLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      RecordFilterLauncher launcher = (RecordFilterLauncher) arguments.get("launcher");
      // A null launcher also takes this branch, because Parcelable.class.cast(null) returns null
      // and putParcelable then stores null under the key.
      if (Parcelable.class.isAssignableFrom(RecordFilterLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RecordFilterLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RecordFilterLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Writes under the same key that fromSavedStateHandle reads, so a round trip through the two
    // gives back an equal instance.
    if (arguments.containsKey("launcher")) {
      RecordFilterLauncher launcher = (RecordFilterLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(RecordFilterLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RecordFilterLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RecordFilterLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RecordFilterFragmentArgs that = (RecordFilterFragmentArgs) object;
    // Key presence is compared first, so an instance without a "launcher" entry never equals one
    // that has it, even if both launchers read as null.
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
    // Seeded with 1 and folded with 31: a launcher whose hashCode is 7 gives 31 * 1 + 7 = 38, and
    // a null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RecordFilterFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable staging map for making instances; build copies it, so one Builder can produce several
   * independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * A null original throws NullPointerException when its map is read.
     */
    public Builder(RecordFilterFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull RecordFilterLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public RecordFilterFragmentArgs build() {
      RecordFilterFragmentArgs result = new RecordFilterFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull RecordFilterLauncher launcher) {
      // Null is checked at run time because @NonNull alone does not stop a null from reaching this
      // method.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public RecordFilterLauncher getLauncher() {
      return (RecordFilterLauncher) arguments.get("launcher");
    }
  }
}

/*
 * Holds the one required navigation argument of the card-picking bottom sheet, a launcher object
 * stored under the key "launcher", and converts it between a Bundle, a SavedStateHandle and this
 * typed holder. fromBundle and fromSavedStateHandle read and check the value and reject a missing
 * or null launcher with IllegalArgumentException. toBundle and toSavedStateHandle write it back,
 * choosing Parcelable or Serializable storage from the launcher's declared type. The nested
 * Builder creates or edits instances, and build copies the map, so later Builder calls do not
 * change an object it has already built.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Each public way of obtaining an instance stores a non-null launcher, so getLauncher returning
 * null would mean the map was filled some other way.
 */
public class AutoRefillPickCardBottomSheetFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "launcher" is the only key ever written, and casts on read
   * restore the type.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; used only by the static readers, which fill it or throw before
   * returning.
   */
  private AutoRefillPickCardBottomSheetFragmentArgs() {
  }

  /**
   * Copies the entries rather than keeping the caller's map, so the Builder that passes it can
   * keep changing its own map.
   */
  private AutoRefillPickCardBottomSheetFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the launcher from navigation arguments; a missing key and a present-but-null value both
   * end in IllegalArgumentException, with different messages.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static AutoRefillPickCardBottomSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AutoRefillPickCardBottomSheetFragmentArgs __result = new AutoRefillPickCardBottomSheetFragmentArgs();
    // Lets the Bundle find this module's classes when it unmarshals a Parcelable launcher; without
    // it reading a custom Parcelable can fail with a class-not-found error.
    bundle.setClassLoader(AutoRefillPickCardBottomSheetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Runs at runtime against the declared launcher class, so an unsupported type fails here
      // even when the bundle holds a value.
      if (!Parcelable.class.isAssignableFrom(AutoRefillPickCardLauncher.class) && !Serializable.class.isAssignableFrom(AutoRefillPickCardLauncher.class)) {
        throw new UnsupportedOperationException(AutoRefillPickCardLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      AutoRefillPickCardLauncher launcher;
      // The cast throws ClassCastException if the bundle holds a different type under the same
      // key.
      launcher = (AutoRefillPickCardLauncher) bundle.get("launcher");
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
   * Same contract as fromBundle but needs no class loader or type check, because the
   * SavedStateHandle already holds live objects.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static AutoRefillPickCardBottomSheetFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AutoRefillPickCardBottomSheetFragmentArgs __result = new AutoRefillPickCardBottomSheetFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      AutoRefillPickCardLauncher launcher;
      // The generic get is inferred as AutoRefillPickCardLauncher, so a value of another type
      // fails with ClassCastException at this assignment.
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
   * Returns the stored object itself, not a copy.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public AutoRefillPickCardLauncher getLauncher() {
    return (AutoRefillPickCardLauncher) arguments.get("launcher");
  }

  /**
   * Produces a fresh Bundle each call; an instance without the key yields an empty Bundle rather
   * than throwing.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      AutoRefillPickCardLauncher launcher = (AutoRefillPickCardLauncher) arguments.get("launcher");
      // The null test lets a missing value be written as a null Parcelable even when the type is
      // only Serializable, since casting null never fails.
      if (Parcelable.class.isAssignableFrom(AutoRefillPickCardLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(AutoRefillPickCardLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(AutoRefillPickCardLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Mirrors toBundle but fills a new SavedStateHandle, keeping the same Parcelable-first choice.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      AutoRefillPickCardLauncher launcher = (AutoRefillPickCardLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(AutoRefillPickCardLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(AutoRefillPickCardLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(AutoRefillPickCardLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Two instances are equal when both lack the key, or both hold launchers that are equal by the
   * launcher's own equals.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AutoRefillPickCardBottomSheetFragmentArgs that = (AutoRefillPickCardBottomSheetFragmentArgs) object;
    // Checked before comparing values so an absent key and a stored null are not treated alike.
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
    // Seeds 1 and folds in the launcher hash: a launcher hashing to 5 gives 31 * 1 + 5 = 36, and
    // no launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AutoRefillPickCardBottomSheetFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable companion used to build or edit argument sets before navigation; its map is separate
   * from any built instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AutoRefillPickCardLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Starts from an existing instance's entries; the launcher object is shared, not duplicated.
     */
    public Builder(@NonNull AutoRefillPickCardBottomSheetFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AutoRefillPickCardBottomSheetFragmentArgs build() {
      // The private constructor copies the map, so a later setLauncher on this Builder does not
      // reach the returned object.
      AutoRefillPickCardBottomSheetFragmentArgs result = new AutoRefillPickCardBottomSheetFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces the launcher in place and returns the same Builder for chaining; null is rejected
     * before the map changes.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull AutoRefillPickCardLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    /**
     * Reads the Builder's current value, which always holds a launcher because both constructors
     * and setLauncher guarantee one.
     */
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public AutoRefillPickCardLauncher getLauncher() {
      return (AutoRefillPickCardLauncher) arguments.get("launcher");
    }
  }
}

/*
 * Carries one required value, a SelectJustificationLauncher stored under the key "launcher", into
 * the justification-selection bottom sheet. The value comes in through fromBundle,
 * fromSavedStateHandle or the Builder, and each of them rejects a missing or null launcher. All
 * three keep it in one private map. toBundle and toSavedStateHandle write the map back out under
 * the same key, so a Bundle from toBundle can be passed to fromBundle to get back an equal object.
 * An instance has no setters, so a changed copy is made through a Builder seeded from an existing
 * instance.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.justification.select;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mobile.number.impl.presentation.screen.justification.SelectJustificationLauncher;

public class SelectJustificationBottomSheetFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. The only key ever written is "launcher", so equals, hashCode, toString
   * and getLauncher all read just that one entry.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map. The static factories fill it only after they have checked the
   * incoming value.
   */
  private SelectJustificationBottomSheetFragmentArgs() {
  }

  /**
   * Copies the Builder's entries, so a later Builder.setLauncher call does not change an instance
   * that was already built.
   */
  private SelectJustificationBottomSheetFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the launcher from a Bundle. A missing key or a stored null throws
   * IllegalArgumentException, so a normal return always holds a non-null launcher.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectJustificationBottomSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectJustificationBottomSheetFragmentArgs __result = new SelectJustificationBottomSheetFragmentArgs();
    // Gives the Bundle this class's loader so it can unparcel the launcher's app-defined class.
    // Without it, reading a custom Parcelable can fail with ClassNotFoundException.
    bundle.setClassLoader(SelectJustificationBottomSheetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // This type test runs at run time. If SelectJustificationLauncher implements neither
      // interface, the method throws UnsupportedOperationException and never reads the value.
      if (Parcelable.class.isAssignableFrom(SelectJustificationLauncher.class) || Serializable.class.isAssignableFrom(SelectJustificationLauncher.class)) {
        // bundle.get returns Object. If the key holds a value of another type, this cast throws
        // ClassCastException.
        SelectJustificationLauncher launcher = (SelectJustificationLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(SelectJustificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Applies the same presence and null checks as fromBundle, but against a SavedStateHandle and
   * without the Parcelable or Serializable type test.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectJustificationBottomSheetFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SelectJustificationBottomSheetFragmentArgs __result = new SelectJustificationBottomSheetFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      SelectJustificationLauncher launcher = (SelectJustificationLauncher) savedStateHandle.get("launcher");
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
   * Non-null for every instance made by the factories or the Builder, because each of them refuses
   * a null launcher.
   */
  @NonNull
  public SelectJustificationLauncher getLauncher() {
    return (SelectJustificationLauncher) arguments.get("launcher");
  }

  /**
   * Writes the launcher into a new Bundle. A Parcelable type goes through putParcelable, otherwise
   * a Serializable type goes through putSerializable, and a type that is neither throws
   * UnsupportedOperationException.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      SelectJustificationLauncher launcher = (SelectJustificationLauncher) arguments.get("launcher");
      // A null launcher also takes the Parcelable branch; Class.cast accepts null, so no exception
      // is raised there.
      if (Parcelable.class.isAssignableFrom(SelectJustificationLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SelectJustificationLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SelectJustificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Follows the same branch order as toBundle, but fills a new SavedStateHandle, which
   * fromSavedStateHandle can read back.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      SelectJustificationLauncher launcher = (SelectJustificationLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(SelectJustificationLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SelectJustificationLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SelectJustificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Two instances are equal when both have, or both lack, the launcher key, and their launchers
   * are equal by equals or are both null.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SelectJustificationBottomSheetFragmentArgs that = (SelectJustificationBottomSheetFragmentArgs) object;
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
    // Starts at 1 and multiplies by 31, giving 31 + h for a launcher whose hash is h, or 31 when
    // there is no launcher. This stays consistent with equals.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectJustificationBottomSheetFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable holder used to make a new instance or a changed copy. Because build copies the map,
   * one Builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(SelectJustificationBottomSheetFragmentArgs original) {
      // Copies the original's map, so later setLauncher calls leave the original unchanged. The
      // launcher object itself is shared, not copied.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Takes the required launcher up front, so build never returns an instance without one.
     */
    public Builder(@NonNull SelectJustificationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public SelectJustificationBottomSheetFragmentArgs build() {
      SelectJustificationBottomSheetFragmentArgs result = new SelectJustificationBottomSheetFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null in the same way as the factories, then returns this so calls can be chained.
     */
    @NonNull
    public Builder setLauncher(@NonNull SelectJustificationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    public SelectJustificationLauncher getLauncher() {
      return (SelectJustificationLauncher) arguments.get("launcher");
    }
  }
}

/*
 * Carries the single required "launcher" argument of the select-justification screen, typed as
 * SelectJustificationLauncher, and converts it between a HashMap, a Bundle and a SavedStateHandle.
 * The two static readers check that the key is present and non-null before storing it, and the two
 * writers turn the map back into a Bundle or handle. Builder either copies an existing instance or
 * starts from a launcher, and build hands a copy of its map to the private constructor. Identity,
 * hash and text form depend only on the launcher.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.justification.select;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.phone.registration.api.presentation.screen.justification.SelectJustificationLauncher;

public class SelectJustificationFragmentArgs implements NavArgs {
  /**
   * The only key stored is "launcher". Every public path that creates an instance leaves it
   * present and non-null.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Creates an empty map that fromBundle or fromSavedStateHandle fills before returning.
   */
  private SelectJustificationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SelectJustificationFragmentArgs(HashMap argumentsMap) {
    // Copies entries from the Builder map, so the two do not share later updates.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectJustificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectJustificationFragmentArgs __result = new SelectJustificationFragmentArgs();
    // Sets the class loader before reading, so a stored launcher can be rebuilt with classes
    // visible to this class.
    bundle.setClassLoader(SelectJustificationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Fails early if SelectJustificationLauncher could never have been placed in a Bundle, that
      // is, if it is neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(SelectJustificationLauncher.class) && !Serializable.class.isAssignableFrom(SelectJustificationLauncher.class)) {
        throw new UnsupportedOperationException(SelectJustificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      SelectJustificationLauncher launcher;
      // The cast throws ClassCastException when the key holds some other type.
      launcher = (SelectJustificationLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // A missing key is an error because no default exists. The method never returns an empty
      // instance.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectJustificationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SelectJustificationFragmentArgs __result = new SelectJustificationFragmentArgs();
    // Only presence and non-null are checked here. There is no class-loader call and no Parcelable
    // or Serializable test as in fromBundle.
    if (savedStateHandle.contains("launcher")) {
      SelectJustificationLauncher launcher;
      launcher = (SelectJustificationLauncher) savedStateHandle.get("launcher");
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
  public SelectJustificationLauncher getLauncher() {
    // Null would appear only for an instance without the key, which the factories and Builder
    // never produce.
    return (SelectJustificationLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      SelectJustificationLauncher launcher = (SelectJustificationLauncher) arguments.get("launcher");
      // Class.cast of null returns null, so a null launcher goes through putParcelable even when
      // the type is only Serializable.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // An instance lacking the key yields an empty handle rather than an error.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      SelectJustificationLauncher launcher = (SelectJustificationLauncher) arguments.get("launcher");
      // Uses the same branch order as toBundle: Parcelable first, Serializable second, otherwise
      // throw.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SelectJustificationFragmentArgs that = (SelectJustificationFragmentArgs) object;
    // Key presence is checked first, so an instance without the key never equals one that has it.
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
    // Starts at 1 and adds the launcher hash after multiplying by 31. For example, a launcher hash
    // of 5 gives 31 + 5 = 36, and a null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectJustificationFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    /**
     * The Builder's own working map. build copies it, so the Builder can keep changing after an
     * instance is made.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SelectJustificationFragmentArgs original) {
      // Copies entries rather than sharing the map, so changing the Builder does not alter
      // original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SelectJustificationLauncher launcher) {
      // The annotation is not enforced at run time, so null is rejected here to keep the key's
      // value non-null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public SelectJustificationFragmentArgs build() {
      // A new instance on every call, each holding its own copy of the current entries.
      SelectJustificationFragmentArgs result = new SelectJustificationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull SelectJustificationLauncher launcher) {
      // The same null rule as the constructor, so no sequence of Builder calls can store a null
      // launcher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public SelectJustificationLauncher getLauncher() {
      // Returns the value currently staged in the Builder, which may differ from any instance
      // built earlier.
      return (SelectJustificationLauncher) arguments.get("launcher");
    }
  }
}

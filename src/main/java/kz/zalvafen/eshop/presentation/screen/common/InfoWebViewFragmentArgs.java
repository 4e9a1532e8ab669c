/*
 * Holds the one required "launcher" argument of the info web view screen and moves it between a
 * Bundle, a SavedStateHandle and a typed object. The fromBundle and fromSavedStateHandle factories
 * read the value, check it and store it in a map. getLauncher returns it, and toBundle and
 * toSavedStateHandle write it back under the same key. Builder starts from a launcher or from
 * existing args and hands its map to a new instance.
 */
package kz.zalvafen.eshop.presentation.screen.common;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class InfoWebViewFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "launcher" is the only key used. Every instance made by the
   * factories and the Builder holds a non-null value here, which is what backs the non-null mark
   * on getLauncher.
   */
  private final HashMap arguments = new HashMap();

  private InfoWebViewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private InfoWebViewFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the caller's map, so a Builder changed after build()
    // does not change this instance; the launcher object itself is shared by reference.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings({"unchecked", "deprecation"})
  public static InfoWebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InfoWebViewFragmentArgs result = new InfoWebViewFragmentArgs();
    // The class loader is set before reading so that a Parcelable launcher of this app's own
    // classes can be unmarshalled.
    bundle.setClassLoader(InfoWebViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The type is checked at run time: Parcelable or Serializable passes, and every Java enum is
      // Serializable, so enums pass too; any other type throws even when the key is present.
      if (Parcelable.class.isAssignableFrom(InfoWebViewLauncher.class) || Serializable.class.isAssignableFrom(InfoWebViewLauncher.class)) {
        InfoWebViewLauncher launcher = (InfoWebViewLauncher) bundle.get("launcher");
        // A key that is present but holds null is rejected like a missing key, though with a
        // different message.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(InfoWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InfoWebViewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    InfoWebViewFragmentArgs result = new InfoWebViewFragmentArgs();
    // Unlike fromBundle, there is no class-loader step and no type check here; the value is only
    // cast, so a value of another type fails with ClassCastException.
    if (savedStateHandle.contains("launcher")) {
      InfoWebViewLauncher launcher = (InfoWebViewLauncher) savedStateHandle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("launcher", launcher);
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public InfoWebViewLauncher getLauncher() {
    return (InfoWebViewLauncher) arguments.get("launcher");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle result = new Bundle();
    if (arguments.containsKey("launcher")) {
      InfoWebViewLauncher launcher = (InfoWebViewLauncher) arguments.get("launcher");
      // Parcelable is tried first when the type allows it, and a null value also takes this branch
      // through putParcelable; Serializable is the fallback, which covers enums.
      if (Parcelable.class.isAssignableFrom(InfoWebViewLauncher.class) || launcher == null) {
        result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(InfoWebViewLauncher.class)) {
        result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(InfoWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return result;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      InfoWebViewLauncher launcher = (InfoWebViewLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(InfoWebViewLauncher.class) || launcher == null) {
        result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(InfoWebViewLauncher.class)) {
        result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(InfoWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    InfoWebViewFragmentArgs that = (InfoWebViewFragmentArgs) object;
    // Key presence is compared first, so an instance without the key never equals one that has it;
    // the launchers are then compared with their own equals.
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
    // This matches equals: a launcher with hash h gives 31 * 1 + h = 31 + h, and a null launcher
    // gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InfoWebViewFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull InfoWebViewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull InfoWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public InfoWebViewFragmentArgs build() {
      // The new instance copies this map, so later setLauncher calls on the builder do not reach
      // instances already built.
      InfoWebViewFragmentArgs result = new InfoWebViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull InfoWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public InfoWebViewLauncher getLauncher() {
      return (InfoWebViewLauncher) arguments.get("launcher");
    }
  }
}

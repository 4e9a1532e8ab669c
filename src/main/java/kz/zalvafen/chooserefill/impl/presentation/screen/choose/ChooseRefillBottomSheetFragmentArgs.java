/*
 * Carries the one required navigation argument of the choose-refill bottom sheet, a
 * ChooseRefillLauncher kept under the key "launcher", between a Bundle or SavedStateHandle and
 * typed code. The fromBundle and fromSavedStateHandle factories read and check the key, and the
 * toBundle and toSavedStateHandle methods write it back under the same key. The Builder is the
 * other way to make an instance: it fills its own map, and build hands that map to the private
 * constructor, which copies it.
 */
package kz.zalvafen.chooserefill.impl.presentation.screen.choose;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher;

public class ChooseRefillBottomSheetFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. The only key any shown path writes is "launcher", and each
   * getter casts the value back to its type.
   */
  private final HashMap arguments = new HashMap();

  private ChooseRefillBottomSheetFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ChooseRefillBottomSheetFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChooseRefillBottomSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChooseRefillBottomSheetFragmentArgs __result = new ChooseRefillBottomSheetFragmentArgs();
    // The launcher is an app class, so the bundle must unparcel with this class's loader. With the
    // default loader, reading the value can fail to find the class.
    bundle.setClassLoader(ChooseRefillBottomSheetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The test is on the declared type, not the value. If ChooseRefillLauncher implements
      // neither interface, every bundle holding the key fails here the same way.
      if (!Parcelable.class.isAssignableFrom(ChooseRefillLauncher.class) && !Serializable.class.isAssignableFrom(ChooseRefillLauncher.class)) {
        throw new UnsupportedOperationException(ChooseRefillLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ChooseRefillLauncher launcher;
      launcher = (ChooseRefillLauncher) bundle.get("launcher");
      // A key present with a null value is rejected just like a missing key, so getLauncher is
      // non-null for instances made here.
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
  public static ChooseRefillBottomSheetFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ChooseRefillBottomSheetFragmentArgs __result = new ChooseRefillBottomSheetFragmentArgs();
    // No Parcelable or Serializable test is needed here, because SavedStateHandle returns the
    // stored object as it is.
    if (savedStateHandle.contains("launcher")) {
      ChooseRefillLauncher launcher;
      launcher = (ChooseRefillLauncher) savedStateHandle.get("launcher");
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
  public ChooseRefillLauncher getLauncher() {
    return (ChooseRefillLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("launcher")) {
      ChooseRefillLauncher launcher = (ChooseRefillLauncher) arguments.get("launcher");
      // Parcelable is tried first. Only a type that is not Parcelable, with a non-null value, goes
      // to putSerializable, or throws if the type is neither. Every other case, a null value
      // included, goes to putParcelable.
      if (!Parcelable.class.isAssignableFrom(ChooseRefillLauncher.class) && launcher != null) {
        if (Serializable.class.isAssignableFrom(ChooseRefillLauncher.class)) {
          __outBundle.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ChooseRefillLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putParcelable("launcher", Parcelable.class.cast(launcher));
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      ChooseRefillLauncher launcher = (ChooseRefillLauncher) arguments.get("launcher");
      // Same type test and order as toBundle, applied to a SavedStateHandle instead.
      if (!Parcelable.class.isAssignableFrom(ChooseRefillLauncher.class) && launcher != null) {
        if (Serializable.class.isAssignableFrom(ChooseRefillLauncher.class)) {
          __outSavedStateHandle.set("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ChooseRefillLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outSavedStateHandle.set("launcher", Parcelable.class.cast(launcher));
      }
    }
    return __outSavedStateHandle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChooseRefillBottomSheetFragmentArgs that = (ChooseRefillBottomSheetFragmentArgs) object;
    // Key presence is compared on its own because getLauncher gives null both for a missing key
    // and for a stored null. This check keeps those two cases unequal.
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
    // Only the launcher feeds the hash, matching equals. With a launcher hash h the result is 31 +
    // h, and it is 31 when no launcher is held.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChooseRefillBottomSheetFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ChooseRefillLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public Builder(@NonNull ChooseRefillBottomSheetFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ChooseRefillBottomSheetFragmentArgs build() {
      ChooseRefillBottomSheetFragmentArgs result = new ChooseRefillBottomSheetFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull ChooseRefillLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChooseRefillLauncher getLauncher() {
      return (ChooseRefillLauncher) arguments.get("launcher");
    }
  }
}

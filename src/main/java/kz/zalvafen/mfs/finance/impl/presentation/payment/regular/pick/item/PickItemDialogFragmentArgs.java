/*
 * Wraps the single required PickItemLauncher argument of a dialog destination, stored under
 * "launcher" in a private map. Instances come from fromBundle or fromSavedStateHandle, which throw
 * on a missing or null value, or from Builder, which also rejects null. getLauncher, toBundle and
 * toSavedStateHandle read the value back, with Parcelable storage tried before Serializable
 * according to the declared type. Equality, hashing and the string form depend only on that one
 * value.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.pick.item;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PickItemDialogFragmentArgs implements NavArgs {
  /**
   * Only "launcher" is ever put, and only after a null check, so every instance made through the
   * shown paths holds a non-null value.
   */
  private final HashMap arguments = new HashMap();

  private PickItemDialogFragmentArgs() {
  }

  /**
   * Builder.build is the only caller; copying its entries keeps the built instance apart from
   * later builder changes.
   */
  private PickItemDialogFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PickItemDialogFragmentArgs fromBundle(Bundle bundle) {
    PickItemDialogFragmentArgs __result = new PickItemDialogFragmentArgs();
    // Lets the bundle resolve the launcher's class when unparceling; reading a custom Parcelable
    // without it can fail.
    bundle.setClassLoader(PickItemDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The type check is on PickItemLauncher itself, so it passes or fails the same way for every
      // bundle.
      if (!Parcelable.class.isAssignableFrom(PickItemLauncher.class) && !Serializable.class.isAssignableFrom(PickItemLauncher.class)) {
        throw new UnsupportedOperationException(PickItemLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Cast of the raw Object; a different type stored under this key throws ClassCastException.
      PickItemLauncher launcher = (PickItemLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // A missing key throws, because no default value is available.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static PickItemDialogFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    PickItemDialogFragmentArgs __result = new PickItemDialogFragmentArgs();
    // No class loader or type check is needed here, since SavedStateHandle keeps objects as they
    // are.
    if (savedStateHandle.contains("launcher")) {
      PickItemLauncher launcher = (PickItemLauncher) savedStateHandle.get("launcher");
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
  public PickItemLauncher getLauncher() {
    return (PickItemLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      PickItemLauncher launcher = (PickItemLauncher) arguments.get("launcher");
      // Parcelable is chosen first when the type supports it. For example, a type implementing
      // both interfaces goes through putParcelable, and a null value also lands here.
      if (Parcelable.class.isAssignableFrom(PickItemLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PickItemLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PickItemLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle's branch order, but sets the value on a fresh SavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      PickItemLauncher launcher = (PickItemLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(PickItemLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PickItemLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PickItemLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    PickItemDialogFragmentArgs that = (PickItemDialogFragmentArgs) object;
    // Checks key presence on both sides before comparing the values with null-safe equals.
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
    // Gives 31 plus the launcher's hash, or 31 when it is null. For example, a hash of 10 gives
    // 41, matching equals.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PickItemDialogFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PickItemDialogFragmentArgs original) {
      // Copies the original's entries; setLauncher on this builder then leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(PickItemLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public PickItemDialogFragmentArgs build() {
      // Each call builds a separate instance, because the constructor copies the current map.
      PickItemDialogFragmentArgs result = new PickItemDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull PickItemLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier launcher, since a map holds one value per key.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PickItemLauncher getLauncher() {
      return (PickItemLauncher) arguments.get("launcher");
    }
  }
}

/*
 * Wraps the delivery-option screen's one required argument, a SelectDeliveryOptionLauncher, in a
 * map under the key "launcher". Objects are created through fromBundle, fromSavedStateHandle or
 * the Builder, and every one of these rejects a missing or null launcher before storing it.
 * toBundle and toSavedStateHandle put the launcher back under the same key using Parcelable
 * storage when the type allows it, Serializable otherwise. equals, hashCode and toString read only
 * the launcher.
 */
package kz.zalvafen.delivery.impl.presentation.screen.select;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.delivery.api.presentation.screen.delivery.SelectDeliveryOptionLauncher;

public class SelectDeliveryFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SelectDeliveryFragmentArgs() {
  }

  /**
   * Copies rather than shares the builder's map, so the built instance does not see later
   * setLauncher calls on that builder.
   */
  private SelectDeliveryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectDeliveryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectDeliveryFragmentArgs __result = new SelectDeliveryFragmentArgs();
    // Without this class loader on the bundle, unparcelling a launcher type from this module could
    // fail to find the class.
    bundle.setClassLoader(SelectDeliveryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      SelectDeliveryOptionLauncher launcher;
      // Checks the declared type, not the value; when SelectDeliveryOptionLauncher is neither
      // Parcelable nor Serializable the read stops with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(SelectDeliveryOptionLauncher.class) || Serializable.class.isAssignableFrom(SelectDeliveryOptionLauncher.class)) {
        launcher = (SelectDeliveryOptionLauncher) bundle.get("launcher");
      } else {
        throw new UnsupportedOperationException(SelectDeliveryOptionLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Rejects a key stored with null; together with the missing-key branch this makes
      // getLauncher non-null on every returned instance.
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
  public static SelectDeliveryFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SelectDeliveryFragmentArgs __result = new SelectDeliveryFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      SelectDeliveryOptionLauncher launcher;
      // Trusts the handle's stored type: no class loader is set and no Parcelable or Serializable
      // test is made before the cast.
      launcher = (SelectDeliveryOptionLauncher) savedStateHandle.get("launcher");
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
  public SelectDeliveryOptionLauncher getLauncher() {
    // Returns null only if the map lacks the key, and every creation path puts one there.
    return (SelectDeliveryOptionLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("launcher")) {
      SelectDeliveryOptionLauncher launcher = (SelectDeliveryOptionLauncher) arguments.get("launcher");
      // Parcelable is tried first, then Serializable; the chosen put uses the key fromBundle
      // reads, so the round trip returns the same launcher.
      if (Parcelable.class.isAssignableFrom(SelectDeliveryOptionLauncher.class) || launcher == null) {
        __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SelectDeliveryOptionLauncher.class)) {
        __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SelectDeliveryOptionLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      SelectDeliveryOptionLauncher launcher = (SelectDeliveryOptionLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(SelectDeliveryOptionLauncher.class) || launcher == null) {
        // Same choice as toBundle, producing a new SavedStateHandle that fromSavedStateHandle
        // accepts.
        __outSavedStateHandle.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SelectDeliveryOptionLauncher.class)) {
        __outSavedStateHandle.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SelectDeliveryOptionLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SelectDeliveryFragmentArgs that = (SelectDeliveryFragmentArgs) object;
    // Objects differ if only one of them has the key; otherwise the launchers decide through their
    // equals.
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
    // Example: with launcher hashCode 0 the result is 31 * 1 + 0 = 31, the same value an absent
    // launcher would give.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectDeliveryFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull SelectDeliveryOptionLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Copies an existing instance's entries, so changing this builder leaves the source instance
     * as it was.
     */
    public Builder(@NonNull SelectDeliveryFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SelectDeliveryFragmentArgs build() {
      SelectDeliveryFragmentArgs result = new SelectDeliveryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull SelectDeliveryOptionLauncher launcher) {
      // Applies the constructor's non-null rule again, then replaces the single entry and returns
      // this for chaining.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectDeliveryOptionLauncher getLauncher() {
      return (SelectDeliveryOptionLauncher) arguments.get("launcher");
    }
  }
}

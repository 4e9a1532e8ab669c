/*
 * Carries the single required "launcher" argument of the order-success screen between navigation,
 * Bundles and SavedStateHandles. The two static readers fill a fresh instance from a Bundle or a
 * SavedStateHandle, and toBundle and toSavedStateHandle write that value back under the same
 * "launcher" key. Builder creates or edits an instance without changing an existing one. Every
 * path that creates an instance either stores a non-null launcher or throws, so getLauncher on a
 * built object returns the stored value.
 */
package kz.zalvafen.eshop.presentation.screen.order.success;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class OrderSuccessFragmentArgs implements NavArgs {
  /**
   * Raw map with at most one entry, keyed "launcher", so every read casts the value back to
   * OrderSuccessLauncher.
   */
  private final HashMap arguments = new HashMap();

  private OrderSuccessFragmentArgs() {
  }

  /**
   * Copies the entries rather than keeping the caller's map, so a Builder that changes its own map
   * after build() does not alter instances it already built.
   */
  private OrderSuccessFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static OrderSuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderSuccessFragmentArgs __result = new OrderSuccessFragmentArgs();
    // Lets the Bundle unmarshal Parcelable or Serializable classes from the app's class loader
    // instead of the system default.
    bundle.setClassLoader(OrderSuccessFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The type check only depends on the declared class, so for a given build it always takes
      // the same branch; if OrderSuccessLauncher is neither Parcelable nor Serializable, any
      // Bundle holding the key fails here.
      if (Parcelable.class.isAssignableFrom(OrderSuccessLauncher.class) || Serializable.class.isAssignableFrom(OrderSuccessLauncher.class)) {
        OrderSuccessLauncher launcher = (OrderSuccessLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(OrderSuccessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key and a key stored with null both end in IllegalArgumentException, with
      // different messages.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static OrderSuccessFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OrderSuccessFragmentArgs __result = new OrderSuccessFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      OrderSuccessLauncher launcher;
      // There is no Parcelable or Serializable check here; the generic get is cast on assignment,
      // so a value of another type fails with ClassCastException.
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
  public OrderSuccessLauncher getLauncher() {
    return (OrderSuccessLauncher) arguments.get("launcher");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      OrderSuccessLauncher launcher = (OrderSuccessLauncher) arguments.get("launcher");
      // A null value also takes the Parcelable branch, whatever the launcher's type, and is stored
      // as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(OrderSuccessLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(OrderSuccessLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(OrderSuccessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      OrderSuccessLauncher launcher = (OrderSuccessLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(OrderSuccessLauncher.class) || launcher == null) {
        // Mirrors toBundle: the value is stored under the same key, so fromSavedStateHandle can
        // read it back.
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(OrderSuccessLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(OrderSuccessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    OrderSuccessFragmentArgs that = (OrderSuccessFragmentArgs) object;
    // Two instances differ when only one holds the key, even before the values are compared.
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
    // With a launcher whose hashCode is 5, the result is 31 * 1 + 5 = 36; a missing launcher gives
    // 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderSuccessFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so setters on this Builder leave the original unchanged; the
     * launcher object itself is shared, not copied.
     */
    public Builder(OrderSuccessFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull OrderSuccessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public OrderSuccessFragmentArgs build() {
      // Passes the map to the copying constructor, so later setLauncher calls on this Builder do
      // not reach the returned object.
      OrderSuccessFragmentArgs result = new OrderSuccessFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull OrderSuccessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderSuccessLauncher getLauncher() {
      return (OrderSuccessLauncher) arguments.get("launcher");
    }
  }
}

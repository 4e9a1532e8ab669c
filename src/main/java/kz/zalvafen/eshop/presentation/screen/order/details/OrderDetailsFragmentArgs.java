/*
 * Converts the one required argument of the order details screen, an OrderDetailsLauncher, between
 * its stored forms in a navigation Bundle or SavedStateHandle and a typed holder. Reading goes
 * through fromBundle or fromSavedStateHandle, which validate the "launcher" entry. Writing goes
 * through toBundle or toSavedStateHandle, and Builder produces new or modified instances. Every
 * construction path either stores a non-null launcher under that key or throws, which lets equals,
 * hashCode and toString call getLauncher without extra guards.
 */
package kz.zalvafen.eshop.presentation.screen.order.details;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class OrderDetailsFragmentArgs implements NavArgs {
  /**
   * A raw map whose only key is "launcher"; values go in as OrderDetailsLauncher and come out
   * through unchecked casts.
   */
  private final HashMap arguments = new HashMap();

  private OrderDetailsFragmentArgs() {
  }

  private OrderDetailsFragmentArgs(HashMap argumentsMap) {
    // Makes a defensive copy, so later changes to the builder's map are not seen here, though both
    // maps reference the same launcher object.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderDetailsFragmentArgs __result = new OrderDetailsFragmentArgs();
    // Needed before reading so the Bundle unmarshals OrderDetailsLauncher with the app's class
    // loader rather than the framework's default.
    bundle.setClassLoader(OrderDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // A type-level check that does not depend on the stored value, so a launcher type
      // implementing neither interface would fail on every call that finds the key.
      if (Parcelable.class.isAssignableFrom(OrderDetailsLauncher.class) || Serializable.class.isAssignableFrom(OrderDetailsLauncher.class)) {
        OrderDetailsLauncher launcher = (OrderDetailsLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(OrderDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key throws IllegalArgumentException; there is no default value to fall back on.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  public static OrderDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OrderDetailsFragmentArgs __result = new OrderDetailsFragmentArgs();
    // Only presence and non-null are checked here; the cast throws ClassCastException if some
    // other type was saved under the key.
    if (savedStateHandle.contains("launcher")) {
      OrderDetailsLauncher launcher;
      launcher = (OrderDetailsLauncher) savedStateHandle.get("launcher");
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
  public OrderDetailsLauncher getLauncher() {
    return (OrderDetailsLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      OrderDetailsLauncher launcher = (OrderDetailsLauncher) arguments.get("launcher");
      // Branch order is Parcelable first, then Serializable, else UnsupportedOperationException; a
      // null value would take the Parcelable branch and be stored as null.
      if (Parcelable.class.isAssignableFrom(OrderDetailsLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(OrderDetailsLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(OrderDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      OrderDetailsLauncher launcher = (OrderDetailsLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(OrderDetailsLauncher.class) || launcher == null) {
        // Uses the same branch order as toBundle, so both outputs hold the launcher in the same
        // form.
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(OrderDetailsLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(OrderDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    OrderDetailsFragmentArgs that = (OrderDetailsFragmentArgs) object;
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Null-safe comparison that delegates to OrderDetailsLauncher.equals; because built instances
    // never hold null, the null arm only matters if that rule changes.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For launcher hash h this gives 31 + h; for example h = 100 gives 131.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderDetailsFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  @SuppressWarnings("unused")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull OrderDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OrderDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public OrderDetailsFragmentArgs build() {
      OrderDetailsFragmentArgs result = new OrderDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull OrderDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderDetailsLauncher getLauncher() {
      // Reads back the value the builder currently holds, which always exists because both
      // constructors fill the key.
      return (OrderDetailsLauncher) arguments.get("launcher");
    }
  }
}

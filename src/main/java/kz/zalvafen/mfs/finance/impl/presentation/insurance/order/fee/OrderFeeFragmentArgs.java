/*
 * Carries the required "launcher" argument of the order fee screen and moves it between a HashMap,
 * a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle read incoming state and
 * throw if the key is missing or null. toBundle and toSavedStateHandle write the same key back,
 * using Parcelable first and Serializable second. Builder either copies an existing instance or
 * starts from a given launcher, and build snapshots its map into a new instance.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.fee;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class OrderFeeFragmentArgs implements NavArgs {
  /**
   * Only the "launcher" key is ever put here; raw typing means every read goes through an
   * unchecked cast.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Reached only from the static factories, which always store a launcher or throw.
   */
  private OrderFeeFragmentArgs() {
  }

  /**
   * putAll takes a snapshot of the Builder's map, so calling setLauncher after build leaves the
   * built instance unchanged.
   */
  private OrderFeeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static OrderFeeFragmentArgs fromBundle(Bundle bundle) {
    OrderFeeFragmentArgs __result = new OrderFeeFragmentArgs();
    // Without this loader the bundle may not find the launcher's class when it rebuilds the stored
    // value.
    bundle.setClassLoader(OrderFeeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The test is on OrderFeeLauncher's declared type, so for a given build of the code it
      // either always passes or always throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(OrderFeeLauncher.class) || Serializable.class.isAssignableFrom(OrderFeeLauncher.class)) {
        OrderFeeLauncher launcher = (OrderFeeLauncher) bundle.get("launcher");
        // Treats an explicit null the same as a missing key.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(OrderFeeLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static OrderFeeFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    OrderFeeFragmentArgs __result = new OrderFeeFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // No class loader or type check happens on this path; the value is cast as stored.
      OrderFeeLauncher launcher = (OrderFeeLauncher) savedStateHandle.get("launcher");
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
  public OrderFeeLauncher getLauncher() {
    // Non-null holds because no public path creates an instance without the key.
    return (OrderFeeLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      OrderFeeLauncher launcher = (OrderFeeLauncher) arguments.get("launcher");
      // A Parcelable type goes through putParcelable, which also covers a null value; otherwise a
      // Serializable type goes through putSerializable.
      if (Parcelable.class.isAssignableFrom(OrderFeeLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(OrderFeeLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(OrderFeeLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Writes the same key and type order as toBundle, producing state that fromSavedStateHandle
    // accepts.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      OrderFeeLauncher launcher = (OrderFeeLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(OrderFeeLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(OrderFeeLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(OrderFeeLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    OrderFeeFragmentArgs that = (OrderFeeFragmentArgs) object;
    // Instances differ if only one of them holds the key; otherwise launchers are compared with
    // equals, with two nulls counting as equal.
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
    // With a launcher hashCode of 12 the result is 31 + 12 = 43; without a launcher it is 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderFeeFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Keeps its own map, so edits made before build never leak into an existing
   * OrderFeeFragmentArgs.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so the new Builder starts with the same launcher object.
     */
    public Builder(OrderFeeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings({ "unchecked", "deprecation" })
    public Builder(@NonNull OrderFeeLauncher launcher) {
      // Refusing null here and in setLauncher keeps every built instance holding a launcher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public OrderFeeFragmentArgs build() {
      OrderFeeFragmentArgs result = new OrderFeeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull OrderFeeLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces the current launcher and returns this so calls can be chained.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderFeeLauncher getLauncher() {
      return (OrderFeeLauncher) arguments.get("launcher");
    }
  }
}

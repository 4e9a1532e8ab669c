/*
 * Holds the single required "launcher" argument of the order calendar screen and converts it to
 * and from a Bundle or a SavedStateHandle. The value lives in a raw HashMap under the key
 * "launcher". The static factories fill that map from incoming state, toBundle and
 * toSavedStateHandle write it back out, and Builder copies or replaces it before build makes a new
 * instance. Each factory and each Builder constructor either stores a non-null launcher or throws,
 * so every instance reached through them holds one.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.calendar;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class OrderCalendarFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name, and only "launcher" is ever stored; the raw map type is why the
   * getters need unchecked casts.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Called only by the two static factories, which fill the map or throw before returning.
   */
  private OrderCalendarFragmentArgs() {
  }

  /**
   * Copies the Builder's map so later Builder calls do not alter this instance; the launcher
   * object itself is shared, not duplicated.
   */
  private OrderCalendarFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static OrderCalendarFragmentArgs fromBundle(Bundle bundle) {
    OrderCalendarFragmentArgs __result = new OrderCalendarFragmentArgs();
    // Giving the bundle this class's loader lets it resolve the launcher's class when the stored
    // value is read back.
    bundle.setClassLoader(OrderCalendarFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // This checks the declared type, not the stored value, so it gives the same answer for every
      // bundle; only a type that is neither Parcelable nor Serializable reaches the
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(OrderCalendarLauncher.class) || Serializable.class.isAssignableFrom(OrderCalendarLauncher.class)) {
        OrderCalendarLauncher launcher = (OrderCalendarLauncher) bundle.get("launcher");
        // A key that is present but holds null is rejected like a missing key, which keeps
        // getLauncher from returning null.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(OrderCalendarLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static OrderCalendarFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    OrderCalendarFragmentArgs __result = new OrderCalendarFragmentArgs();
    // Unlike fromBundle, no class loader is set and no Parcelable or Serializable check is made; a
    // stored value of another type fails at the cast instead.
    if (savedStateHandle.contains("launcher")) {
      OrderCalendarLauncher launcher = (OrderCalendarLauncher) savedStateHandle.get("launcher");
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
  public OrderCalendarLauncher getLauncher() {
    // Marked non-null because every construction path stores a launcher.
    return (OrderCalendarLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      OrderCalendarLauncher launcher = (OrderCalendarLauncher) arguments.get("launcher");
      // Parcelable is chosen first when the type is both; a null value would also take this
      // branch, since casting null succeeds.
      if (Parcelable.class.isAssignableFrom(OrderCalendarLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(OrderCalendarLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(OrderCalendarLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Follows the same type order as toBundle, so fromSavedStateHandle can read the result back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      OrderCalendarLauncher launcher = (OrderCalendarLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(OrderCalendarLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(OrderCalendarLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(OrderCalendarLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    OrderCalendarFragmentArgs that = (OrderCalendarFragmentArgs) object;
    // Checks key presence first, then compares launchers with their own equals, so two instances
    // holding equal but distinct launcher objects are equal.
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
    // For a launcher whose hashCode is 5 this gives 31 * 1 + 5 = 36; a null launcher gives 31, in
    // line with equals treating two nulls as equal.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderCalendarFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable staging copy of the arguments; neither constructor shares its map with an existing
   * instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance's launcher so setLauncher can replace it without touching
     * the original.
     */
    public Builder(OrderCalendarFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings({ "unchecked", "deprecation" })
    public Builder(@NonNull OrderCalendarLauncher launcher) {
      // Null is refused here and in setLauncher, so build can never yield an instance without a
      // launcher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public OrderCalendarFragmentArgs build() {
      OrderCalendarFragmentArgs result = new OrderCalendarFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull OrderCalendarLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any previous launcher under the same key; returning this allows chained calls
      // before build.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderCalendarLauncher getLauncher() {
      return (OrderCalendarLauncher) arguments.get("launcher");
    }
  }
}

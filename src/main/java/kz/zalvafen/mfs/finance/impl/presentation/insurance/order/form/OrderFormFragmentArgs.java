/*
 * Converts the order form screen's single required "launcher" argument between a Bundle or
 * SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle check the value and
 * store it in a private HashMap keyed by "launcher". getLauncher reads it back, and toBundle and
 * toSavedStateHandle write it out again. The Builder fills its own map, and build copies that map
 * into a new instance, so later Builder changes do not reach instances already built. Equality and
 * hashing depend only on the stored launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class OrderFormFragmentArgs implements NavArgs {
  /**
   * Holds at most one entry, under "launcher". Every public way of creating an instance puts a
   * non-null launcher here before returning it.
   */
  private final HashMap arguments = new HashMap();

  private OrderFormFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OrderFormFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the caller's map, so a Builder that keeps changing its
    // own map after build does not alter this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderFormFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderFormFragmentArgs __result = new OrderFormFragmentArgs();
    // The class loader is set before get reads the value, so that a custom launcher type stored in
    // the bundle can be resolved when it is unmarshalled.
    bundle.setClassLoader(OrderFormFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checks the declared OrderFormLauncher type, not the stored instance, so whenever that type
      // is neither Parcelable nor Serializable every bundle with the key fails the same way.
      if (!Parcelable.class.isAssignableFrom(OrderFormLauncher.class) && !Serializable.class.isAssignableFrom(OrderFormLauncher.class)) {
        throw new UnsupportedOperationException(OrderFormLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      OrderFormLauncher launcher = (OrderFormLauncher) bundle.get("launcher");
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
  public static OrderFormFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OrderFormFragmentArgs __result = new OrderFormFragmentArgs();
    // Unlike fromBundle, this reads the value without setting a class loader or checking the type.
    // A missing key or a null value still throws IllegalArgumentException.
    if (savedStateHandle.contains("launcher")) {
      OrderFormLauncher launcher = (OrderFormLauncher) savedStateHandle.get("launcher");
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
  public OrderFormLauncher getLauncher() {
    // There is no null check here. The value is non-null because the factories and the Builder
    // reject a missing or null launcher before an instance exists.
    return (OrderFormLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("launcher")) {
      OrderFormLauncher launcher = (OrderFormLauncher) arguments.get("launcher");
      // The put method is chosen by the declared type: a Parcelable launcher type goes through
      // putParcelable, otherwise a Serializable one through putSerializable, and any other type
      // throws.
      if (Parcelable.class.isAssignableFrom(OrderFormLauncher.class) || launcher == null) {
        __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(OrderFormLauncher.class)) {
        __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(OrderFormLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, writing the same key into a fresh SavedStateHandle so that
    // fromSavedStateHandle can read it back.
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      OrderFormLauncher launcher = (OrderFormLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(OrderFormLauncher.class) || launcher == null) {
        __outSavedStateHandle.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(OrderFormLauncher.class)) {
        __outSavedStateHandle.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(OrderFormLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Comparing getClass instead of using instanceof means a subclass instance is never equal to
    // this one.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OrderFormFragmentArgs that = (OrderFormFragmentArgs) object;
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
    // For a launcher whose hashCode is 7, the result is 31 * 1 + 7 = 38. Equal launchers give
    // equal hashes, which matches equals.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderFormFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OrderFormFragmentArgs original) {
      // Copies the map's entries, so the launcher object is shared, but later setLauncher calls on
      // this Builder leave the original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OrderFormLauncher launcher) {
      // Rejects null at runtime, because @NonNull is only an annotation and does not stop a caller
      // from passing null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public OrderFormFragmentArgs build() {
      OrderFormFragmentArgs result = new OrderFormFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull OrderFormLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces any previous launcher, since the map keeps one value per key.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderFormLauncher getLauncher() {
      return (OrderFormLauncher) arguments.get("launcher");
    }
  }
}

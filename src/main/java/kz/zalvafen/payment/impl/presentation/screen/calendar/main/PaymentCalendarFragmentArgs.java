/*
 * Holds the one required argument of the main calendar screen, a PaymentCalendarLauncher, under
 * the key "launcher" in a raw HashMap. The factories fromBundle and fromSavedStateHandle read that
 * key and throw IllegalArgumentException when it is missing or null. The Builder also refuses null
 * in its constructor and setter. toBundle and toSavedStateHandle write the value back under the
 * same key, as Parcelable when the launcher class implements Parcelable, otherwise as
 * Serializable, and throw UnsupportedOperationException when it implements neither.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.payment.api.presentation.screen.calendar.main.PaymentCalendarLauncher;

public class PaymentCalendarFragmentArgs implements NavArgs {
  /**
   * Argument store keyed by name; each construction path shown puts "launcher" or throws, so
   * finished instances always hold the key.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the factories, which fill the empty map before returning or throw.
   */
  private PaymentCalendarFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PaymentCalendarFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries so the built object does not share the Builder's map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PaymentCalendarFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentCalendarFragmentArgs __result = new PaymentCalendarFragmentArgs();
    // Sets this class's loader on the bundle before reading, so an app-defined launcher class can
    // be unmarshalled by bundle.get.
    bundle.setClassLoader(PaymentCalendarFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Rejects a launcher class that is neither Parcelable nor Serializable before touching the
      // value; enums are Serializable and pass.
      if (!Parcelable.class.isAssignableFrom(PaymentCalendarLauncher.class) 
          && !Serializable.class.isAssignableFrom(PaymentCalendarLauncher.class)) {
        throw new UnsupportedOperationException(PaymentCalendarLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A value of another type stored under "launcher" fails this cast with ClassCastException.
      PaymentCalendarLauncher launcher = (PaymentCalendarLauncher) (PaymentCalendarLauncher) bundle.get("launcher");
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
  public static PaymentCalendarFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PaymentCalendarFragmentArgs __result = new PaymentCalendarFragmentArgs();
    // This path neither sets a class loader nor runs the type check; it relies on the handle
    // already holding a PaymentCalendarLauncher.
    if (savedStateHandle.contains("launcher")) {
      PaymentCalendarLauncher launcher = (PaymentCalendarLauncher) savedStateHandle.get("launcher");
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
  public PaymentCalendarLauncher getLauncher() {
    // Returns the stored launcher, which is non-null because no construction path shown leaves the
    // key empty or null.
    return (PaymentCalendarLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      PaymentCalendarLauncher launcher = (PaymentCalendarLauncher) arguments.get("launcher");
      // Parcelable is preferred; a null value also falls into this branch and would be stored as a
      // null Parcelable.
      if (Parcelable.class.isAssignableFrom(PaymentCalendarLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PaymentCalendarLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PaymentCalendarLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      PaymentCalendarLauncher launcher = (PaymentCalendarLauncher) arguments.get("launcher");
      // Uses the same choice of Parcelable or Serializable as toBundle.
      if (Parcelable.class.isAssignableFrom(PaymentCalendarLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PaymentCalendarLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PaymentCalendarLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentCalendarFragmentArgs that = (PaymentCalendarFragmentArgs) object;
    // Key presence must match before the values are compared with equals; two null values count as
    // equal.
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
    // Example: a launcher hashCode of 7 gives 31 * 1 + 7 = 38; a null launcher would give 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentCalendarFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable builder that stages a launcher before build produces an immutable-looking args object.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PaymentCalendarLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    public Builder(PaymentCalendarFragmentArgs original) {
      // Copies the original's entries, so later setLauncher calls leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public PaymentCalendarFragmentArgs build() {
      // The private constructor copies the map again, so objects built earlier are not affected by
      // further changes to this builder.
      PaymentCalendarFragmentArgs result = new PaymentCalendarFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull PaymentCalendarLauncher launcher) {
      // Null is rejected here too, keeping the rule that the stored launcher is never null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentCalendarLauncher getLauncher() {
      return (PaymentCalendarLauncher) arguments.get("launcher");
    }
  }
}

/*
 * Carries the single required details-screen argument, a PaymentCalendarDetailsLauncher kept in a
 * raw HashMap under the key "launcher". Instances come from fromBundle or fromSavedStateHandle,
 * which throw IllegalArgumentException when the key is absent or its value is null, or from
 * Builder, whose constructor and setter reject null. toBundle and toSavedStateHandle write the
 * value back under the same key. They store it as Parcelable when the launcher class implements
 * Parcelable and as Serializable otherwise, and throw when it is neither.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentCalendarDetailsFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; every construction path here either puts "launcher" or throws, so
   * the key is always present on a finished instance.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; used only by the two factories, which fill it or throw before returning.
   */
  private PaymentCalendarDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PaymentCalendarDetailsFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the Builder's map do not reach an object
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PaymentCalendarDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentCalendarDetailsFragmentArgs __result = new PaymentCalendarDetailsFragmentArgs();
    // Gives the bundle this class's loader so that app-defined launcher classes can be
    // unmarshalled when bundle.get reads the value.
    bundle.setClassLoader(PaymentCalendarDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Fails fast when the launcher class implements neither Parcelable nor Serializable, before
      // any value is read; enums pass because every enum is Serializable.
      if (!Parcelable.class.isAssignableFrom(PaymentCalendarDetailsLauncher.class) 
          && !Serializable.class.isAssignableFrom(PaymentCalendarDetailsLauncher.class)) {
        throw new UnsupportedOperationException(PaymentCalendarDetailsLauncher.class.getName() +
            " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns Object, so a value of another type under "launcher" fails here with
      // ClassCastException.
      PaymentCalendarDetailsLauncher launcher = (PaymentCalendarDetailsLauncher) (PaymentCalendarDetailsLauncher) bundle.get("launcher");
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
  public static PaymentCalendarDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PaymentCalendarDetailsFragmentArgs __result = new PaymentCalendarDetailsFragmentArgs();
    // Unlike fromBundle, this path sets no class loader and does no type check before casting the
    // stored value.
    if (savedStateHandle.contains("launcher")) {
      PaymentCalendarDetailsLauncher launcher = (PaymentCalendarDetailsLauncher) savedStateHandle.get("launcher");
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
  public PaymentCalendarDetailsLauncher getLauncher() {
    // Non-null in practice, because the key is filled on every construction path shown.
    return (PaymentCalendarDetailsLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      PaymentCalendarDetailsLauncher launcher = (PaymentCalendarDetailsLauncher) arguments.get("launcher");
      // A null value also takes the Parcelable branch, where Parcelable.class.cast(null) yields
      // null, so null would be stored with putParcelable.
      if (Parcelable.class.isAssignableFrom(PaymentCalendarDetailsLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PaymentCalendarDetailsLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PaymentCalendarDetailsLauncher.class.getName() +
            " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Chooses between Parcelable and Serializable the same way toBundle does, so both outputs hold
    // the value under the same key.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      PaymentCalendarDetailsLauncher launcher = (PaymentCalendarDetailsLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(PaymentCalendarDetailsLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PaymentCalendarDetailsLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PaymentCalendarDetailsLauncher.class.getName() +
            " must implement Parcelable or Serializable or must be an Enum.");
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
    PaymentCalendarDetailsFragmentArgs that = (PaymentCalendarDetailsFragmentArgs) object;
    // Compares key presence first and then the values with equals, treating two nulls as equal.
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
    // Example: a launcher whose hashCode is 7 gives 31 * 1 + 7 = 38; a null launcher would give
    // 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentCalendarDetailsFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable staging copy of the arguments, started either from an existing instance or from a
   * launcher.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(PaymentCalendarDetailsFragmentArgs original) {
      // Copies the original's entries, so setLauncher on this builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PaymentCalendarDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public PaymentCalendarDetailsFragmentArgs build() {
      // The private constructor copies the map again, so the builder can keep changing and be
      // reused without altering objects it built earlier.
      PaymentCalendarDetailsFragmentArgs result = new PaymentCalendarDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull PaymentCalendarDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentCalendarDetailsLauncher getLauncher() {
      return (PaymentCalendarDetailsLauncher) arguments.get("launcher");
    }
  }
}

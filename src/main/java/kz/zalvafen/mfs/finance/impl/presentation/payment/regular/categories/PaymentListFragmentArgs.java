/*
 * Holds the one required navigation argument, a PaymentListLauncher stored under the key
 * "launcher" in a private map. An instance comes from an incoming Bundle or SavedStateHandle, or
 * from the Builder. Each of these paths throws IllegalArgumentException when the launcher is
 * missing or null. toBundle and toSavedStateHandle write the launcher back out: as Parcelable when
 * PaymentListLauncher implements Parcelable, otherwise as Serializable, and they throw
 * UnsupportedOperationException if it is neither. equals, hashCode and toString depend only on
 * that launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentListFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the only key ever put is "launcher", so the map holds at most that one
   * entry.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which either fill the map or throw before the object
   * escapes.
   */
  private PaymentListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PaymentListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PaymentListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentListFragmentArgs __result = new PaymentListFragmentArgs();
    // The class loader must be set before reading, so that the parcelled launcher is recreated
    // with this app's classes rather than the framework's default loader.
    bundle.setClassLoader(PaymentListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The test is made on the declared class, not on the value, so which branch runs is fixed by
      // what PaymentListLauncher implements.
      if (Parcelable.class.isAssignableFrom(PaymentListLauncher.class) || Serializable.class.isAssignableFrom(PaymentListLauncher.class)) {
        // Bundle.get returns whatever is stored, so a value of another type under "launcher" fails
        // here with ClassCastException.
        PaymentListLauncher launcher = (PaymentListLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(PaymentListLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @SuppressWarnings("unchecked")
  public static PaymentListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PaymentListFragmentArgs __result = new PaymentListFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      PaymentListLauncher launcher = (PaymentListLauncher) savedStateHandle.get("launcher");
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
  public PaymentListLauncher getLauncher() {
    return (PaymentListLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An absent key produces an empty Bundle rather than an exception.
    if (arguments.containsKey("launcher")) {
      PaymentListLauncher launcher = (PaymentListLauncher) arguments.get("launcher");
      // A null value also takes the putParcelable path, which needs no type test to store null.
      if (Parcelable.class.isAssignableFrom(PaymentListLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PaymentListLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PaymentListLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      PaymentListLauncher launcher = (PaymentListLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(PaymentListLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PaymentListLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PaymentListLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    PaymentListFragmentArgs that = (PaymentListFragmentArgs) object;
    // Checking key presence first keeps an instance without the key distinct from one that holds
    // it.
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
    // Example: with a launcher whose hashCode is h, the result is 31 * 1 + h = 31 + h; without a
    // launcher it is 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentListFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable staging area for the arguments; nothing is checked at build time because both
   * constructors and setLauncher already reject null.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PaymentListFragmentArgs original) {
      // Copies the original's entries, so setLauncher here leaves the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PaymentListLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public PaymentListFragmentArgs build() {
      // Each call builds a new instance from the map's current state, so one Builder can produce
      // several independent argument objects.
      PaymentListFragmentArgs result = new PaymentListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull PaymentListLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentListLauncher getLauncher() {
      // Reads the staged value, which reflects the latest setLauncher call.
      return (PaymentListLauncher) arguments.get("launcher");
    }
  }
}

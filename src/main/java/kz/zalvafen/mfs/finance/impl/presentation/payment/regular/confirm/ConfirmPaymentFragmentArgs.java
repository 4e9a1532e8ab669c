/*
 * Carries the single required launcher argument of the payment confirmation screen through
 * navigation. A value enters through fromBundle, fromSavedStateHandle or the Builder and is kept
 * in a private map under the key "launcher". toBundle and toSavedStateHandle write it back out,
 * trying Parcelable before Serializable. Both readers throw IllegalArgumentException when the key
 * is absent or maps to null, so instances they make always hold a launcher. Equality, hash and
 * text form depend on the launcher alone.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ConfirmPaymentFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; only the key "launcher" is used, so every read must cast
   * the value back.
   */
  private final HashMap arguments = new HashMap();

  private ConfirmPaymentFragmentArgs() {
  }

  private ConfirmPaymentFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later puts on the Builder's map do not reach an instance already
    // built; the launcher object itself is shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConfirmPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConfirmPaymentFragmentArgs __result = new ConfirmPaymentFragmentArgs();
    // Makes the Bundle unmarshal app classes such as the launcher with this class's loader rather
    // than a default one, which may not find them.
    bundle.setClassLoader(ConfirmPaymentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Tests the declared class, not the stored value: if the launcher type implements neither
      // interface, this throws even when the key is present.
      if (Parcelable.class.isAssignableFrom(ConfirmPaymentLauncher.class) || Serializable.class.isAssignableFrom(ConfirmPaymentLauncher.class)) {
        ConfirmPaymentLauncher launcher = (ConfirmPaymentLauncher) bundle.get("launcher");
        // A key that is present but holds null is rejected just like a missing key, only with a
        // different message.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(ConfirmPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @SuppressWarnings("unchecked")
  public static ConfirmPaymentFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ConfirmPaymentFragmentArgs __result = new ConfirmPaymentFragmentArgs();
    // The handle holds objects directly, so no class loader or type test is used; a value of
    // another type fails at the cast with ClassCastException.
    if (savedStateHandle.contains("launcher")) {
      ConfirmPaymentLauncher launcher = (ConfirmPaymentLauncher) savedStateHandle.get("launcher");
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
  public ConfirmPaymentLauncher getLauncher() {
    // The cast is unchecked because the map is raw; both factories and Builder(launcher) store a
    // non-null value before handing out an instance.
    return (ConfirmPaymentLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      ConfirmPaymentLauncher launcher = (ConfirmPaymentLauncher) arguments.get("launcher");
      // Parcelable wins when the type implements both interfaces; a null launcher also takes this
      // branch and is stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(ConfirmPaymentLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ConfirmPaymentLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ConfirmPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
      ConfirmPaymentLauncher launcher = (ConfirmPaymentLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(ConfirmPaymentLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ConfirmPaymentLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ConfirmPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ConfirmPaymentFragmentArgs that = (ConfirmPaymentFragmentArgs) object;
    // Key presence is compared before values, so an instance holding the key with null differs
    // from one without the key, though both return null from getLauncher.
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
    // Hashes only the launcher, matching equals: a launcher hash of 5 gives 31 * 1 + 5 = 36, and
    // null gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ConfirmPaymentFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from the original's entries, so a caller can change one argument of an existing
     * instance and build a new one.
     */
    public Builder(ConfirmPaymentFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull ConfirmPaymentLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ConfirmPaymentFragmentArgs build() {
      // Each call snapshots the current map, so one Builder can produce several independent
      // instances.
      ConfirmPaymentFragmentArgs result = new ConfirmPaymentFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull ConfirmPaymentLauncher launcher) {
      // Replaces any earlier launcher and returns this so calls can be chained before build.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ConfirmPaymentLauncher getLauncher() {
      return (ConfirmPaymentLauncher) arguments.get("launcher");
    }
  }
}

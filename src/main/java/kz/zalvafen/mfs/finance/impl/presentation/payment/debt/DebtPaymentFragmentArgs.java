/*
 * Holds the one required "launcher" argument for the debt payment screen in a map and converts it
 * to and from a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle read the value
 * under the key "launcher", throw IllegalArgumentException if it is missing or null, and fill a
 * fresh instance. toBundle and toSavedStateHandle write the value back under the same key that the
 * read methods expect. Builder creates an instance from a launcher or changes a copy of one, and
 * every construction path stores one non-null launcher, which getLauncher, equals, hashCode and
 * toString rely on.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.debt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class DebtPaymentFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name, and the only key ever stored is "launcher". The map uses raw types, so
   * every read casts the value back to DebtPaymentLauncher.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty and is used only by the two factory methods, which fill the map or throw before
   * returning.
   */
  private DebtPaymentFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so a later setLauncher on that Builder does not change an
   * instance it already built. The launcher object itself is shared, not duplicated.
   */
  private DebtPaymentFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DebtPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DebtPaymentFragmentArgs __result = new DebtPaymentFragmentArgs();
    // The class loader is set before the first read so that a Parcelable launcher can be
    // unmarshalled with this app's classes instead of the framework's default loader.
    bundle.setClassLoader(DebtPaymentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // This checks the declared type, not the runtime value. If DebtPaymentLauncher is neither
      // Parcelable nor Serializable, it fails with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(DebtPaymentLauncher.class) || Serializable.class.isAssignableFrom(DebtPaymentLauncher.class)) {
        // A key that is present but mapped to null throws as well, instead of building args with
        // no launcher.
        DebtPaymentLauncher launcher = (DebtPaymentLauncher)bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(DebtPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DebtPaymentFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DebtPaymentFragmentArgs __result = new DebtPaymentFragmentArgs();
    // Unlike fromBundle, this sets no class loader and makes no type check. A value of another
    // type stored under "launcher" fails with ClassCastException on this cast.
    if (savedStateHandle.contains("launcher")) {
      DebtPaymentLauncher launcher = (DebtPaymentLauncher)savedStateHandle.get("launcher");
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
  public DebtPaymentLauncher getLauncher() {
    // Never null for an instance of this class, because each factory and each Builder path stores
    // a non-null launcher or throws.
    return (DebtPaymentLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      DebtPaymentLauncher launcher = (DebtPaymentLauncher) arguments.get("launcher");
      // Parcelable is tried first, so a type that implements both interfaces is written as
      // Parcelable. The null test sends a null value down the putParcelable path.
      if (Parcelable.class.isAssignableFrom(DebtPaymentLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(DebtPaymentLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(DebtPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same branch order as toBundle, but writes into a new SavedStateHandle, which
    // fromSavedStateHandle reads back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      DebtPaymentLauncher launcher = (DebtPaymentLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(DebtPaymentLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(DebtPaymentLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(DebtPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    DebtPaymentFragmentArgs that = (DebtPaymentFragmentArgs) object;
    // Key presence is compared first, so an absent key and a key holding null are not treated as
    // equal.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Delegates to DebtPaymentLauncher.equals, so two args holding different but equal launchers
    // are equal.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, the result is 31 plus the launcher's hash, or 31 when the launcher is null.
    // For a launcher hash of 5 this gives 36, which is consistent with equals, since both look
    // only at the launcher.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DebtPaymentFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable helper used to create args from a launcher, or to change a copy of existing args
   * before calling build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull DebtPaymentFragmentArgs original) {
      // Copies the entries of original, so setLauncher on this Builder never alters original.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull DebtPaymentLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public DebtPaymentFragmentArgs build() {
      // Each build goes through the copying constructor, so several builds from one Builder give
      // independent instances.
      DebtPaymentFragmentArgs result = new DebtPaymentFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull DebtPaymentLauncher launcher) {
      // Uses the same null check as the constructor, so the map can never hold a null launcher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public DebtPaymentLauncher getLauncher() {
      return (DebtPaymentLauncher) arguments.get("launcher");
    }
  }
}

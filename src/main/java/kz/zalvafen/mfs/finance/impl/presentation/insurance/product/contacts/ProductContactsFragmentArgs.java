/*
 * Carries the single required "launcher" argument for the product contacts screen and moves it
 * between a Bundle, a SavedStateHandle and a typed object. Reads go through fromBundle or
 * fromSavedStateHandle, and construction goes through the Builder. Each of these refuses a missing
 * or null launcher before putting it in a private map under "launcher". toBundle and
 * toSavedStateHandle write that entry back, preferring Parcelable over Serializable. Equality,
 * hashing and the string form depend only on getLauncher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.contacts;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ProductContactsFragmentArgs implements NavArgs {
  /**
   * Maps argument names to values. The factories and the Builder all leave a non-null "launcher"
   * entry in it.
   */
  private final HashMap arguments = new HashMap();

  private ProductContactsFragmentArgs() {
  }

  private ProductContactsFragmentArgs(HashMap argumentsMap) {
    // Takes a copy of the Builder's entries, so later setLauncher calls on that Builder do not
    // reach this instance.
    arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProductContactsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProductContactsFragmentArgs __result = new ProductContactsFragmentArgs();
    // Setting the class loader before reading lets the bundle rebuild a parcelled launcher from
    // this app's classes; without it, reading the value can fail to find the class.
    bundle.setClassLoader(ProductContactsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      ProductContactsLauncher launcher;
      // Only the declared launcher class is checked, so a type that is neither Parcelable nor
      // Serializable makes every call throw, whatever the bundle holds.
      if (Parcelable.class.isAssignableFrom(ProductContactsLauncher.class) || Serializable.class.isAssignableFrom(ProductContactsLauncher.class)) {
        launcher = (ProductContactsLauncher) bundle.get("launcher");
      } else {
        throw new UnsupportedOperationException(ProductContactsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key whose value is null fails here with its own message, separate from the
      // missing-key case below.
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
  @RequiresApi(api = Build.VERSION_CODES.O)
  public static ProductContactsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProductContactsFragmentArgs __result = new ProductContactsFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      ProductContactsLauncher launcher;
      // The typed get performs an unchecked cast to the launcher type; no Parcelable or
      // Serializable check runs on this path.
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
  public ProductContactsLauncher getLauncher() {
    return (ProductContactsLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Without the entry, an empty bundle is returned; each shown way of building an instance puts
    // the entry in.
    if (arguments.containsKey("launcher")) {
      ProductContactsLauncher launcher = (ProductContactsLauncher) arguments.get("launcher");
      // A null launcher takes the Parcelable branch, because Parcelable.class.cast accepts null
      // for any declared type.
      if (Parcelable.class.isAssignableFrom(ProductContactsLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ProductContactsLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ProductContactsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @RequiresApi(api = Build.VERSION_CODES.O)
  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      ProductContactsLauncher launcher = (ProductContactsLauncher) arguments.get("launcher");
      // Same order of choice as toBundle: Parcelable or null first, then Serializable, otherwise
      // an UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ProductContactsLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ProductContactsLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ProductContactsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProductContactsFragmentArgs that = (ProductContactsFragmentArgs) object;
    // Checks whether the key is present on each side before comparing values, so an instance with
    // the entry and one without never match.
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
    // Seed 1 times 31 plus the launcher hash: a launcher hashing to 10 gives 41, and a null
    // launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProductContactsFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@SuppressWarnings("hiding") @NonNull ProductContactsFragmentArgs original) {
      // Copies entry references only, so the new Builder and the original share the same launcher
      // object.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ProductContactsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ProductContactsFragmentArgs build() {
      // Every call creates a fresh instance with its own map copy, so args already built are
      // unaffected by later builder changes.
      ProductContactsFragmentArgs result = new ProductContactsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull ProductContactsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any launcher already stored and returns this Builder so calls can be chained.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductContactsLauncher getLauncher() {
      return (ProductContactsLauncher) arguments.get("launcher");
    }
  }
}

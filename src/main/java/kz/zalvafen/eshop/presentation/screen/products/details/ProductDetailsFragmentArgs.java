/*
 * Carries the product details screen's single required "launcher" argument between navigation
 * Bundles, SavedStateHandles and typed access. fromBundle and fromSavedStateHandle check the value
 * and load it into a private map. getLauncher reads it back, and toBundle and toSavedStateHandle
 * write it out again, choosing Parcelable or Serializable storage by the launcher's class. The
 * nested Builder keeps its own map and copies it into each instance it builds, so later builder
 * changes do not reach instances already built. equals, hashCode and toString all read the same
 * key.
 */
package kz.zalvafen.eshop.presentation.screen.products.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ProductDetailsFragmentArgs implements NavArgs {
  /**
   * Holds at most the "launcher" key. Every reader and writer in this class uses that exact
   * string, so renaming it in one place breaks the round trip.
   */
  private final HashMap arguments = new HashMap();

  private ProductDetailsFragmentArgs() {
  }

  /**
   * Copies the entries instead of keeping the passed map, so later puts on a Builder's map leave
   * this instance unchanged.
   */
  private ProductDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ProductDetailsFragmentArgs fromBundle(Bundle bundle) {
    ProductDetailsFragmentArgs __result = new ProductDetailsFragmentArgs();
    // The class loader is set before any read so the bundle can resolve the launcher's own class
    // when it unpacks the value.
    bundle.setClassLoader(ProductDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checks the declared launcher type at run time and fails before reading if it is neither
      // Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(ProductDetailsLauncher.class) &&
          !Serializable.class.isAssignableFrom(ProductDetailsLauncher.class)) {
        throw new UnsupportedOperationException(ProductDetailsLauncher.class.getName() +
            " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The key is present here, so a null result can only be an explicitly stored null, which the
      // next check rejects.
      ProductDetailsLauncher launcher = (ProductDetailsLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // There is no default value, so a bundle without the key is refused rather than producing an
      // empty args object.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProductDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProductDetailsFragmentArgs __result = new ProductDetailsFragmentArgs();
    // Unlike fromBundle, no class loader is set and no type check runs here; only presence and
    // non-null are enforced.
    if (savedStateHandle.contains("launcher")) {
      ProductDetailsLauncher launcher = (ProductDetailsLauncher) savedStateHandle.get("launcher");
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
  public ProductDetailsLauncher getLauncher() {
    // Every public way to obtain an instance either stores this key or throws, so this returns the
    // launcher validated on entry.
    return (ProductDetailsLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // If the key were absent, an empty Bundle would be returned.
    if (arguments.containsKey("launcher")) {
      ProductDetailsLauncher launcher = (ProductDetailsLauncher) arguments.get("launcher");
      // A null launcher takes the Parcelable branch, so null is stored instead of reaching the
      // later branches. Because Parcelable is tested first, a type implementing both interfaces is
      // parceled.
      if (Parcelable.class.isAssignableFrom(ProductDetailsLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ProductDetailsLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ProductDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      ProductDetailsLauncher launcher = (ProductDetailsLauncher) arguments.get("launcher");
      // Uses the same branch order as toBundle, so both targets store the launcher in the same
      // form.
      if (Parcelable.class.isAssignableFrom(ProductDetailsLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ProductDetailsLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ProductDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ProductDetailsFragmentArgs that = (ProductDetailsFragmentArgs) object;
    // Compares key presence first, so a missing key and a stored null are not treated as equal.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Mixes the launcher hash into a seed of 1 with multiplier 31. For example, a launcher hash of
    // 7 gives 31 * 1 + 7 = 38, and a null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ProductDetailsFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Builder for creating {@link ProductDetailsFragmentArgs}.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setLauncher on this builder leaves the original untouched.
     */
    public Builder(ProductDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires the launcher when the builder is created, which keeps the same non-null rule as
     * fromBundle.
     */
    public Builder(@NonNull ProductDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ProductDetailsFragmentArgs build() {
      // Can be called repeatedly. Each call gets its own copy of the builder's current entries.
      ProductDetailsFragmentArgs result = new ProductDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull ProductDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductDetailsLauncher getLauncher() {
      return (ProductDetailsLauncher) arguments.get("launcher");
    }
  }
}

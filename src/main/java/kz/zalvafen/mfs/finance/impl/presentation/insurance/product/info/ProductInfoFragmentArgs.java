/*
 * Carries the single required "launcher" argument of the product info screen and converts it
 * between a Bundle, a SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle
 * read the value under the key "launcher" and throw IllegalArgumentException if it is absent or
 * null. toBundle and toSavedStateHandle write it back under the same key, as a Parcelable when the
 * launcher type is Parcelable and otherwise as a Serializable. The Builder seeds or copies the
 * same argument map and passes it to the private constructor, so the factories and the Builder
 * only ever produce instances that hold a non-null launcher. Equality, hashing and toString depend
 * on that one value.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class ProductInfoFragmentArgs implements NavArgs {
  /**
   * Argument map keyed by name. The only key ever put is "launcher", and nothing in this class
   * removes it.
   */
  private final HashMap arguments = new HashMap();

  private ProductInfoFragmentArgs() {
  }

  /**
   * Copies the entries instead of keeping the caller's map. A later setLauncher on the same
   * Builder therefore cannot change an args object that was already built.
   */
  private ProductInfoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ProductInfoFragmentArgs fromBundle(Bundle bundle) {
    ProductInfoFragmentArgs __result = new ProductInfoFragmentArgs();
    // Gives the Bundle this class's loader before any read, so the launcher object, an app class,
    // can be unmarshalled from the parcel data.
    bundle.setClassLoader(ProductInfoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The type check runs before the value is read. A launcher class that is neither Parcelable
      // nor Serializable fails here, whatever the Bundle holds.
      if (!Parcelable.class.isAssignableFrom(ProductInfoLauncher.class) && !Serializable.class.isAssignableFrom(ProductInfoLauncher.class)) {
        throw new UnsupportedOperationException(ProductInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ProductInfoLauncher launcher;
      // bundle.get returns null when the key maps to null. A value of another type makes this cast
      // throw ClassCastException.
      launcher = (ProductInfoLauncher)bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // There is no default value, so a missing key is an error and an empty args object is never
      // returned.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ProductInfoFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ProductInfoFragmentArgs __result = new ProductInfoFragmentArgs();
    // Unlike fromBundle, no class loader is set and no type check is made here. The handle stores
    // objects directly, so only the null and presence rules apply.
    if (savedStateHandle.contains("launcher")) {
      ProductInfoLauncher launcher;
      launcher = (ProductInfoLauncher)savedStateHandle.get("launcher");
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
  public ProductInfoLauncher getLauncher() {
    // Can be null only if the map lacks the key, which the factories and the Builder never allow.
    return (ProductInfoLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      ProductInfoLauncher launcher = (ProductInfoLauncher) arguments.get("launcher");
      // Parcelable wins when the type implements both interfaces. A null launcher also takes this
      // branch, and the cast passes null through unchanged.
      if (Parcelable.class.isAssignableFrom(ProductInfoLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ProductInfoLauncher.class)) {
        // Reached only when the type is Serializable but not Parcelable, for example an enum.
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ProductInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // A new Bundle is built on every call, so changes the caller makes to it do not reach this
    // object.
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      ProductInfoLauncher launcher = (ProductInfoLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(ProductInfoLauncher.class) || launcher == null) {
        // Uses the same selection rule as toBundle, so both targets hold the launcher in the same
        // form.
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ProductInfoLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ProductInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ProductInfoFragmentArgs that = (ProductInfoFragmentArgs) object;
    // Compares key presence first, so an instance without the entry is never equal to one that has
    // it, even when both return null from getLauncher.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Null-safe comparison that delegates to the launcher's own equals.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Matches equals. A null launcher gives 31 * 1 + 0 = 31; otherwise the result is 31 +
    // launcher.hashCode(), which wraps on int overflow.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProductInfoFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable staging area. Each build() takes a snapshot of the current map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing args object's entries, so the built result equals the original until
     * setLauncher is called.
     */
    public Builder(ProductInfoFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(ProductInfoLauncher launcher) {
      // Rejects null at once, so build() can never produce args without a launcher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public ProductInfoFragmentArgs build() {
      ProductInfoFragmentArgs result = new ProductInfoFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setLauncher(ProductInfoLauncher launcher) {
      // Keeps the same non-null rule as the constructor and returns this so calls can be chained.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ProductInfoLauncher getLauncher() {
      return (ProductInfoLauncher) arguments.get("launcher");
    }
  }
}

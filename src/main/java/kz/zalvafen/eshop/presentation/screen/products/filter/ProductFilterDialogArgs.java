/*
 * Holds the one required navigation argument for the product filter dialog, a
 * ProductFilterLauncher stored under the key "launcher". fromBundle and fromSavedStateHandle read
 * it and reject a missing key or a null value with IllegalArgumentException. toBundle and
 * toSavedStateHandle write it back under the same key, so that string must match on both sides.
 * The nested Builder creates instances from a launcher or from an existing instance, and build
 * passes its map to the private copying constructor. equals, hashCode and toString depend only on
 * the launcher.
 */
package kz.zalvafen.eshop.presentation.screen.products.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ProductFilterDialogArgs implements NavArgs {
  /**
   * Untyped map keyed by argument name; only "launcher" is ever put, and each reader casts its
   * value back to ProductFilterLauncher.
   */
  private final HashMap arguments = new HashMap();

  private ProductFilterDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProductFilterDialogArgs(HashMap argumentsMap) {
    // Copies the entries, so later Builder.setLauncher calls do not change an instance that was
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProductFilterDialogArgs fromBundle(@NonNull Bundle bundle) {
    ProductFilterDialogArgs __result = new ProductFilterDialogArgs();
    // Sets the class loader before any get, so that a parcelled launcher can be rebuilt with this
    // app's classes.
    bundle.setClassLoader(ProductFilterDialogArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checks the declared type, not the value: if the launcher type is neither Parcelable nor
      // Serializable, a bundle cannot carry it and UnsupportedOperationException is thrown.
      if (Parcelable.class.isAssignableFrom(ProductFilterLauncher.class) || Serializable.class.isAssignableFrom(ProductFilterLauncher.class)) {
        ProductFilterLauncher launcher = (ProductFilterLauncher) bundle.get("launcher");
        // A key that is present with a null value is rejected just like a missing key, so
        // getLauncher does not return null on an instance made here.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(ProductFilterLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProductFilterDialogArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProductFilterDialogArgs __result = new ProductFilterDialogArgs();
    if (savedStateHandle.contains("launcher")) {
      // SavedStateHandle.get is generic, so the cast happens at this assignment; a stored value of
      // another type fails here with ClassCastException.
      ProductFilterLauncher launcher = savedStateHandle.get("launcher");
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
  public ProductFilterLauncher getLauncher() {
    // The cast matches the type that every writer in this class stores.
    return (ProductFilterLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An empty map gives an empty bundle rather than an error; fromBundle on that bundle would
    // then throw because the key is missing.
    if (arguments.containsKey("launcher")) {
      ProductFilterLauncher launcher = (ProductFilterLauncher) arguments.get("launcher");
      // Parcelable is checked first, so it is used when the type allows both; a null launcher also
      // takes this branch, because casting null succeeds.
      if (Parcelable.class.isAssignableFrom(ProductFilterLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ProductFilterLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ProductFilterLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Same branch order as toBundle, so fromSavedStateHandle can read the value back under the
    // same key.
    if (arguments.containsKey("launcher")) {
      ProductFilterLauncher launcher = (ProductFilterLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(ProductFilterLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ProductFilterLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ProductFilterLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ProductFilterDialogArgs that = (ProductFilterDialogArgs) object;
    // Compares key presence first, so an instance without the key never equals one that holds it.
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
    // Uses the same field as equals. A missing launcher adds 0, which gives 31 * 1 + 0 = 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProductFilterDialogArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * A mutable builder over its own map. build can be called more than once, and each result copies
   * the map as it is at that moment.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ProductFilterDialogArgs original) {
      // Copies the original's entries, so setLauncher on this builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ProductFilterLauncher launcher) {
      // @NonNull is only an annotation and does not stop null at run time, so the check is
      // explicit.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ProductFilterDialogArgs build() {
      ProductFilterDialogArgs result = new ProductFilterDialogArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull ProductFilterLauncher launcher) {
      // Same null rule as the constructor, so a builder never holds a null launcher that build
      // would pass on.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductFilterLauncher getLauncher() {
      return (ProductFilterLauncher) arguments.get("launcher");
    }
  }
}

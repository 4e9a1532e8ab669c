/*
 * Holds the single required argument of the product sort dialog, a ProductSortLauncher, and moves
 * it between a Bundle, a SavedStateHandle and this object. fromBundle and fromSavedStateHandle
 * read the "launcher" key and throw IllegalArgumentException when it is absent or null, so any
 * instance they return carries a launcher. toBundle and toSavedStateHandle write it back under the
 * same key. The nested Builder sets or copies the value and passes its map to the private map
 * constructor, which copies the entries.
 */
package kz.zalvafen.eshop.presentation.screen.products.sort;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ProductSortDialogArgs implements NavArgs {
  /**
   * Keyed by argument name; "launcher" is the only key ever stored, and getLauncher casts the
   * value back.
   */
  private final HashMap arguments = new HashMap();

  private ProductSortDialogArgs() {
  }

  private ProductSortDialogArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the Builder's map do not reach this instance,
    // although the launcher object itself is shared.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProductSortDialogArgs fromBundle(@NonNull Bundle bundle) {
    ProductSortDialogArgs __result = new ProductSortDialogArgs();
    // Gives the Bundle this app's class loader before reading, so a parcelled ProductSortLauncher
    // can be recreated when the Bundle unparcels.
    bundle.setClassLoader(ProductSortDialogArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checks the declared type before the value is read. A launcher class that is neither
      // Parcelable nor Serializable fails here with UnsupportedOperationException.
      if (!Parcelable.class.isAssignableFrom(ProductSortLauncher.class)
          && !Serializable.class.isAssignableFrom(ProductSortLauncher.class)) {
        throw new UnsupportedOperationException(ProductSortLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns whatever is stored under the key, so a value of another type fails at
      // this cast with ClassCastException.
      ProductSortLauncher launcher = (ProductSortLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // The argument has no default, so a Bundle without the key is rejected instead of producing
      // args with no launcher.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProductSortDialogArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProductSortDialogArgs __result = new ProductSortDialogArgs();
    // Same contract as fromBundle, but without the type check or the class loader step. The
    // generic get casts to ProductSortLauncher implicitly.
    if (savedStateHandle.contains("launcher")) {
      ProductSortLauncher launcher = savedStateHandle.get("launcher");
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
  public ProductSortLauncher getLauncher() {
    // Non-null for any instance made by the static readers or by Builder, since each of those
    // paths rejects null.
    return (ProductSortLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      ProductSortLauncher launcher = (ProductSortLauncher) arguments.get("launcher");
      // The branch is chosen by the declared class. Parcelable types use putParcelable, otherwise
      // Serializable is used, and a class that is neither throws on every call.
      if (Parcelable.class.isAssignableFrom(ProductSortLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ProductSortLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ProductSortLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      ProductSortLauncher launcher = (ProductSortLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(ProductSortLauncher.class) || launcher == null) {
        // Stores the value cast by the same rule as toBundle, so the Bundle and SavedStateHandle
        // forms hold matching entries.
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ProductSortLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ProductSortLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ProductSortDialogArgs that = (ProductSortDialogArgs) object;
    // Compares key presence first, then the launchers with a null-safe equals. Unlike the
    // direction classes, there is no action id to compare.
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
    // Gives 31 + the launcher's hash, or 31 when no launcher is stored.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProductSortDialogArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so edits through setLauncher leave
     * original unchanged.
     */
    public Builder(ProductSortDialogArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Rejects null here, so build always receives a map that holds a launcher.
     */
    public Builder(@NonNull ProductSortLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ProductSortDialogArgs build() {
      // Each call wraps a fresh copy of the current map, so one builder can produce several
      // independent args objects.
      ProductSortDialogArgs result = new ProductSortDialogArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull ProductSortLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductSortLauncher getLauncher() {
      return (ProductSortLauncher) arguments.get("launcher");
    }
  }
}

/*
 * Carries the one required navigation argument for the product image screen, a
 * ProductImageLauncher stored under the key "launcher". The two static factories read it from a
 * Bundle or a SavedStateHandle and throw IllegalArgumentException when the key is absent or holds
 * null. The two to-methods write it back under the same key, so any reader and writer must agree
 * on that string. Builder makes instances from a launcher or by copying another instance, and
 * equality and hashing look only at the launcher.
 */
package kz.zalvafen.eshop.presentation.screen.products.image;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ProductImageFragmentArgs implements NavArgs {
  /**
   * Map from argument name to value; "launcher" is the only key used, and each getter casts the
   * value to ProductImageLauncher.
   */
  private final HashMap arguments = new HashMap();

  private ProductImageFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProductImageFragmentArgs(HashMap argumentsMap) {
    // Takes a copy of the builder's map, so changing the builder afterwards leaves this instance
    // as it was.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProductImageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProductImageFragmentArgs __result = new ProductImageFragmentArgs();
    // The class loader must be set before reading, or a parcelled ProductImageLauncher may fail to
    // be rebuilt from the bundle.
    bundle.setClassLoader(ProductImageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Decided by the launcher's class alone; a type that is neither Parcelable nor Serializable
      // cannot travel in a bundle and raises UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ProductImageLauncher.class) || Serializable.class.isAssignableFrom(ProductImageLauncher.class)) {
        ProductImageLauncher launcher = (ProductImageLauncher) bundle.get("launcher");
        // An explicit null stored under the key fails just as a missing key does.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(ProductImageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProductImageFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProductImageFragmentArgs __result = new ProductImageFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // The generic get is cast by this assignment, so a value of the wrong type throws
      // ClassCastException here.
      ProductImageLauncher launcher = savedStateHandle.get("launcher");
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
  public ProductImageLauncher getLauncher() {
    return (ProductImageLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When the map has no launcher, an empty Bundle is returned instead of an error.
    if (arguments.containsKey("launcher")) {
      ProductImageLauncher launcher = (ProductImageLauncher) arguments.get("launcher");
      // When the type allows both, Parcelable wins because it is tested first; a null value also
      // lands here, since casting null does not throw.
      if (Parcelable.class.isAssignableFrom(ProductImageLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ProductImageLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ProductImageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Follows toBundle step for step, so the two forms stay interchangeable for
    // fromSavedStateHandle.
    if (arguments.containsKey("launcher")) {
      ProductImageLauncher launcher = (ProductImageLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(ProductImageLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ProductImageLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ProductImageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ProductImageFragmentArgs that = (ProductImageFragmentArgs) object;
    // Instances differ when only one of them holds the key, even before the launchers are
    // compared.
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
    // Consistent with equals; with no launcher, the result is 31 * 1 + 0 = 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProductImageFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable, and backed by a map separate from any built instance; each build call snapshots the
   * current entries.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ProductImageFragmentArgs original) {
      // Copies rather than shares the original's map, so the original is not changed through this
      // builder.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ProductImageLauncher launcher) {
      // The annotation alone does not block null at run time, hence this check.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ProductImageFragmentArgs build() {
      ProductImageFragmentArgs result = new ProductImageFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull ProductImageLauncher launcher) {
      // Keeps the rule that the builder never holds a null launcher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductImageLauncher getLauncher() {
      return (ProductImageLauncher) arguments.get("launcher");
    }
  }
}

/*
 * Wraps the one required argument of the product checkout screen, a ProductCheckoutLauncher under
 * the key "launcher". fromBundle and fromSavedStateHandle parse it and throw when it is absent or
 * null. Builder.build also fills it, because both Builder constructors require or copy it.
 * toBundle and toSavedStateHandle write the same key back, so the output of each can be fed into
 * the matching parser. Equality and hashing depend only on the launcher value.
 */
package kz.zalvafen.eshop.presentation.screen.products.checkout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ProductCheckoutFragmentArgs implements NavArgs {
  /**
   * Untyped map holding the arguments by name; the only key written anywhere in this class is
   * "launcher".
   */
  private final HashMap arguments = new HashMap();

  private ProductCheckoutFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProductCheckoutFragmentArgs(HashMap argumentsMap) {
    // Used only by Builder.build; the copy keeps later builder edits out of the built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProductCheckoutFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProductCheckoutFragmentArgs __result = new ProductCheckoutFragmentArgs();
    // Without this class loader the Bundle may be unable to recreate the custom launcher type when
    // it is read below.
    bundle.setClassLoader(ProductCheckoutFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checked at runtime against the launcher class; a type that is neither Parcelable nor
      // Serializable makes parsing fail with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ProductCheckoutLauncher.class) || Serializable.class.isAssignableFrom(ProductCheckoutLauncher.class)) {
        ProductCheckoutLauncher launcher;
        launcher = (ProductCheckoutLauncher) bundle.get("launcher");
        // Treats an explicit null like a missing value, which is what lets getLauncher promise a
        // non-null result.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(ProductCheckoutLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default to fall back on, so a Bundle without "launcher" cannot produce an
      // instance.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProductCheckoutFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProductCheckoutFragmentArgs __result = new ProductCheckoutFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      ProductCheckoutLauncher launcher;
      // No type check is made before assignment; a stored object of another class surfaces here as
      // ClassCastException from the implicit cast.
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

  @NonNull
  public ProductCheckoutLauncher getLauncher() {
    // The cast is unchecked at the map level, but every construction path has put a
    // ProductCheckoutLauncher under this key.
    return (ProductCheckoutLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      ProductCheckoutLauncher launcher = (ProductCheckoutLauncher) arguments.get("launcher");
      // Parcelable wins over Serializable when both apply; a null value is also routed here, where
      // the cast of null passes.
      if (Parcelable.class.isAssignableFrom(ProductCheckoutLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ProductCheckoutLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ProductCheckoutLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      ProductCheckoutLauncher launcher = (ProductCheckoutLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(ProductCheckoutLauncher.class) || launcher == null) {
        // Mirrors toBundle, so fromSavedStateHandle on the result yields an equal instance.
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ProductCheckoutLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ProductCheckoutLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ProductCheckoutFragmentArgs that = (ProductCheckoutFragmentArgs) object;
    // Key presence is compared before the values, so a missing key never counts as equal to a
    // present one.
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
    // Built from the launcher's hash alone, in line with equals: a launcher hash of 9 gives 31 * 1
    // + 9 = 40.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "ProductCheckoutFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ProductCheckoutFragmentArgs original) {
      // Copies the entries of an existing instance so that one value can be replaced; the launcher
      // reference is shared, not cloned.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ProductCheckoutLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ProductCheckoutFragmentArgs build() {
      // The returned instance takes a copy of the map, so this builder can keep being changed and
      // reused.
      ProductCheckoutFragmentArgs result = new ProductCheckoutFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull ProductCheckoutLauncher launcher) {
      if (launcher == null) {
        // Null is rejected here as well, so no path through the builder leaves the launcher empty.
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductCheckoutLauncher getLauncher() {
      return (ProductCheckoutLauncher) arguments.get("launcher");
    }
  }
}

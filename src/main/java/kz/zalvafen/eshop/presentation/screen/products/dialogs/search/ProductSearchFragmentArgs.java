/*
 * Holds the product search dialog's single required "launcher" argument and moves it between
 * Bundles, SavedStateHandles and typed access. The two static factories validate the stored value
 * and put it into a private map. getLauncher returns it, while toBundle and toSavedStateHandle
 * write it back, picking Parcelable or Serializable storage from the launcher's class. The nested
 * Builder works on its own map, and each build copies that map into a fresh instance. Equality,
 * hashing and text output all depend on the one key.
 */
package kz.zalvafen.eshop.presentation.screen.products.dialogs.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ProductSearchFragmentArgs implements NavArgs {
  /**
   * The only key used is "launcher". All factories, writers and the Builder look it up by that
   * literal string.
   */
  private final HashMap arguments = new HashMap();

  private ProductSearchFragmentArgs() {
  }

  /**
   * Takes a copy of the given entries, so the Builder can keep changing its map after build
   * without affecting this object.
   */
  private ProductSearchFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ProductSearchFragmentArgs fromBundle(Bundle bundle) {
    ProductSearchFragmentArgs __result = new ProductSearchFragmentArgs();
    // Setting this class's loader lets the bundle resolve the launcher's class when it
    // deserializes the stored value.
    bundle.setClassLoader(ProductSearchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Rejects, before reading, a launcher type that implements neither Parcelable nor
      // Serializable.
      if (!Parcelable.class.isAssignableFrom(ProductSearchLauncher.class) &&
          !Serializable.class.isAssignableFrom(ProductSearchLauncher.class)) {
        throw new UnsupportedOperationException(ProductSearchLauncher.class.getName() +
            " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Since containsKey passed, a null here means a null was stored explicitly, and the
      // following check throws for it.
      ProductSearchLauncher launcher = (ProductSearchLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // With no default declared, a bundle missing the key causes an exception instead of an
      // instance without a launcher.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProductSearchFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProductSearchFragmentArgs __result = new ProductSearchFragmentArgs();
    // Only presence and non-null are checked here. There is no class loader step and no interface
    // check as in fromBundle.
    if (savedStateHandle.contains("launcher")) {
      ProductSearchLauncher launcher = (ProductSearchLauncher) savedStateHandle.get("launcher");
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
  public ProductSearchLauncher getLauncher() {
    // All public creation paths store this key or throw, so the value returned is the one checked
    // on entry.
    return (ProductSearchLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      ProductSearchLauncher launcher = (ProductSearchLauncher) arguments.get("launcher");
      // Null goes to putParcelable, so it never reaches the Serializable or throwing branches. A
      // class implementing both interfaces is stored as Parcelable since that test comes first.
      if (Parcelable.class.isAssignableFrom(ProductSearchLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ProductSearchLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ProductSearchLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // When the key is missing, an empty SavedStateHandle is returned.
    if (arguments.containsKey("launcher")) {
      ProductSearchLauncher launcher = (ProductSearchLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(ProductSearchLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ProductSearchLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ProductSearchLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ProductSearchFragmentArgs that = (ProductSearchFragmentArgs) object;
    // Key presence is compared before the values, so an absent key and a stored null count as
    // different.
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
    // Starting from 1, the result is 31 plus the launcher hash. For example, a hash of 4 gives 35,
    // and a null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ProductSearchFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Builder for creating {@link ProductSearchFragmentArgs}.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so later setLauncher calls here do not change the original
     * instance.
     */
    public Builder(ProductSearchFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * The launcher is required at construction, matching the non-null rule the factories enforce.
     */
    public Builder(@NonNull ProductSearchLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ProductSearchFragmentArgs build() {
      // Each call builds a separate instance from a copy of the current entries, so build may be
      // called more than once.
      ProductSearchFragmentArgs result = new ProductSearchFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull ProductSearchLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductSearchLauncher getLauncher() {
      return (ProductSearchLauncher) arguments.get("launcher");
    }
  }
}

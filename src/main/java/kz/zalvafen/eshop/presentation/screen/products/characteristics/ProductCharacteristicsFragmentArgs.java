/*
 * Carries the single required navigation argument, a ProductCharacteristicsLauncher stored under
 * the key "launcher", into and out of the product characteristics screen. Instances come from
 * fromBundle, fromSavedStateHandle or Builder.build, and each of these paths either stores a
 * non-null launcher or throws, so getLauncher on a built instance returns a value. toBundle and
 * toSavedStateHandle write the same key back out, which lets the two parsing methods read it
 * again. Builder copies its map on build, so later builder changes do not reach an instance that
 * has already been built.
 */
package kz.zalvafen.eshop.presentation.screen.products.characteristics;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ProductCharacteristicsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only "launcher" is ever put, and callers outside the class
   * cannot reach it except through Builder.
   */
  private final HashMap arguments = new HashMap();

  private ProductCharacteristicsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProductCharacteristicsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries rather than keeping the caller's map, so the Builder that passed it can
    // keep changing its own map without affecting this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProductCharacteristicsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProductCharacteristicsFragmentArgs __result = new ProductCharacteristicsFragmentArgs();
    // The launcher is a custom type, so the Bundle needs this class's loader to rebuild it when
    // the value is read on the next line.
    bundle.setClassLoader(ProductCharacteristicsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Runtime check that the launcher type can travel in a Bundle at all; if it implements
      // neither interface, this throws UnsupportedOperationException instead of returning a value.
      if (Parcelable.class.isAssignableFrom(ProductCharacteristicsLauncher.class) || Serializable.class.isAssignableFrom(ProductCharacteristicsLauncher.class)) {
        ProductCharacteristicsLauncher launcher;
        launcher = (ProductCharacteristicsLauncher) bundle.get("launcher");
        // A key that is present but maps to null is rejected the same way as a missing key, which
        // keeps getLauncher non-null.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(ProductCharacteristicsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProductCharacteristicsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProductCharacteristicsFragmentArgs __result = new ProductCharacteristicsFragmentArgs();
    // Unlike fromBundle, there is no class loader setup and no Parcelable or Serializable check
    // here; the handle hands back whatever object was stored.
    if (savedStateHandle.contains("launcher")) {
      ProductCharacteristicsLauncher launcher;
      // The generic get is cast to the launcher type on assignment, so a value of another type
      // under "launcher" fails here with ClassCastException.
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
  public ProductCharacteristicsLauncher getLauncher() {
    return (ProductCharacteristicsLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      ProductCharacteristicsLauncher launcher = (ProductCharacteristicsLauncher) arguments.get("launcher");
      // The Parcelable test comes first, so a type implementing both interfaces is written with
      // putParcelable; a null launcher also takes this branch, because casting null always
      // succeeds.
      if (Parcelable.class.isAssignableFrom(ProductCharacteristicsLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ProductCharacteristicsLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ProductCharacteristicsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      ProductCharacteristicsLauncher launcher = (ProductCharacteristicsLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(ProductCharacteristicsLauncher.class) || launcher == null) {
        // Same branch order as toBundle, but the value goes into a fresh SavedStateHandle that
        // fromSavedStateHandle can read back.
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ProductCharacteristicsLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ProductCharacteristicsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ProductCharacteristicsFragmentArgs that = (ProductCharacteristicsFragmentArgs) object;
    // Presence of the key is compared first, so an instance with a launcher never equals one
    // without, even before the values are compared.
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
    // Matches equals by hashing only the launcher: if the launcher's hashCode is 5, the result is
    // 31 * 1 + 5 = 36.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "ProductCharacteristicsFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance so that one argument can be changed; putAll copies the map
     * entries, but the launcher object itself is shared.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull ProductCharacteristicsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ProductCharacteristicsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ProductCharacteristicsFragmentArgs build() {
      // The private map constructor copies the entries, so calling setLauncher after build leaves
      // the returned instance unchanged.
      ProductCharacteristicsFragmentArgs result = new ProductCharacteristicsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull ProductCharacteristicsLauncher launcher) {
      // Rejects null for the same reason as the parsing methods, so build never produces an
      // instance without a launcher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductCharacteristicsLauncher getLauncher() {
      return (ProductCharacteristicsLauncher) arguments.get("launcher");
    }
  }
}

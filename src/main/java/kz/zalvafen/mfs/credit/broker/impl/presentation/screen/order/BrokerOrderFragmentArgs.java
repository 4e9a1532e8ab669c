/*
 * Carries the one required "launcher" argument of the broker order screen between a Bundle or
 * SavedStateHandle and typed code. fromBundle and fromSavedStateHandle read and check the value
 * into the private map, getLauncher reads it back, and toBundle or toSavedStateHandle write it out
 * again under the same key, so a round trip gives an equal object. The nested Builder is a second
 * way in: it starts from an existing instance or from a launcher. Because build copies the
 * builder's map, later setter calls do not change an instance that was already built.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BrokerOrderFragmentArgs implements NavArgs {
  /**
   * Backing store keyed by the string "launcher". Every public way of creating an instance puts a
   * non-null launcher here, so getLauncher returns non-null for those instances.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static readers, which fill the map right after construction.
   */
  private BrokerOrderFragmentArgs() {
  }

  /**
   * Copies the given map, so the Builder's map and this instance stay independent of each other.
   */
  private BrokerOrderFragmentArgs(@NonNull final HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BrokerOrderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BrokerOrderFragmentArgs __result = new BrokerOrderFragmentArgs();
    // The launcher is an app class, so the bundle needs this class loader before get can rebuild
    // it. Without it, reading the stored value can fail.
    bundle.setClassLoader(BrokerOrderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // This test depends only on the launcher type, not on the stored value. If the type is
      // neither Parcelable nor Serializable, the method throws UnsupportedOperationException even
      // when the key is present.
      if (Parcelable.class.isAssignableFrom(BrokerOrderLauncher.class) || Serializable.class.isAssignableFrom(BrokerOrderLauncher.class)) {
        BrokerOrderLauncher launcher = (BrokerOrderLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(BrokerOrderLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key and a stored null are both rejected with IllegalArgumentException; there is
      // no default launcher.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BrokerOrderFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BrokerOrderFragmentArgs __result = new BrokerOrderFragmentArgs();
    // Unlike fromBundle, no type check is made here, so a value of another type fails at the cast
    // with ClassCastException.
    if (savedStateHandle.contains("launcher")) {
      BrokerOrderLauncher launcher = (BrokerOrderLauncher) savedStateHandle.get("launcher");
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
  public BrokerOrderLauncher getLauncher() {
    return (BrokerOrderLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      BrokerOrderLauncher launcher = (BrokerOrderLauncher) arguments.get("launcher");
      // Parcelable is chosen first when the type implements both interfaces. A null launcher also
      // takes this branch, because the cast passes null through unchanged.
      if (Parcelable.class.isAssignableFrom(BrokerOrderLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(BrokerOrderLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(BrokerOrderLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      BrokerOrderLauncher launcher = (BrokerOrderLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(BrokerOrderLauncher.class) || launcher == null) {
        // Same branch order as toBundle, so a value written here reads back through
        // fromSavedStateHandle.
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(BrokerOrderLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(BrokerOrderLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    BrokerOrderFragmentArgs that = (BrokerOrderFragmentArgs) object;
    // Key presence is compared first, so an instance holding a null launcher differs from one with
    // no key, even though getLauncher returns null for both.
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
    // Starts from 1 and mixes in only the launcher, so equal launchers give equal hashes; a null
    // launcher gives 31*1+0 = 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BrokerOrderFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so the original must be non-null; later setter calls leave the
     * original unchanged.
     */
    public Builder(BrokerOrderFragmentArgs original) {
      arguments.putAll(original.arguments);
    }

    public Builder(@NonNull BrokerOrderLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public BrokerOrderFragmentArgs build() {
      // Each call makes a new instance from a copy of the current map, so build can be called
      // again with setter calls in between.
      BrokerOrderFragmentArgs result = new BrokerOrderFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull BrokerOrderLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BrokerOrderLauncher getLauncher() {
      return (BrokerOrderLauncher) arguments.get("launcher");
    }
  }
}

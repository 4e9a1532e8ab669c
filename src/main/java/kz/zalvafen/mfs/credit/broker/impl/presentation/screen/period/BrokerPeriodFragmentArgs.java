/*
 * Carries the period screen's single required "launcher" argument between a navigation Bundle or a
 * SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle read and check the
 * value. toBundle and toSavedStateHandle write it back out, and the nested Builder assembles an
 * instance by hand. All of them keep the value in a private map under the key "launcher".
 * Instances come only from the two readers or from Builder.build, so every instance holds a
 * non-null launcher.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.period;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BrokerPeriodFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. It holds at most one entry, "launcher", and is filled only by the two
   * readers and the copying constructor.
   */
  private final HashMap arguments = new HashMap();

  private BrokerPeriodFragmentArgs() {
  }

  private BrokerPeriodFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so a Builder changed after build() leaves this instance's map alone; the
    // launcher object itself is shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BrokerPeriodFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BrokerPeriodFragmentArgs __result = new BrokerPeriodFragmentArgs();
    // Sets the class loader before any read so the Bundle can rebuild a launcher class that
    // belongs to the app rather than to the platform.
    bundle.setClassLoader(BrokerPeriodFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Run-time guard: a launcher type that is neither Parcelable nor Serializable could not have
      // been put in a Bundle, so reading is refused with UnsupportedOperationException before any
      // cast.
      if (!Parcelable.class.isAssignableFrom(BrokerPeriodLauncher.class) && !Serializable.class.isAssignableFrom(BrokerPeriodLauncher.class)) {
        throw new UnsupportedOperationException(BrokerPeriodLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      BrokerPeriodLauncher launcher;
      launcher = (BrokerPeriodLauncher) bundle.get("launcher");
      // A key that is present but holds null is rejected, just like an absent key, only with a
      // different message.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // There is no default value, so a Bundle without "launcher" fails here instead of producing
      // an empty instance.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(
      api = Build.VERSION_CODES.LOLLIPOP
  )
  @SuppressWarnings("unchecked")
  public static BrokerPeriodFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BrokerPeriodFragmentArgs __result = new BrokerPeriodFragmentArgs();
    // Applies the same missing and null checks as fromBundle; no class loader or type guard is
    // applied on this path.
    if (savedStateHandle.contains("launcher")) {
      BrokerPeriodLauncher launcher;
      launcher = (BrokerPeriodLauncher) savedStateHandle.get("launcher");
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
  public BrokerPeriodLauncher getLauncher() {
    // Unchecked cast of the map entry; for any instance built by the readers or by the Builder,
    // the value here is non-null.
    return (BrokerPeriodLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      BrokerPeriodLauncher launcher = (BrokerPeriodLauncher) arguments.get("launcher");
      // Chooses the Bundle slot by the declared launcher type. Parcelable types, and a null value,
      // go through putParcelable; otherwise a Serializable type goes through putSerializable, and
      // any other type throws.
      if (Parcelable.class.isAssignableFrom(BrokerPeriodLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(BrokerPeriodLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(BrokerPeriodLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @RequiresApi(
      api = Build.VERSION_CODES.LOLLIPOP
  )
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but fills a new SavedStateHandle; the casts only check the type, and the
    // stored value is the same launcher object.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      BrokerPeriodLauncher launcher = (BrokerPeriodLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(BrokerPeriodLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(BrokerPeriodLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(BrokerPeriodLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    BrokerPeriodFragmentArgs that = (BrokerPeriodFragmentArgs) object;
    // Key presence is compared before the value, then the launchers are compared by equals, with
    // two nulls counting as equal.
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
    // Example: a launcher whose hashCode is 7 gives 31 * 1 + 7 = 38, and a null launcher gives 31;
    // like equals, the result depends only on the launcher.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Example output: BrokerPeriodFragmentArgs{launcher=X}, where X is the launcher's own
    // toString.
    return "BrokerPeriodFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull BrokerPeriodFragmentArgs original) {
      // Takes over every entry of the original; later setLauncher calls change only this builder,
      // not the original.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull BrokerPeriodLauncher launcher) {
      if (launcher == null) {
        // The parameter is annotated non-null, but the annotation is not enforced at run time, so
        // the null check is made explicitly.
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public BrokerPeriodFragmentArgs build() {
      // Each call returns a fresh instance holding its own copy of the map, so build can be called
      // more than once.
      BrokerPeriodFragmentArgs result = new BrokerPeriodFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull BrokerPeriodLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BrokerPeriodLauncher getLauncher() {
      // Reads the pending value without building; it is non-null for any builder started from a
      // launcher or from a valid instance.
      return (BrokerPeriodLauncher) arguments.get("launcher");
    }
  }
}

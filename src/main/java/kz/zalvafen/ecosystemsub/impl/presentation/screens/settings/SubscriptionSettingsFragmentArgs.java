/*
 * Holds the one required navigation argument for the subscription settings screen: a
 * SubscriptionSettingsLauncher kept under the key "launcher". Instances can only be made by
 * fromBundle, fromSavedStateHandle or the nested Builder, since both constructors are private. All
 * three paths throw on a missing or null launcher, so every instance carries a non-null value.
 * toBundle and toSavedStateHandle write it back out under the same key for the navigation layer,
 * and equality, hashing and text form depend on that value alone.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SubscriptionSettingsFragmentArgs implements NavArgs {
  /**
   * Untyped map from argument name to value. Only "launcher" is ever stored, and readers cast it
   * back to SubscriptionSettingsLauncher.
   */
  private final HashMap arguments = new HashMap();

  private SubscriptionSettingsFragmentArgs() {
  }

  private SubscriptionSettingsFragmentArgs(HashMap argumentsMap) {
    // Takes a copy of the builder's entries, so later builder changes are not seen here, while the
    // launcher object is shared.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SubscriptionSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SubscriptionSettingsFragmentArgs __result = new SubscriptionSettingsFragmentArgs();
    // Sets this class's loader on the bundle before any read, so that a custom launcher class
    // inside it can be resolved when the bundle unparcels its contents.
    bundle.setClassLoader(SubscriptionSettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // This tests the launcher class itself, not the stored object. If the class is neither
      // Parcelable nor Serializable, reading a bundle that has the key always throws
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(SubscriptionSettingsLauncher.class) || Serializable.class.isAssignableFrom(SubscriptionSettingsLauncher.class)) {
        SubscriptionSettingsLauncher launcher = (SubscriptionSettingsLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else  {
        throw new UnsupportedOperationException(SubscriptionSettingsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The argument has no default value, so a bundle lacking the key is rejected instead of
      // yielding an empty instance.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SubscriptionSettingsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SubscriptionSettingsFragmentArgs __result = new SubscriptionSettingsFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // No class loader is set and no interface check is made on this path. A value of the wrong
      // type surfaces as a ClassCastException at this cast.
      SubscriptionSettingsLauncher launcher = (SubscriptionSettingsLauncher) savedStateHandle.get("launcher");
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
  public SubscriptionSettingsLauncher getLauncher() {
    // Non-null for every instance, since each creation path refuses a missing or null launcher.
    return (SubscriptionSettingsLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      SubscriptionSettingsLauncher launcher = (SubscriptionSettingsLauncher) arguments.get("launcher");
      // Parcelable wins over Serializable: a launcher class implementing both is stored with
      // putParcelable.
      if (Parcelable.class.isAssignableFrom(SubscriptionSettingsLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SubscriptionSettingsLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SubscriptionSettingsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      SubscriptionSettingsLauncher launcher = (SubscriptionSettingsLauncher) arguments.get("launcher");
      // Same order as toBundle: Parcelable first, then Serializable, so both outputs store the
      // launcher the same way.
      if (Parcelable.class.isAssignableFrom(SubscriptionSettingsLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SubscriptionSettingsLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SubscriptionSettingsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SubscriptionSettingsFragmentArgs that = (SubscriptionSettingsFragmentArgs) object;
    // Key presence is compared first. Because every instance holds the key, the result in practice
    // rests on the launcher comparison below.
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
    // One step of the usual 31-multiplier scheme. For example, a launcher hashCode of 7 gives 31 *
    // 1 + 7 = 38, which matches equals since both depend only on the launcher.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubscriptionSettingsFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Creates argument sets either from a required launcher or as an editable copy of an existing
   * instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SubscriptionSettingsFragmentArgs original) {
      // Copies the original's entries, so setLauncher here never changes the instance it was built
      // from.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SubscriptionSettingsLauncher launcher) {
      // Enforces @NonNull at run time, since the annotation by itself does not block a null
      // argument.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public SubscriptionSettingsFragmentArgs build() {
      // Every call returns a new instance holding its own copy of the map, so one builder can
      // produce several independent argument sets.
      SubscriptionSettingsFragmentArgs result = new SubscriptionSettingsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull SubscriptionSettingsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SubscriptionSettingsLauncher getLauncher() {
      return (SubscriptionSettingsLauncher) arguments.get("launcher");
    }
  }
}

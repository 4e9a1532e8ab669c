/*
 * Carries one optional argument, "launcher" of type RefillBalanceLauncher, that defaults to null,
 * and converts it among Bundle, SavedStateHandle and typed form. When the key is absent, the two
 * factories store null under it, so after fromBundle or fromSavedStateHandle the key is always
 * present; the no-argument Builder leaves it absent until setLauncher is called. On write, a
 * Parcelable type or a null value goes through the Parcelable path, a Serializable type through
 * the Serializable path, and any other type raises UnsupportedOperationException. equals depends
 * on key presence and the launcher value; hashCode depends on the value alone.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher;

public class RefillBalanceFragmentArgs implements NavArgs {
  /**
   * Holds at most one entry, "launcher", whose value may be null.
   */
  private final HashMap arguments = new HashMap();

  private RefillBalanceFragmentArgs() {
  }

  private RefillBalanceFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RefillBalanceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RefillBalanceFragmentArgs __result = new RefillBalanceFragmentArgs();
    bundle.setClassLoader(RefillBalanceFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      RefillBalanceLauncher launcher;
      // The test is made on the declared class, not on the stored value, so it gives the same
      // answer on every call; if the bundle holds an object of another type, the cast throws
      // ClassCastException.
      if (Parcelable.class.isAssignableFrom(RefillBalanceLauncher.class) || Serializable.class.isAssignableFrom(RefillBalanceLauncher.class)) {
        launcher = (RefillBalanceLauncher) bundle.get("launcher");
      } else {
        throw new UnsupportedOperationException(RefillBalanceLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // An absent key means the default of null, stored explicitly so that the key is present
      // afterwards.
      __result.arguments.put("launcher", null);
    }
    return __result;
  }

  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  @SuppressWarnings("unchecked")
  public static RefillBalanceFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RefillBalanceFragmentArgs __result = new RefillBalanceFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      RefillBalanceLauncher launcher;
      // Unlike fromBundle, no Parcelable or Serializable check is made before reading; the stored
      // value is returned as is.
      launcher = savedStateHandle.get("launcher");
      __result.arguments.put("launcher", launcher);
    } else {
      __result.arguments.put("launcher", null);
    }
    return __result;
  }

  @Nullable
  public RefillBalanceLauncher getLauncher() {
    // Returns null when the launcher was absent from the source, was set to null, or was never set
    // on a Builder.
    return (RefillBalanceLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      RefillBalanceLauncher launcher = (RefillBalanceLauncher) arguments.get("launcher");
      // A null launcher always takes this branch, even for a type that is only Serializable,
      // because casting null to Parcelable succeeds; the bundle then maps "launcher" to null.
      if (Parcelable.class.isAssignableFrom(RefillBalanceLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RefillBalanceLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RefillBalanceLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Even when the key was never stored (a Builder without setLauncher), the bundle still gets
      // "launcher" mapped to null, so fromBundle later restores it as null.
      __result.putSerializable("launcher", null);
    }
    return __result;
  }

  @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      RefillBalanceLauncher launcher = (RefillBalanceLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(RefillBalanceLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RefillBalanceLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RefillBalanceLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key is written as an explicit null here too, matching toBundle.
      __result.set("launcher", null);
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
    RefillBalanceFragmentArgs that = (RefillBalanceFragmentArgs) object;
    // An object from the no-argument Builder without setLauncher lacks the key, while one from
    // fromBundle with no "launcher" holds it with null, so equals returns false for them even
    // though both getLauncher calls return null.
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
    // Example: a null launcher gives 31 * 1 + 0 = 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RefillBalanceFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts with no "launcher" entry; build then yields an object whose map lacks the key.
     */
    public Builder() {
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @SuppressWarnings("unchecked")
    public Builder(@NonNull RefillBalanceFragmentArgs original) {
      // Copies the original's entries, so changes made through this Builder do not reach the
      // original.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public RefillBalanceFragmentArgs build() {
      RefillBalanceFragmentArgs result = new RefillBalanceFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@Nullable RefillBalanceLauncher launcher) {
      // Null is accepted and stored, which makes the key present in the built object.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public RefillBalanceLauncher getLauncher() {
      return (RefillBalanceLauncher) arguments.get("launcher");
    }
  }
}

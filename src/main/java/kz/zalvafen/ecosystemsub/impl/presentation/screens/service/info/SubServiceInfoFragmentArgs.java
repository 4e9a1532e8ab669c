/*
 * Carries the one required navigation argument for the service-info screen: a
 * SubServiceInfoLauncher stored under the key "launcher". Instances come only from fromBundle,
 * fromSavedStateHandle or the nested Builder. Each of these rejects a missing or null launcher, so
 * every instance holds a non-null value. toBundle and toSavedStateHandle write that value back
 * under the same key, and equals, hashCode and toString all read it through getLauncher.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SubServiceInfoFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. The only key used is "launcher", and getLauncher casts its
   * value back to the launcher type.
   */
  private final HashMap arguments = new HashMap();

  private SubServiceInfoFragmentArgs() {
  }

  private SubServiceInfoFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so a Builder that keeps changing its own map after build() does not
    // alter this instance. The launcher object itself is shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SubServiceInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SubServiceInfoFragmentArgs __result = new SubServiceInfoFragmentArgs();
    // Points the bundle at this class's loader before reading, so that a custom Parcelable or
    // Serializable launcher stored in it can be rebuilt when the bundle is unparcelled.
    bundle.setClassLoader(SubServiceInfoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The check is on the declared launcher type, not on the stored value. Unless that type
      // implements Parcelable or Serializable, any bundle holding the key fails here with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(SubServiceInfoLauncher.class) || Serializable.class.isAssignableFrom(SubServiceInfoLauncher.class)) {
        SubServiceInfoLauncher launcher = (SubServiceInfoLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else  {
        throw new UnsupportedOperationException(SubServiceInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A bundle without the key is an error rather than a default, since the argument has no
      // fallback value.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SubServiceInfoFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SubServiceInfoFragmentArgs __result = new SubServiceInfoFragmentArgs();
    // Unlike fromBundle, this path sets no class loader and makes no type check. A stored value of
    // another type fails at the cast with ClassCastException.
    if (savedStateHandle.contains("launcher")) {
      SubServiceInfoLauncher launcher = (SubServiceInfoLauncher) savedStateHandle.get("launcher");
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
  public SubServiceInfoLauncher getLauncher() {
    // Non-null for every instance, because the factories and the Builder all reject a missing or
    // null launcher.
    return (SubServiceInfoLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      SubServiceInfoLauncher launcher = (SubServiceInfoLauncher) arguments.get("launcher");
      // Parcelable is tried first, so a launcher type that implements both interfaces is written
      // with putParcelable; putSerializable is used only otherwise.
      if (Parcelable.class.isAssignableFrom(SubServiceInfoLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SubServiceInfoLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SubServiceInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      SubServiceInfoLauncher launcher = (SubServiceInfoLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(SubServiceInfoLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SubServiceInfoLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SubServiceInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SubServiceInfoFragmentArgs that = (SubServiceInfoFragmentArgs) object;
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Launchers are compared with their own equals, so two instances built from equal but distinct
    // launcher objects are equal.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and applies one multiply-by-31 step. For example, a launcher whose hashCode is
    // 5 gives 31 * 1 + 5 = 36. This stays consistent with equals because both read only the
    // launcher.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubServiceInfoFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Builds new argument sets, either from scratch with a required launcher or as a copy of an
   * existing instance whose launcher can then be replaced.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SubServiceInfoFragmentArgs original) {
      // Copies the original's map, so calling setLauncher on this builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SubServiceInfoLauncher launcher) {
      // Runtime guard behind @NonNull, because the annotation alone does not stop a null from a
      // caller.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public SubServiceInfoFragmentArgs build() {
      // Each call yields a fresh instance with its own copy of the map, so build() can be called
      // repeatedly from the same builder.
      SubServiceInfoFragmentArgs result = new SubServiceInfoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull SubServiceInfoLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SubServiceInfoLauncher getLauncher() {
      return (SubServiceInfoLauncher) arguments.get("launcher");
    }
  }
}

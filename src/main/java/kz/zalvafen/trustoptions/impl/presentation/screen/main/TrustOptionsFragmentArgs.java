/*
 * Reads and writes the one required argument of the trust-options screen: a non-null
 * TrustOptionsLauncher under the key "launcher". Instances come from fromBundle,
 * fromSavedStateHandle or the Builder. Each of those paths refuses a missing or null launcher with
 * IllegalArgumentException, so getLauncher returns a value for any instance they produce. toBundle
 * and toSavedStateHandle write the value back under the same key the readers use.
 */
package kz.zalvafen.trustoptions.impl.presentation.screen.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher;

public class TrustOptionsFragmentArgs implements NavArgs {
  @NonNull
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static readers, which fill the map before returning the instance.
   */
  private TrustOptionsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TrustOptionsFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later changes to the Builder do not
    // alter arguments already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TrustOptionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TrustOptionsFragmentArgs __result = new TrustOptionsFragmentArgs();
    // Sets the class loader so the Bundle can unmarshal the launcher class when it is read.
    bundle.setClassLoader(TrustOptionsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      TrustOptionsLauncher launcher;
      // Decided on the declared type. The stored object is then cast, so a value of another type
      // under "launcher" fails with ClassCastException.
      if (Parcelable.class.isAssignableFrom(TrustOptionsLauncher.class) || Serializable.class.isAssignableFrom(TrustOptionsLauncher.class)) {
        launcher = (TrustOptionsLauncher) bundle.get("launcher");
      } else {
        throw new UnsupportedOperationException(TrustOptionsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key present with a null value is rejected just like a missing key.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // There is no default value, so a Bundle without "launcher" cannot produce arguments.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TrustOptionsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TrustOptionsFragmentArgs __result = new TrustOptionsFragmentArgs();
    // No Parcelable or Serializable check here, because the handle returns the stored object
    // directly rather than unmarshalling it.
    if (savedStateHandle.contains("launcher")) {
      TrustOptionsLauncher launcher = (TrustOptionsLauncher) savedStateHandle.get("launcher");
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
  public TrustOptionsLauncher getLauncher() {
    // Non-null for instances from the readers or the Builder, since each one validates the
    // launcher.
    return (TrustOptionsLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // A new Bundle per call; it uses the same Parcelable-then-Serializable choice as the outgoing
    // action, so fromBundle can read it back.
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      TrustOptionsLauncher launcher = (TrustOptionsLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(TrustOptionsLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(TrustOptionsLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(TrustOptionsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Builds a fresh SavedStateHandle holding the launcher under the same key, cast to Parcelable
    // or Serializable by the same declared-type rule.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      TrustOptionsLauncher launcher = (TrustOptionsLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(TrustOptionsLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(TrustOptionsLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(TrustOptionsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    TrustOptionsFragmentArgs that = (TrustOptionsFragmentArgs) object;
    // Unlike the action classes there is no action id, so equality rests on the launcher alone.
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
    // The hash is 31+h for launcher hash h, or 31 when the launcher is null.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TrustOptionsFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Collects arguments before build. It starts either from a checked launcher or from a copy of
   * existing arguments.
   */
  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TrustOptionsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public Builder(@NonNull TrustOptionsFragmentArgs original) {
      // Copies without a null check; the original was already validated by the path that created
      // it.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TrustOptionsFragmentArgs build() {
      // The constructor copies the map, so reusing or changing this Builder after build leaves the
      // returned object unchanged.
      TrustOptionsFragmentArgs result = new TrustOptionsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setLauncher(@NonNull TrustOptionsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces any previous launcher; the key is the same one build passes on.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public TrustOptionsLauncher getLauncher() {
      return (TrustOptionsLauncher) arguments.get("launcher");
    }
  }
}

/*
 * Holds the one required "launcher" argument of the call logs screen as a CallLogsLauncher in a
 * private map under "launcher". fromBundle and fromSavedStateHandle read that key and throw
 * IllegalArgumentException when it is missing or null. Builder starts from a launcher or from an
 * existing instance. toBundle and toSavedStateHandle write the key back, picking Parcelable or
 * Serializable storage from the declared launcher type. equals, hashCode and toString all go
 * through getLauncher, so identity follows the launcher alone.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.logs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.calllogs.api.presentation.screen.call.logs.CallLogsLauncher;

public class CallLogsFragmentArgs implements NavArgs {
  /**
   * Only "launcher" is ever stored here, and each construction path shown either puts a non-null
   * CallLogsLauncher or throws.
   */
  private final HashMap arguments = new HashMap();

  private CallLogsFragmentArgs() {
  }

  /**
   * putAll copies map entries, not the launcher, so a built instance and its Builder share the
   * same launcher object but not the same map.
   */
  private CallLogsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CallLogsFragmentArgs fromBundle(Bundle bundle) {
    CallLogsFragmentArgs __result = new CallLogsFragmentArgs();
    // Setting this class's loader lets the Bundle rebuild the launcher during unmarshalling; the
    // framework's default loader may not see app classes.
    bundle.setClassLoader(CallLogsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Decided by the CallLogsLauncher class itself; the UnsupportedOperationException branch is
      // reached only if that class implements neither interface.
      if (Parcelable.class.isAssignableFrom(CallLogsLauncher.class) || Serializable.class.isAssignableFrom(CallLogsLauncher.class)) {
        // Bundle.get returns whatever is stored, so a wrong-typed value fails at this cast with
        // ClassCastException.
        CallLogsLauncher launcher = (CallLogsLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(CallLogsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CallLogsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    CallLogsFragmentArgs __result = new CallLogsFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // Unlike fromBundle, no type check precedes the read; the implicit cast of the generic
      // result throws ClassCastException on a wrong-typed value.
      CallLogsLauncher launcher = savedStateHandle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @NonNull
  public CallLogsLauncher getLauncher() {
    // Non-null in practice, since the only constructors that leave the map empty are used by
    // factories that fill it or throw.
    return (CallLogsLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      CallLogsLauncher launcher = (CallLogsLauncher) arguments.get("launcher");
      // The launcher == null test sends a null to putParcelable, which stores a null entry rather
      // than throwing.
      if (Parcelable.class.isAssignableFrom(CallLogsLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(CallLogsLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(CallLogsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Same branching as toBundle, but values go into a new SavedStateHandle, which
    // fromSavedStateHandle reads back under the same key.
    if (arguments.containsKey("launcher")) {
      CallLogsLauncher launcher = (CallLogsLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(CallLogsLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(CallLogsLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(CallLogsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    CallLogsFragmentArgs that = (CallLogsFragmentArgs) object;
    // Checking key presence first keeps an empty-map instance from matching one whose launcher is
    // present.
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
    // With a launcher hash of 12 the result is 31 + 12 = 43; a null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CallLogsFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Collects the argument before build; each build call copies the map, so later setLauncher calls
   * don't affect instances already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull CallLogsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public Builder(CallLogsFragmentArgs original) {
      // Copies every entry of original, so a Builder made this way starts with a non-null launcher
      // whenever original has one; a null original throws NullPointerException.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CallLogsFragmentArgs build() {
      CallLogsFragmentArgs result = new CallLogsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull CallLogsLauncher launcher) {
      // Rejects null at run time, since @NonNull is only an annotation.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public CallLogsLauncher getLauncher() {
      return (CallLogsLauncher) arguments.get("launcher");
    }
  }
}

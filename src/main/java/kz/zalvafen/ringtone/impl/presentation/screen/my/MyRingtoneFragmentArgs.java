/*
 * Holds the one required argument of the MyRingtone screen, a MyRingtoneLauncher, in a map under
 * the key "launcher". The static readers fromBundle and fromSavedStateHandle fill that map and
 * throw if the key is absent or its value is null. The writers toBundle and toSavedStateHandle
 * emit the same key, so written state reads back into an equal instance. Builder makes new or
 * modified instances, and getLauncher exposes the value.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.my;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class MyRingtoneFragmentArgs implements NavArgs {
  /**
   * Only ever holds the "launcher" entry. The factories and Builder all insist on a non-null
   * value, so getLauncher is non-null for instances they produce.
   */
  private final HashMap arguments = new HashMap();

  private MyRingtoneFragmentArgs() {
  }

  private MyRingtoneFragmentArgs(@NonNull HashMap argumentsMap) {
    // Takes its own copy of the builder's entries, so a built instance stays fixed when that
    // builder is edited afterwards.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MyRingtoneFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MyRingtoneFragmentArgs __result = new MyRingtoneFragmentArgs();
    // The bundle needs this class loader in place before get, or the MyRingtoneLauncher class may
    // not be found while unparcelling.
    bundle.setClassLoader(MyRingtoneFragmentArgs.class.getClassLoader());
    // Either failure, an absent key or a null value, raises IllegalArgumentException; a successful
    // return always holds a launcher.
    if (bundle.containsKey("launcher")) {
      // Because this tests only MyRingtoneLauncher's declared interfaces, the branch taken is the
      // same on every call.
      if (Parcelable.class.isAssignableFrom(MyRingtoneLauncher.class) || Serializable.class.isAssignableFrom(MyRingtoneLauncher.class)) {
        MyRingtoneLauncher launcher = (MyRingtoneLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(MyRingtoneLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MyRingtoneFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MyRingtoneFragmentArgs __result = new MyRingtoneFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // No Parcelable or Serializable check happens on this path, and a value of the wrong type
      // surfaces as ClassCastException from the cast.
      MyRingtoneLauncher launcher = (MyRingtoneLauncher) savedStateHandle.get("launcher");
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
  public MyRingtoneLauncher getLauncher() {
    return (MyRingtoneLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // For instances from this class the key is always set, so the bundle ends up with the single
    // "launcher" entry.
    if (arguments.containsKey("launcher")) {
      MyRingtoneLauncher launcher = (MyRingtoneLauncher) arguments.get("launcher");
      // Parcelable takes priority, so putSerializable is used only for a Serializable type that is
      // not also Parcelable; fromBundle reads either form back by the same key.
      if (Parcelable.class.isAssignableFrom(MyRingtoneLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(MyRingtoneLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(MyRingtoneLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Same type dispatch as toBundle, but the value goes into a new SavedStateHandle for
    // fromSavedStateHandle to read.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      MyRingtoneLauncher launcher = (MyRingtoneLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(MyRingtoneLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(MyRingtoneLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(MyRingtoneLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    MyRingtoneFragmentArgs that = (MyRingtoneFragmentArgs) object;
    // Instances differ if only one holds the key; otherwise the launchers decide, compared with
    // equals and with null matching null.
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
    // For example, a launcher hashCode of 12 yields 31*1+12 = 43, and no launcher yields 31,
    // consistent with equals.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyRingtoneFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MyRingtoneFragmentArgs original) {
      // The original's entries are copied into a separate map, so setLauncher here does not reach
      // the original, though both refer to the same launcher object.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull MyRingtoneLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public MyRingtoneFragmentArgs build() {
      MyRingtoneFragmentArgs result = new MyRingtoneFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull MyRingtoneLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the previous launcher and returns this builder, so setLauncher(...).build() can
      // be chained.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MyRingtoneLauncher getLauncher() {
      return (MyRingtoneLauncher) arguments.get("launcher");
    }
  }
}

/*
 * Turns the statement screen's one required "launcher" argument into a typed object and back
 * again. The static readers take it from a Bundle or a SavedStateHandle and reject a missing or
 * null value. The writer methods put it back into a fresh container of the same kind. The nested
 * Builder offers a checked way to create or modify an instance. The value always lives under the
 * key "launcher" in a private map that only the readers and the copying constructor fill.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BrokerStatementFragmentArgs implements NavArgs {
  /**
   * Maps argument names to values; the only key ever stored is "launcher".
   */
  private final HashMap arguments = new HashMap();

  private BrokerStatementFragmentArgs() {
  }

  private BrokerStatementFragmentArgs(HashMap argumentsMap) {
    // Used only by Builder.build; putAll copies the map entries, so later builder edits stay out
    // of this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BrokerStatementFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BrokerStatementFragmentArgs __result = new BrokerStatementFragmentArgs();
    // Without this class loader, a Bundle that was parcelled could fail to recreate the
    // app-defined launcher class when it is read.
    bundle.setClassLoader(BrokerStatementFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Refuses to read at all if the launcher type could never travel in a Bundle, meaning it is
      // neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(BrokerStatementLauncher.class) && !Serializable.class.isAssignableFrom(BrokerStatementLauncher.class)) {
        throw new UnsupportedOperationException(BrokerStatementLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      BrokerStatementLauncher launcher;
      launcher = (BrokerStatementLauncher) bundle.get("launcher");
      // An explicit null under the key is treated as invalid input, because the argument is
      // declared non-null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // The argument has no fallback, so an absent key ends in IllegalArgumentException instead of
      // an instance without a launcher.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(
      api = Build.VERSION_CODES.LOLLIPOP
  )
  @SuppressWarnings("unchecked")
  public static BrokerStatementFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BrokerStatementFragmentArgs __result = new BrokerStatementFragmentArgs();
    // Uses the same presence and null rules as fromBundle; the handle needs no class loader and
    // gets no type guard.
    if (savedStateHandle.contains("launcher")) {
      BrokerStatementLauncher launcher;
      launcher = (BrokerStatementLauncher) savedStateHandle.get("launcher");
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
  public BrokerStatementLauncher getLauncher() {
    // Returns the stored launcher with an unchecked cast; the readers and the Builder ensure it is
    // present and non-null.
    return (BrokerStatementLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      BrokerStatementLauncher launcher = (BrokerStatementLauncher) arguments.get("launcher");
      // A Parcelable launcher type, or a null value, is written with putParcelable; a Serializable
      // one with putSerializable; any other type raises UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(BrokerStatementLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(BrokerStatementLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(BrokerStatementLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    // Follows the same type rule as toBundle, but the value goes into a new SavedStateHandle under
    // "launcher".
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      BrokerStatementLauncher launcher = (BrokerStatementLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(BrokerStatementLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(BrokerStatementLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(BrokerStatementLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    BrokerStatementFragmentArgs that = (BrokerStatementFragmentArgs) object;
    // Two instances are equal when both have or both lack the key and their launchers are equal by
    // equals, or both are null.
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
    // Example: a launcher with hashCode -1 gives 31 * 1 + (-1) = 30, so equal launchers always
    // give equal hashes.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Example output: BrokerStatementFragmentArgs{launcher=X}, with X being the launcher's
    // toString.
    return "BrokerStatementFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull BrokerStatementFragmentArgs original) {
      // Shares the launcher reference but not the map, so edits to this builder never reach the
      // original.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull BrokerStatementLauncher launcher) {
      // The non-null annotation does not stop a null at run time, so it is checked here
      // explicitly.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public BrokerStatementFragmentArgs build() {
      // Passes the builder's current map to the private constructor, which copies it; repeated
      // calls yield independent instances.
      BrokerStatementFragmentArgs result = new BrokerStatementFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull BrokerStatementLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier launcher under the same key and returns the builder so calls can be
      // chained.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BrokerStatementLauncher getLauncher() {
      // Gives the value that build() would use now, without creating an instance.
      return (BrokerStatementLauncher) arguments.get("launcher");
    }
  }
}

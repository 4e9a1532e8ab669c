/*
 * Converts the vlink screen's single required "launcher" argument, a VlinkLauncher, between a
 * Bundle or SavedStateHandle and a typed object. The two static readers reject a missing or null
 * launcher before storing it in a private map. getLauncher reads the value back, and toBundle and
 * toSavedStateHandle write it out again. A Builder seeds or copies its own map and passes it to
 * the private constructor on build. Equality, hash and string form depend only on the launcher.
 */
package kz.zalvafen.esign.impl.presentation.screen.vlink;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class VlinkFragmentArgs implements NavArgs {
  /**
   * Private store whose only key is "launcher", filled by the static readers or by a Builder.
   */
  private final HashMap arguments = new HashMap();

  private VlinkFragmentArgs() {
  }

  /**
   * putAll copies the Builder's entries, so the built instance is detached from that Builder.
   */
  private VlinkFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VlinkFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VlinkFragmentArgs __result = new VlinkFragmentArgs();
    // The class loader must be set before bundle.get, otherwise a Bundle cannot rebuild a
    // VlinkLauncher read back from a parcel.
    bundle.setClassLoader(VlinkFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Fails on the declared class alone when VlinkLauncher is neither Parcelable nor
      // Serializable, before any value is read.
      if (!Parcelable.class.isAssignableFrom(VlinkLauncher.class) && !Serializable.class.isAssignableFrom(VlinkLauncher.class)) {
        throw new UnsupportedOperationException(VlinkLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      VlinkLauncher launcher;
      // The untyped get is cast to VlinkLauncher, so a wrong type under "launcher" throws
      // ClassCastException.
      launcher = (VlinkLauncher) bundle.get("launcher");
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
  public static VlinkFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    VlinkFragmentArgs __result = new VlinkFragmentArgs();
    // Requires the key even though a SavedStateHandle can hold null values; a null under the key
    // is then rejected separately.
    if (savedStateHandle.contains("launcher")) {
      VlinkLauncher launcher;
      launcher = (VlinkLauncher) savedStateHandle.get("launcher");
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
  @SuppressWarnings("unchecked")
  public VlinkLauncher getLauncher() {
    // Set by every creation path; each of them rejects a null launcher.
    return (VlinkLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      VlinkLauncher launcher = (VlinkLauncher) arguments.get("launcher");
      // Parcelable is chosen first when VlinkLauncher implements it, and Serializable otherwise.
      if (Parcelable.class.isAssignableFrom(VlinkLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(VlinkLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(VlinkLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // A new handle per call; it carries the same single key that fromSavedStateHandle expects.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      VlinkLauncher launcher = (VlinkLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(VlinkLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(VlinkLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(VlinkLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(@Nullable Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    VlinkFragmentArgs that = (VlinkFragmentArgs) object;
    // Presence of "launcher" must match on both sides before the values are compared.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Null-safe value comparison that uses VlinkLauncher.equals.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The result is 31 + launcher hash, or exactly 31 when the launcher is null, matching the null
    // case in equals.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VlinkFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Assembles a VlinkFragmentArgs. build can be called repeatedly, and each call gives an
   * independent instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's arguments, for example to change only the
     * launcher.
     */
    public Builder(VlinkFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VlinkLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public VlinkFragmentArgs build() {
      // The constructor copies the map, so later setLauncher calls do not reach instances already
      // built.
      VlinkFragmentArgs result = new VlinkFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull VlinkLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces the previous launcher and returns this for chaining.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VlinkLauncher getLauncher() {
      return (VlinkLauncher) arguments.get("launcher");
    }
  }
}

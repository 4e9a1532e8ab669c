/*
 * Carries the one required navigation argument, a DeviceEsignLauncher stored under the key
 * "launcher", and converts it between a Bundle or SavedStateHandle and a typed object. Data comes
 * in through fromBundle or fromSavedStateHandle, and both reject a missing or null launcher. It
 * goes back out through toBundle or toSavedStateHandle, which pick Parcelable or Serializable
 * storage from the launcher's declared class. All state is one HashMap keyed by argument name, and
 * Builder keeps its own map that build copies into a new instance.
 */
package kz.zalvafen.esign.impl.presentation.screen.device;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.esign.api.presentation.screen.device.DeviceEsignLauncher;

public class DeviceEsignFragmentArgs implements NavArgs {
    /**
     * Only the "launcher" key is ever written, always with a non-null value, so equals, hashCode
     * and toString all depend on that single entry.
     */
    private final HashMap arguments = new HashMap();

    private DeviceEsignFragmentArgs() {
    }

    /**
     * putAll copies the entries, so later setLauncher calls on the Builder that produced this map
     * do not change the built instance.
     */
    private DeviceEsignFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static DeviceEsignFragmentArgs fromBundle(Bundle bundle) {
        DeviceEsignFragmentArgs __result = new DeviceEsignFragmentArgs();
        // Gives the Bundle this class's loader so the launcher's own class can be resolved when
        // the value is unparcelled by get below.
        bundle.setClassLoader(DeviceEsignFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // The test is on the declared class, not on the value, so it gives the same answer on
            // every call; a type that is neither Parcelable nor Serializable is refused with
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(DeviceEsignLauncher.class) || Serializable.class.isAssignableFrom(DeviceEsignLauncher.class)) {
                DeviceEsignLauncher launcher = (DeviceEsignLauncher) bundle.get("launcher");
                // A key that is present but holds null is an error here, not a default: the caller
                // gets IllegalArgumentException, just as when the key is absent.
                if (launcher != null) {
                    __result.arguments.put("launcher", launcher);
                } else {
                    throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(DeviceEsignLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Follows the same presence and non-null rules as fromBundle, but reads the value straight
     * from the handle and casts it, with no class-loader or type-capability step.
     */
    public static DeviceEsignFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        DeviceEsignFragmentArgs __result = new DeviceEsignFragmentArgs();
        if (savedStateHandle.contains("launcher")) {
            DeviceEsignLauncher launcher = (DeviceEsignLauncher) savedStateHandle.get("launcher");
            if (launcher != null) {
                __result.arguments.put("launcher", launcher);
            } else {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public DeviceEsignLauncher getLauncher() {
        return (DeviceEsignLauncher) this.arguments.get("launcher");
    }

    /**
     * Writes under the same "launcher" key that fromBundle reads, so the two methods pair up; an
     * instance without the key yields an empty Bundle.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("launcher")) {
            DeviceEsignLauncher launcher = (DeviceEsignLauncher) this.arguments.get("launcher");
            // Parcelable is chosen first when the type implements both interfaces; a null value
            // also takes this branch because casting null always succeeds.
            if (Parcelable.class.isAssignableFrom(DeviceEsignLauncher.class) || launcher == null) {
                __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(DeviceEsignLauncher.class)) {
                __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(DeviceEsignLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * Mirrors toBundle's branch order, but fills a fresh SavedStateHandle whose layout matches
     * what fromSavedStateHandle expects.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("launcher")) {
            DeviceEsignLauncher launcher = (DeviceEsignLauncher) this.arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(DeviceEsignLauncher.class) || launcher == null) {
                __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(DeviceEsignLauncher.class)) {
                __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(DeviceEsignLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DeviceEsignFragmentArgs that = (DeviceEsignFragmentArgs) object;
        // Key presence is compared first, then the values through the launcher's own equals; two
        // instances that both lack the key count as equal.
        if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
            return false;
        }
        if (getLauncher() != null) {
            if (!getLauncher().equals(that.getLauncher())) {
                return false;
            }
        } else if (that.getLauncher() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: a launcher whose hashCode is 5 gives 31 + 5 = 36, and no launcher gives 31;
        // because only the launcher is used, equal instances hash alike.
        return 31 + (getLauncher() != null ? getLauncher().hashCode() : 0);
    }

    public String toString() {
        return "DeviceEsignFragmentArgs{launcher=" + getLauncher() + "}";
    }

    /**
     * Accumulates arguments before creating an immutable-by-API DeviceEsignFragmentArgs; the
     * launcher is checked for null when it is set, not at build time.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Requiring the launcher here means every builder, and so every built instance, holds a
         * non-null launcher.
         */
        public Builder(DeviceEsignLauncher launcher) {
            if (launcher != null) {
                this.arguments.put("launcher", launcher);
                return;
            }
            throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }

        /**
         * Copies the original's entries, so setLauncher on this builder leaves the original
         * instance unchanged.
         */
        public Builder(DeviceEsignFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Each call creates a new instance with its own copy of the map, so one builder can
         * produce several independent instances.
         */
        public DeviceEsignFragmentArgs build() {
            return new DeviceEsignFragmentArgs(this.arguments);
        }

        public Builder setLauncher(DeviceEsignLauncher launcher) {
            if (launcher != null) {
                this.arguments.put("launcher", launcher);
                return this;
            }
            throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }

        public DeviceEsignLauncher getLauncher() {
            return (DeviceEsignLauncher) this.arguments.get("launcher");
        }
    }
}

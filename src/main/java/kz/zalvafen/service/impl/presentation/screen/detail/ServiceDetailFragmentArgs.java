/*
 * Carries the one required "launcher" argument of the service detail screen between a typed object
 * and Android's Bundle or SavedStateHandle storage. fromBundle and fromSavedStateHandle read the
 * value under the key "launcher" and throw IllegalArgumentException if it is missing or null.
 * toBundle and toSavedStateHandle write it back under the same key, so that string must match on
 * both sides. Values live in a private HashMap keyed by argument name. The Builder fills its own
 * map, and build copies that map into a new instance.
 */
package kz.zalvafen.service.impl.presentation.screen.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher;

public class ServiceDetailFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value. Every public path that creates an instance either puts
     * "launcher" here or throws, so getLauncher returns non-null for instances made through this
     * class.
     */
    private final HashMap arguments = new HashMap();

    private ServiceDetailFragmentArgs() {
    }

    private ServiceDetailFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries, so later changes to the Builder's map do not reach an
        // instance that was already built. The launcher object itself is shared, not copied.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ServiceDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ServiceDetailFragmentArgs __result = new ServiceDetailFragmentArgs();
        // The bundle needs this class's loader before any read. Without it, unmarshalling a
        // Parcelable launcher whose class belongs to the app can fail to find that class.
        bundle.setClassLoader(ServiceDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // This check runs before the value is read. A launcher type that is neither Parcelable
            // nor Serializable fails with UnsupportedOperationException even when the key is
            // present.
            if (!Parcelable.class.isAssignableFrom(ServiceDetailLauncher.class) && !Serializable.class.isAssignableFrom(ServiceDetailLauncher.class)) {
                throw new UnsupportedOperationException(ServiceDetailLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            ServiceDetailLauncher launcher;
            // The cast throws ClassCastException if something other than a ServiceDetailLauncher
            // was stored under this key.
            launcher = (ServiceDetailLauncher) bundle.get("launcher");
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
    public static ServiceDetailFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        ServiceDetailFragmentArgs __result = new ServiceDetailFragmentArgs();
        if (savedStateHandle.contains("launcher")) {
            ServiceDetailLauncher launcher;
            // contains is true even for a key mapped to null, so the null test below is what
            // rejects that case.
            launcher = savedStateHandle.get("launcher");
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
    public ServiceDetailLauncher getLauncher() {
        return (ServiceDetailLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("launcher")) {
            ServiceDetailLauncher launcher = (ServiceDetailLauncher) arguments.get("launcher");
            // The declared type, not the runtime object, picks the branch. Parcelable is tried
            // first, and a null launcher also takes that branch, so null never reaches the
            // exception. Serializable is the fallback, and a type that is neither throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(ServiceDetailLauncher.class) || launcher == null) {
                __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(ServiceDetailLauncher.class)) {
                __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(ServiceDetailLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("launcher")) {
            ServiceDetailLauncher launcher = (ServiceDetailLauncher) arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(ServiceDetailLauncher.class) || launcher == null) {
                // Follows the same branch order as toBundle and writes into a fresh
                // SavedStateHandle under the same key, so fromSavedStateHandle can read the value
                // back.
                __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(ServiceDetailLauncher.class)) {
                __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(ServiceDetailLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        ServiceDetailFragmentArgs that = (ServiceDetailFragmentArgs) object;
        // Key presence is compared first, so an instance holding "launcher" mapped to null is not
        // equal to one without the key, even though getLauncher returns null for both.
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
        // Example: a launcher with hashCode 5 gives 31 * 1 + 5 = 36, and a null launcher gives 31.
        // Only the launcher is hashed, which matches what equals compares.
        result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ServiceDetailFragmentArgs{"
                + "launcher=" + getLauncher()
                + "}";
    }

    /**
     * A mutable helper that takes a launcher up front and lets setLauncher replace it. Each call
     * to build returns a separate instance made from the map as it is at that moment.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull ServiceDetailLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        public Builder(@NonNull ServiceDetailFragmentArgs original) {
            // Reads the given args' private map directly and copies its entries. The Builder
            // starts with the same launcher, and later edits leave the given args unchanged.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ServiceDetailFragmentArgs build() {
            ServiceDetailFragmentArgs result = new ServiceDetailFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setLauncher(@NonNull ServiceDetailLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        public ServiceDetailLauncher getLauncher() {
            return (ServiceDetailLauncher) arguments.get("launcher");
        }
    }
}

/*
 * Carries the single required "launcher" argument of a navigation destination, keeping it in a
 * private map under the key "launcher" and converting it to and from a Bundle or a
 * SavedStateHandle. fromBundle and fromSavedStateHandle reject an absent key or a null value with
 * IllegalArgumentException, so every instance they build holds a non-null launcher. toBundle and
 * toSavedStateHandle write it back under the same key, using Parcelable storage when the launcher
 * type implements Parcelable and Serializable storage otherwise. The nested Builder fills its own
 * map and copies it into a fresh instance on build.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.existent;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RefillMainFragmentArgs implements NavArgs {
    /**
     * Backing store for the argument; the only key ever put is "launcher", and each getter casts
     * the stored value back to RefillMainLauncher.
     */
    private final HashMap arguments = new HashMap();

    private RefillMainFragmentArgs() {
    }

    private RefillMainFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static RefillMainFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RefillMainFragmentArgs __result = new RefillMainFragmentArgs();
        // The class loader is set before reading so the bundle can rebuild a stored custom
        // Parcelable or Serializable with this module's classes.
        bundle.setClassLoader(RefillMainFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // The test looks only at the declared launcher type, so it gives the same answer on
            // every call; a type implementing neither interface throws
            // UnsupportedOperationException even when the key is present.
            if (Parcelable.class.isAssignableFrom(RefillMainLauncher.class) || Serializable.class.isAssignableFrom(RefillMainLauncher.class)) {
                RefillMainLauncher launcher = (RefillMainLauncher) bundle.get("launcher");
                if (launcher == null) {
                    throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("launcher", launcher);
            } else {
                throw new UnsupportedOperationException(RefillMainLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static RefillMainFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        RefillMainFragmentArgs __result = new RefillMainFragmentArgs();
        // No class loader or type test is needed here: the handle returns the stored object as is,
        // and the assignment casts it, failing with ClassCastException on a value of another type.
        if (savedStateHandle.contains("launcher")) {
            RefillMainLauncher launcher = savedStateHandle.get("launcher");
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
    public RefillMainLauncher getLauncher() {
        // Returns null only if the map lacks the key; fromBundle, fromSavedStateHandle and
        // Builder(launcher) always store a non-null value.
        return (RefillMainLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // With no launcher stored the result is an empty Bundle rather than an exception.
        if (arguments.containsKey("launcher")) {
            RefillMainLauncher launcher = (RefillMainLauncher) arguments.get("launcher");
            // A null launcher also takes the Parcelable branch, where casting null succeeds and
            // null is stored under the key.
            if (Parcelable.class.isAssignableFrom(RefillMainLauncher.class) || launcher == null) {
                __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(RefillMainLauncher.class)) {
                __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(RefillMainLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("launcher")) {
            RefillMainLauncher launcher = (RefillMainLauncher) arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(RefillMainLauncher.class) || launcher == null) {
                __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(RefillMainLauncher.class)) {
                __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(RefillMainLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        RefillMainFragmentArgs that = (RefillMainFragmentArgs) object;
        // Key presence is compared first, so an instance lacking the key is never equal to one
        // that holds it, even before the values are compared.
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
        // Example: a launcher whose hashCode is 5 gives 31 * 1 + 5 = 36; a null launcher gives 31.
        result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RefillMainFragmentArgs{" +
                "launcher=" + getLauncher() +
                "}";
    }

    /**
     * Builds instances either from a fresh launcher or by copying an existing instance, then lets
     * the launcher be replaced before build.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull RefillMainLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        public Builder(@NonNull RefillMainFragmentArgs original) {
            // Copies the other instance's map, so the builder starts with its launcher; no null
            // check runs on this path.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public RefillMainFragmentArgs build() {
            // The private constructor copies this map, so setLauncher calls after build change
            // only instances built later.
            RefillMainFragmentArgs result = new RefillMainFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setLauncher(@NonNull RefillMainLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        public RefillMainLauncher getLauncher() {
            return (RefillMainLauncher) arguments.get("launcher");
        }
    }
}

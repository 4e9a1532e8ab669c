/*
 * Carries the one required navigation argument, a HolderOperationsLauncher kept under the key
 * "launcher", between typed code and a Bundle or SavedStateHandle. fromBundle and
 * fromSavedStateHandle read and check the value, and reject a missing key or a null value.
 * toBundle and toSavedStateHandle write it back under the same key. Builder seeds or copies the
 * same name-to-value map, and build() gives a new instance its own copy, so an instance and a
 * builder never share a map. Equality and hash depend only on the launcher value.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.operations;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class HolderOperationsFragmentArgs implements NavArgs {

    /**
     * Keyed by argument name, and "launcher" is the only key ever stored. Every path that fills
     * the map rejects a null value.
     */
    private final HashMap arguments = new HashMap();

    private HolderOperationsFragmentArgs() {
    }

    /**
     * Reached from Builder.build(). It copies the builder's entries, so later setLauncher calls on
     * that builder do not reach this instance.
     */
    private HolderOperationsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static HolderOperationsFragmentArgs fromBundle(Bundle bundle) {
        HolderOperationsFragmentArgs __result = new HolderOperationsFragmentArgs();
        // The class loader is set before any read, so a launcher class from this module can be
        // resolved when the bundle is unparcelled.
        bundle.setClassLoader(HolderOperationsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // The check tests the declared class, not the stored value, so it gives the same
            // answer on every call. A class that is neither Parcelable nor Serializable fails here
            // even when the key exists.
            if (Parcelable.class.isAssignableFrom(HolderOperationsLauncher.class) ||
                    Serializable.class.isAssignableFrom(HolderOperationsLauncher.class)) {
                // The key is known to be present, so a null here means null was stored. The next
                // check rejects it.
                HolderOperationsLauncher launcher = (HolderOperationsLauncher) bundle.get("launcher");
                if (launcher == null) {
                    throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("launcher", launcher);
            } else {
                throw new UnsupportedOperationException(HolderOperationsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // No default exists, so a bundle without "launcher" can never produce args.
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Follows the same rules as fromBundle but has no Parcelable/Serializable check. A stored
     * value of another type fails with ClassCastException at the typed assignment below.
     */
    public static HolderOperationsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        HolderOperationsFragmentArgs __result = new HolderOperationsFragmentArgs();
        if (savedStateHandle.contains("launcher")) {
            HolderOperationsLauncher launcher = savedStateHandle.get("launcher");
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
    public HolderOperationsLauncher getLauncher() {
        // Returns null only for a map that lacks the key. The factories and the builder shown here
        // always set it.
        return (HolderOperationsLauncher) arguments.get("launcher");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("launcher")) {
            HolderOperationsLauncher launcher = (HolderOperationsLauncher) arguments.get("launcher");
            // Parcelable is tried first and wins when the class is both Parcelable and
            // Serializable. A null launcher also takes this branch, so null is written with
            // putParcelable. With no key, the bundle comes back empty.
            if (Parcelable.class.isAssignableFrom(HolderOperationsLauncher.class) || launcher == null) {
                __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(HolderOperationsLauncher.class)) {
                __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(HolderOperationsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * Uses the same branch order as toBundle, so the result can be read back by
     * fromSavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("launcher")) {
            HolderOperationsLauncher launcher = (HolderOperationsLauncher) arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(HolderOperationsLauncher.class) || launcher == null) {
                __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(HolderOperationsLauncher.class)) {
                __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(HolderOperationsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HolderOperationsFragmentArgs that = (HolderOperationsFragmentArgs) object;
        // Presence of the key is compared before the value, so an instance without the key is not
        // equal to one that holds it.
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
        // Starts at 1 and folds in the launcher hash with multiplier 31. For example, a launcher
        // hash of 5 gives 31*1+5 = 36, and a null launcher gives 31.
        result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HolderOperationsFragmentArgs{"
                + "launcher=" + getLauncher()
                + "}";
    }

    /**
     * Mutable counterpart used to create args or derive changed ones. Each constructor leaves
     * "launcher" set.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(HolderOperationsFragmentArgs original) {
            // This copies the map, so setLauncher on this builder never changes original.
            this.arguments.putAll(original.arguments);
        }

        public Builder(HolderOperationsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        /**
         * Each call yields a new instance with its own copy of the map, so one builder can produce
         * several independent args objects.
         */
        public HolderOperationsFragmentArgs build() {
            HolderOperationsFragmentArgs result = new HolderOperationsFragmentArgs(arguments);
            return result;
        }

        /**
         * Replaces the value in place and returns this, so calls can be chained before build().
         */
        public Builder setLauncher(HolderOperationsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @SuppressWarnings("unchecked")
        public HolderOperationsLauncher getLauncher() {
            return (HolderOperationsLauncher) arguments.get("launcher");
        }
    }
}

/*
 * Wraps one non-null RenameFavoriteLauncher stored under the key "launcher" in a private map, so a
 * navigation destination can receive it as a NavArgs object. Instances are read back with
 * fromBundle or fromSavedStateHandle, or created with Builder, and toBundle or toSavedStateHandle
 * turn them back into platform containers. Every path that fills the map rejects a missing or null
 * launcher with IllegalArgumentException, so any instance made through these paths holds that one
 * entry. Equality, hash code and text form depend only on that entry.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.rename;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RenameFavoriteFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; only "launcher" is ever put, and values are read back
     * through a cast.
     */
    private final HashMap arguments = new HashMap();

    private RenameFavoriteFragmentArgs() {
    }

    /**
     * Copies the builder's entries, so later setLauncher calls on the same Builder do not alter
     * this instance.
     */
    private RenameFavoriteFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static RenameFavoriteFragmentArgs fromBundle(Bundle bundle) {
        RenameFavoriteFragmentArgs renameFavoriteFragmentArgs = new RenameFavoriteFragmentArgs();
        // Setting the class loader before reading lets the bundle unmarshal the app's
        // RenameFavoriteLauncher class, not only framework types.
        bundle.setClassLoader(RenameFavoriteFragmentArgs.class.getClassLoader());
        // Checks run in order: a missing key fails first, then the Parcelable-or-Serializable type
        // check, then a null value; only a present, non-null launcher returns.
        if (!bundle.containsKey("launcher")) {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(RenameFavoriteLauncher.class) || Serializable.class.isAssignableFrom(RenameFavoriteLauncher.class)) {
            // bundle.get returns Object, so this cast throws ClassCastException if the key holds a
            // value of another type.
            RenameFavoriteLauncher renameFavoriteLauncher = (RenameFavoriteLauncher) bundle.get("launcher");
            if (renameFavoriteLauncher != null) {
                renameFavoriteFragmentArgs.arguments.put("launcher", renameFavoriteLauncher);
                return renameFavoriteFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(RenameFavoriteLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    /**
     * No class loader or type check is needed, because SavedStateHandle holds live objects; the
     * missing-key and null rules match fromBundle.
     */
    public static RenameFavoriteFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        RenameFavoriteFragmentArgs renameFavoriteFragmentArgs = new RenameFavoriteFragmentArgs();
        if (savedStateHandle.contains("launcher")) {
            RenameFavoriteLauncher renameFavoriteLauncher = (RenameFavoriteLauncher) savedStateHandle.get("launcher");
            if (renameFavoriteLauncher != null) {
                renameFavoriteFragmentArgs.arguments.put("launcher", renameFavoriteLauncher);
                return renameFavoriteFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }

    /**
     * Returns null only when the map lacks the key, which none of the shown construction paths
     * allow.
     */
    public RenameFavoriteLauncher getLauncher() {
        return (RenameFavoriteLauncher) this.arguments.get("launcher");
    }

    /**
     * Writes the launcher as Parcelable when its type implements Parcelable, else as Serializable;
     * a null value also takes the Parcelable branch, since casting null succeeds. An empty bundle
     * results only if the key is absent.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("launcher")) {
            RenameFavoriteLauncher renameFavoriteLauncher = (RenameFavoriteLauncher) this.arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(RenameFavoriteLauncher.class) || renameFavoriteLauncher == null) {
                bundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(renameFavoriteLauncher));
            } else if (Serializable.class.isAssignableFrom(RenameFavoriteLauncher.class)) {
                bundle.putSerializable("launcher", (Serializable) Serializable.class.cast(renameFavoriteLauncher));
            } else {
                throw new UnsupportedOperationException(RenameFavoriteLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * Picks the same Parcelable-or-Serializable branch as toBundle, but stores the value in a new
     * SavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("launcher")) {
            RenameFavoriteLauncher renameFavoriteLauncher = (RenameFavoriteLauncher) this.arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(RenameFavoriteLauncher.class) || renameFavoriteLauncher == null) {
                savedStateHandle.set("launcher", (Parcelable) Parcelable.class.cast(renameFavoriteLauncher));
            } else if (Serializable.class.isAssignableFrom(RenameFavoriteLauncher.class)) {
                savedStateHandle.set("launcher", (Serializable) Serializable.class.cast(renameFavoriteLauncher));
            } else {
                throw new UnsupportedOperationException(RenameFavoriteLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RenameFavoriteFragmentArgs renameFavoriteFragmentArgs = (RenameFavoriteFragmentArgs) obj;
        // Key presence is compared first, so an instance without the key is not equal to one
        // holding a null launcher; getLauncher alone returns null for both.
        if (this.arguments.containsKey("launcher") != renameFavoriteFragmentArgs.arguments.containsKey("launcher")) {
            return false;
        }
        if (getLauncher() == null ? renameFavoriteFragmentArgs.getLauncher() == null : getLauncher().equals(renameFavoriteFragmentArgs.getLauncher())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seed 1 times 31 plus the launcher's hash: a null launcher gives 31, and a launcher
        // hashing to 5 gives 36.
        return 31 + (getLauncher() != null ? getLauncher().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RenameFavoriteFragmentArgs{launcher=" + getLauncher() + "}";
    }

    /**
     * Mutable staging map for arguments; build copies it, so one Builder can produce several
     * independent instances.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from an existing instance's entries, for example to swap the launcher of
         * arguments already received.
         */
        public Builder(RenameFavoriteFragmentArgs renameFavoriteFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(renameFavoriteFragmentArgs.arguments);
        }

        /**
         * Requires the launcher up front, so build can never yield an instance without it.
         */
        public Builder(RenameFavoriteLauncher renameFavoriteLauncher) {
            this.arguments = new HashMap();
            if (renameFavoriteLauncher != null) {
                this.arguments.put("launcher", renameFavoriteLauncher);
                return;
            }
            throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }

        public RenameFavoriteFragmentArgs build() {
            return new RenameFavoriteFragmentArgs(this.arguments);
        }

        public Builder setLauncher(RenameFavoriteLauncher renameFavoriteLauncher) {
            if (renameFavoriteLauncher != null) {
                this.arguments.put("launcher", renameFavoriteLauncher);
                return this;
            }
            throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }

        public RenameFavoriteLauncher getLauncher() {
            return (RenameFavoriteLauncher) this.arguments.get("launcher");
        }
    }
}

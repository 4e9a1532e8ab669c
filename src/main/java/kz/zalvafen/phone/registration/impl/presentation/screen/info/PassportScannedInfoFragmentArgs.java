/*
 * Holds the single required navigation argument, a PassportScannedInfoLauncher stored under the
 * key "launcher", and converts it to and from a Bundle or a SavedStateHandle. Readers come in
 * through fromBundle or fromSavedStateHandle, and writers through Builder. Every one of these
 * paths either stores a non-null launcher or throws IllegalArgumentException, so any instance
 * carries one. toBundle and toSavedStateHandle write under the same key the two readers look up,
 * so their output can be fed back into fromBundle or fromSavedStateHandle.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.phone.registration.api.presentation.screen.info.PassportScannedInfoLauncher;

public class PassportScannedInfoFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; "launcher" is the only key ever put into it, and equals,
     * hashCode and every getter read it from here.
     */
    private final HashMap arguments = new HashMap();

    private PassportScannedInfoFragmentArgs() {
    }

    /**
     * Copies the entries rather than keeping the caller's map, so later changes to a Builder's map
     * do not reach args already built from it.
     */
    private PassportScannedInfoFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static PassportScannedInfoFragmentArgs fromBundle(Bundle bundle) {
        PassportScannedInfoFragmentArgs __result = new PassportScannedInfoFragmentArgs();
        // The launcher is a custom Parcelable or Serializable type, so the bundle needs this
        // class's loader to rebuild it when read.
        bundle.setClassLoader(PassportScannedInfoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // The check looks at the declared launcher class, not the stored value, so if it fails
            // it fails for every bundle read here.
            if (!Parcelable.class.isAssignableFrom(PassportScannedInfoLauncher.class) && !Serializable.class.isAssignableFrom(PassportScannedInfoLauncher.class)) {
                throw new UnsupportedOperationException(PassportScannedInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // bundle.get returns Object; a value of another type under this key ends in
            // ClassCastException here, before the null check.
            PassportScannedInfoLauncher launcher = (PassportScannedInfoLauncher) bundle.get("launcher");
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("launcher", launcher);
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Same key, missing-key and null rules as fromBundle, but with no class loader or type-kind
     * step, since the handle hands back the stored object directly.
     */
    public static PassportScannedInfoFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PassportScannedInfoFragmentArgs __result = new PassportScannedInfoFragmentArgs();
        if (savedStateHandle.contains("launcher")) {
            PassportScannedInfoLauncher launcher = (PassportScannedInfoLauncher) savedStateHandle.get("launcher");
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("launcher", launcher);
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Returns non-null for any instance, because every way of making one rejects a missing or null
     * launcher.
     */
    public PassportScannedInfoLauncher getLauncher() {
        return (PassportScannedInfoLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("launcher")) {
            PassportScannedInfoLauncher launcher = (PassportScannedInfoLauncher) arguments.get("launcher");
            // Parcelable is tried first, so a launcher type implementing both interfaces is
            // written with putParcelable and read back by fromBundle through bundle.get.
            if (Parcelable.class.isAssignableFrom(PassportScannedInfoLauncher.class) || launcher == null) {
                __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(PassportScannedInfoLauncher.class)) {
                __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(PassportScannedInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Same branch order as toBundle, but into a new SavedStateHandle, for use with
        // fromSavedStateHandle.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("launcher")) {
            PassportScannedInfoLauncher launcher = (PassportScannedInfoLauncher) arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(PassportScannedInfoLauncher.class) || launcher == null) {
                __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(PassportScannedInfoLauncher.class)) {
                __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(PassportScannedInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        PassportScannedInfoFragmentArgs that = (PassportScannedInfoFragmentArgs) object;
        // Key presence is compared before values, so an entry missing on one side is unequal even
        // when the other side's getLauncher would also give null.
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
        // Hashes only the launcher, matching equals, which compares nothing else; with a launcher
        // hash of 7 the result is 31 * 1 + 7 = 38.
        result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PassportScannedInfoFragmentArgs{"
            + "launcher=" + getLauncher()
            + "}";
    }

    /**
     * Mutable holder for building or altering args; build copies its map, so one Builder can be
     * changed and built again without touching earlier results.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null at run time because the annotation elsewhere is not enforced; this keeps
         * the non-null rule for built args.
         */
        public Builder(PassportScannedInfoLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        /**
         * Starts from an existing instance's entries, so the launcher already set there is kept
         * unless setLauncher replaces it.
         */
        public Builder(PassportScannedInfoFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public PassportScannedInfoFragmentArgs build() {
            PassportScannedInfoFragmentArgs result = new PassportScannedInfoFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setLauncher(@NonNull PassportScannedInfoLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PassportScannedInfoLauncher getLauncher() {
            // Non-null after either constructor, since both leave a launcher in the map.
            return (PassportScannedInfoLauncher) arguments.get("launcher");
        }
    }
}

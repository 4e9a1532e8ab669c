/*
 * Carries one required value, a BrokerConfirmationLauncher stored under the key "launcher", and
 * converts it to and from a Bundle or a SavedStateHandle. Instances come from fromBundle or
 * fromSavedStateHandle, which throw IllegalArgumentException when the key is absent or its value
 * is null, or from the nested Builder, which also rejects null. toBundle and toSavedStateHandle
 * write the value back under the same key, choosing Parcelable or Serializable storage from the
 * launcher's class. equals, hashCode and toString all read the value through getLauncher, so two
 * instances match when they hold equal launchers.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BrokerConfirmationFragmentArgs implements NavArgs {
    /**
     * Holds at most the "launcher" entry; every reader casts it back to
     * BrokerConfirmationLauncher, so any other type stored under that key would throw
     * ClassCastException on read.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty; the static factories fill it right after, or throw before returning.
     */
    private BrokerConfirmationFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private BrokerConfirmationFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static BrokerConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BrokerConfirmationFragmentArgs __result = new BrokerConfirmationFragmentArgs();
        // The class loader is set before reading so the Bundle can restore the launcher's own
        // class when it unmarshals the stored value.
        bundle.setClassLoader(BrokerConfirmationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // Type check at run time: if the launcher class implements neither interface, reading
            // fails with UnsupportedOperationException rather than a bad cast.
            if (Parcelable.class.isAssignableFrom(BrokerConfirmationLauncher.class) || Serializable.class.isAssignableFrom(BrokerConfirmationLauncher.class)) {
                BrokerConfirmationLauncher launcher = (BrokerConfirmationLauncher) bundle.get("launcher");
                if (launcher == null) {
                    throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("launcher", launcher);
            } else {
                throw new UnsupportedOperationException(BrokerConfirmationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static BrokerConfirmationFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        BrokerConfirmationFragmentArgs __result = new BrokerConfirmationFragmentArgs();
        // Unlike fromBundle there is no class-loader or interface check; the stored object is cast
        // directly, so a value of another type throws ClassCastException.
        if (savedStateHandle.contains("launcher")) {
            BrokerConfirmationLauncher launcher = (BrokerConfirmationLauncher) savedStateHandle.get("launcher");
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
    public BrokerConfirmationLauncher getLauncher() {
        // Every path shown that builds an instance either stores a non-null launcher or throws, so
        // this returns a non-null value.
        return (BrokerConfirmationLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // If the key were absent, an empty Bundle would be returned.
        if (arguments.containsKey("launcher")) {
            BrokerConfirmationLauncher launcher = (BrokerConfirmationLauncher) arguments.get("launcher");
            // Parcelable storage is chosen first; a null value also takes this branch, and only a
            // non-Parcelable Serializable class reaches putSerializable.
            if (Parcelable.class.isAssignableFrom(BrokerConfirmationLauncher.class) || launcher == null) {
                __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(BrokerConfirmationLauncher.class)) {
                __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(BrokerConfirmationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("launcher")) {
            BrokerConfirmationLauncher launcher = (BrokerConfirmationLauncher) arguments.get("launcher");
            // Same storage choice as toBundle, written into a new SavedStateHandle with set
            // instead of a Bundle.
            if (Parcelable.class.isAssignableFrom(BrokerConfirmationLauncher.class) || launcher == null) {
                __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(BrokerConfirmationLauncher.class)) {
                __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(BrokerConfirmationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        BrokerConfirmationFragmentArgs that = (BrokerConfirmationFragmentArgs) object;
        // Key presence is compared before the values, so an instance lacking the key never equals
        // one that has it.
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
        // With launcher hash h the result is 31 * 1 + h, so 31 + h; a null launcher gives 31.
        result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BrokerConfirmationFragmentArgs{"
            + "launcher=" + getLauncher()
            + "}";
    }

    /**
     * Builds instances either from scratch with a launcher or by copying an existing instance,
     * then replacing the value through setLauncher.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull BrokerConfirmationFragmentArgs original) {
            // Copies the original's entries as they are, without checking them again.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull BrokerConfirmationLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public BrokerConfirmationFragmentArgs build() {
            BrokerConfirmationFragmentArgs result = new BrokerConfirmationFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setLauncher(@NonNull BrokerConfirmationLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // Replaces any earlier value, and returns this builder so calls can be chained before
            // build.
            this.arguments.put("launcher", launcher);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public BrokerConfirmationLauncher getLauncher() {
            return (BrokerConfirmationLauncher) arguments.get("launcher");
        }
    }
}

/*
 * Converts the single required "launcher" argument of the verification-failure screen between a
 * Bundle or SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle read the
 * "launcher" key, reject a missing or null value with IllegalArgumentException, and store it in a
 * private map. getLauncher reads that value back, and toBundle and toSavedStateHandle write it out
 * again as Parcelable or Serializable, depending on which interface
 * UserVerificationFailureLauncher implements. Builder copies or seeds the same map so a changed
 * instance can be built without touching an existing one, and equals, hashCode and toString all
 * derive from that one entry.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.failure;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class UserVerificationFailureFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. The only key used is "launcher", and every put into it
     * follows a null check, so a finished instance holds exactly one non-null value.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Empty instance for the static factories only; each factory either fills the map or throws
     * before returning.
     */
    private UserVerificationFailureFragmentArgs() {
    }

    /**
     * Used by Builder.build. putAll copies the entries, so later setLauncher calls on the Builder
     * do not reach an already built instance.
     */
    private UserVerificationFailureFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static UserVerificationFailureFragmentArgs fromBundle(@NonNull Bundle bundle) {
        UserVerificationFailureFragmentArgs __result = new UserVerificationFailureFragmentArgs();
        // Set before any value is read so the Bundle can unparcel the launcher's class with this
        // class's loader.
        bundle.setClassLoader(UserVerificationFailureFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // The test is on the declared type, not on the stored value. If
            // UserVerificationFailureLauncher is neither Parcelable nor Serializable, the mere
            // presence of the key leads to UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(UserVerificationFailureLauncher.class) || Serializable.class.isAssignableFrom(UserVerificationFailureLauncher.class)) {
                UserVerificationFailureLauncher launcher = (UserVerificationFailureLauncher) bundle.get("launcher");
                // A key that is present but holds null is rejected just like a missing key, which
                // keeps getLauncher's non-null contract.
                if (launcher == null) {
                    throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("launcher", launcher);
            } else {
                throw new UnsupportedOperationException(UserVerificationFailureLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static UserVerificationFailureFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        UserVerificationFailureFragmentArgs __result = new UserVerificationFailureFragmentArgs();
        // No class loader or interface check is needed here. If the stored value has a different
        // type, the cast throws ClassCastException.
        if (savedStateHandle.contains("launcher")) {
            UserVerificationFailureLauncher launcher = (UserVerificationFailureLauncher) savedStateHandle.get("launcher");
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
    public UserVerificationFailureLauncher getLauncher() {
        // Unchecked read: instances made through the factories or the Builder always carry a
        // non-null launcher under this key.
        return (UserVerificationFailureLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("launcher")) {
            UserVerificationFailureLauncher launcher = (UserVerificationFailureLauncher) arguments.get("launcher");
            // Parcelable is tried first, so a type that implements both interfaces is stored with
            // putParcelable. Otherwise it is stored as Serializable, and a type with neither
            // throws.
            if (Parcelable.class.isAssignableFrom(UserVerificationFailureLauncher.class) || launcher == null) {
                __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(UserVerificationFailureLauncher.class)) {
                __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(UserVerificationFailureLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("launcher")) {
            UserVerificationFailureLauncher launcher = (UserVerificationFailureLauncher) arguments.get("launcher");
            // Same branch order as toBundle, so a round trip through fromSavedStateHandle gives
            // back an object equal to this one.
            if (Parcelable.class.isAssignableFrom(UserVerificationFailureLauncher.class) || launcher == null) {
                __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(UserVerificationFailureLauncher.class)) {
                __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(UserVerificationFailureLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        UserVerificationFailureFragmentArgs that = (UserVerificationFailureFragmentArgs) object;
        // Key presence is compared before the values, so an instance without the key never equals
        // one that has it.
        if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
            return false;
        }
        // Null-safe comparison that delegates to the launcher's own equals.
        if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds in the launcher hash with factor 31. A launcher hashing to 7 gives
        // 31 * 1 + 7 = 38; a missing launcher gives 31.
        result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UserVerificationFailureFragmentArgs{" +
                "launcher=" + getLauncher() +
                "}";
    }

    /**
     * Mutable working copy of the arguments. build snapshots the current map into a new args
     * object each time it is called.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's entries, so setLauncher on this Builder leaves the original
         * unchanged.
         */
        public Builder(UserVerificationFailureFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull UserVerificationFailureLauncher launcher) {
            // Runtime guard for callers that ignore @NonNull, such as Java code passing null.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public UserVerificationFailureFragmentArgs build() {
            // Each call creates a new object, so two builds without changes in between return
            // equal but distinct instances.
            UserVerificationFailureFragmentArgs result = new UserVerificationFailureFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setLauncher(@NonNull UserVerificationFailureLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public UserVerificationFailureLauncher getLauncher() {
            return (UserVerificationFailureLauncher) arguments.get("launcher");
        }
    }
}

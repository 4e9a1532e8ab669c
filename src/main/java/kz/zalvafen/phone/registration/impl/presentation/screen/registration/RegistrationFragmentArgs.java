/*
 * Carries the registration screen's single required argument, a RegistrationLauncher under the key
 * "launcher", between the screen and the Bundle or SavedStateHandle the navigation library
 * supplies. Reading goes through fromBundle or fromSavedStateHandle, which fail with
 * IllegalArgumentException when the key is missing or its value is null. Writing goes through
 * toBundle or toSavedStateHandle, which choose Parcelable or Serializable storage from the
 * launcher type. The nested Builder starts from a launcher or an existing instance, and build
 * hands a copy of its map to the private constructor.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.registration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationLauncher;

public class RegistrationFragmentArgs implements NavArgs {
    /**
     * Entries reach this map only through put or putAll copies: the map-taking constructor and
     * Builder(RegistrationFragmentArgs) both copy, so no two objects share one map.
     */
    private final HashMap arguments = new HashMap();

    private RegistrationFragmentArgs() {
    }

    private RegistrationFragmentArgs(HashMap hashMap) {
        // Copies rather than keeping the Builder's map, so later Builder edits do not reach this
        // instance.
        this.arguments.putAll(hashMap);
    }

    public static RegistrationFragmentArgs fromBundle(Bundle bundle) {
        RegistrationFragmentArgs registrationFragmentArgs = new RegistrationFragmentArgs();
        // The Bundle must use this class's loader before get is called, or app classes stored in
        // it may not be found during unmarshalling.
        bundle.setClassLoader(RegistrationFragmentArgs.class.getClassLoader());
        // The checks run in a fixed order, each with its own exception: a missing key first, then
        // an unsupported launcher type, then a null value.
        if (bundle.containsKey("launcher")) {
            if (Parcelable.class.isAssignableFrom(RegistrationLauncher.class) || Serializable.class.isAssignableFrom(RegistrationLauncher.class)) {
                RegistrationLauncher registrationLauncher = (RegistrationLauncher) bundle.get("launcher");
                if (registrationLauncher == null) {
                    throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
                }
                registrationFragmentArgs.arguments.put("launcher", registrationLauncher);
                return registrationFragmentArgs;
            }
            // Reached whenever the key is present and RegistrationLauncher implements neither
            // Parcelable nor Serializable, so in that case every such call fails, whatever the
            // Bundle holds.
            throw new UnsupportedOperationException(RegistrationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
    }

    public static RegistrationFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        RegistrationFragmentArgs registrationFragmentArgs = new RegistrationFragmentArgs();
        // contains is true for a key stored with a null value; the null check below then rejects
        // it.
        if (savedStateHandle.contains("launcher")) {
            RegistrationLauncher registrationLauncher = (RegistrationLauncher) savedStateHandle.get("launcher");
            if (registrationLauncher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            registrationFragmentArgs.arguments.put("launcher", registrationLauncher);
            return registrationFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public RegistrationLauncher getLauncher() {
        return (RegistrationLauncher) this.arguments.get("launcher");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("launcher")) {
            RegistrationLauncher registrationLauncher = (RegistrationLauncher) this.arguments.get("launcher");
            // Null or a Parcelable type uses putParcelable, otherwise putSerializable. A launcher
            // type with neither interface throws here, just as fromBundle would refuse it.
            if (Parcelable.class.isAssignableFrom(RegistrationLauncher.class) || registrationLauncher == null) {
                bundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(registrationLauncher));
            } else if (Serializable.class.isAssignableFrom(RegistrationLauncher.class)) {
                bundle.putSerializable("launcher", (Serializable) Serializable.class.cast(registrationLauncher));
            } else {
                throw new UnsupportedOperationException(RegistrationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Leaves the handle empty only when the key is absent, which does not occur for instances
        // built through this class's factories or Builder.
        if (this.arguments.containsKey("launcher")) {
            RegistrationLauncher registrationLauncher = (RegistrationLauncher) this.arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(RegistrationLauncher.class) || registrationLauncher == null) {
                // Stores the launcher object itself in the handle, so fromSavedStateHandle on the
                // result reads back the same launcher and yields an equal instance.
                savedStateHandle.set("launcher", (Parcelable) Parcelable.class.cast(registrationLauncher));
            } else if (Serializable.class.isAssignableFrom(RegistrationLauncher.class)) {
                savedStateHandle.set("launcher", (Serializable) Serializable.class.cast(registrationLauncher));
            } else {
                throw new UnsupportedOperationException(RegistrationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RegistrationFragmentArgs registrationFragmentArgs = (RegistrationFragmentArgs) obj;
        if (this.arguments.containsKey("launcher") != registrationFragmentArgs.arguments.containsKey("launcher")) {
            return false;
        }
        // Null-safe launcher comparison: both null counts as equal; otherwise the launcher's own
        // equals decides.
        if (getLauncher() != null) {
            if (!getLauncher().equals(registrationFragmentArgs.getLauncher())) {
                return false;
            }
        } else if (registrationFragmentArgs.getLauncher() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // 31 plus the launcher's hash: a hash of 5 gives 36, and a null launcher gives 31.
        return 31 + (getLauncher() != null ? getLauncher().hashCode() : 0);
    }

    public String toString() {
        return "RegistrationFragmentArgs{launcher=" + getLauncher() + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull RegistrationFragmentArgs registrationFragmentArgs) {
            this.arguments.putAll(registrationFragmentArgs.arguments);
        }

        /**
         * Starts a Builder with the required launcher. A null launcher throws at once, so build
         * can never produce an instance without one.
         */
        public Builder(@NonNull RegistrationLauncher registrationLauncher) {
            if (registrationLauncher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", registrationLauncher);
        }

        @NonNull
        public RegistrationFragmentArgs build() {
            return new RegistrationFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setLauncher(@NonNull RegistrationLauncher registrationLauncher) {
            // Same null rule as the constructor: when this throws, the previous launcher stays in
            // place.
            if (registrationLauncher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", registrationLauncher);
            return this;
        }

        @NonNull
        public RegistrationLauncher getLauncher() {
            // Lets callers read the launcher currently staged in the Builder before build is
            // called.
            return (RegistrationLauncher) this.arguments.get("launcher");
        }
    }
}

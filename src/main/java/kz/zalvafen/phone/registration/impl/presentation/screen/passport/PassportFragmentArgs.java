/*
 * Holds the passport screen's single required argument, a PassportLauncher stored under the key
 * "launcher", and converts it to and from the two forms the navigation library hands a
 * destination: a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle read and
 * validate the value, and toBundle and toSavedStateHandle write it back. The nested Builder
 * assembles or edits an instance, and build copies the Builder's map into a new one. Every path
 * shown that creates an instance puts a non-null launcher in the map, so getLauncher returns a
 * value for any instance obtained through these methods.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.passport;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.phone.registration.api.presentation.screen.passport.PassportLauncher;

public class PassportFragmentArgs implements NavArgs {
    /**
     * Only the "launcher" key is ever written here. Each instance and each Builder owns a separate
     * map, because entries move between them only through putAll copies, so a later put on one
     * does not show up in the other.
     */
    private final HashMap arguments = new HashMap();

    private PassportFragmentArgs() {
    }

    private PassportFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static PassportFragmentArgs fromBundle(Bundle bundle) {
        PassportFragmentArgs passportFragmentArgs = new PassportFragmentArgs();
        // Setting this class's loader lets the Bundle unmarshal app-defined Parcelable or
        // Serializable values. With the default loader, reading such a class during get can fail
        // with a class-not-found error.
        bundle.setClassLoader(PassportFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // Rejects launcher types that a Bundle cannot carry before the value is read. The
            // check is on the declared type, not the stored value, so its outcome is the same on
            // every call.
            if (Parcelable.class.isAssignableFrom(PassportLauncher.class) || Serializable.class.isAssignableFrom(PassportLauncher.class)) {
                PassportLauncher passportLauncher = (PassportLauncher) bundle.get("launcher");
                // A key that is present but holds null is rejected just as a missing key is, so
                // the stored argument is never null.
                if (passportLauncher == null) {
                    throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
                }
                passportFragmentArgs.arguments.put("launcher", passportLauncher);
                return passportFragmentArgs;
            }
            throw new UnsupportedOperationException(PassportLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
    }

    public static PassportFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PassportFragmentArgs passportFragmentArgs = new PassportFragmentArgs();
        // Unlike fromBundle, this path sets no class loader and makes no type check, because the
        // handle already holds the object. A value of the wrong type would surface as a
        // ClassCastException from the cast.
        if (savedStateHandle.contains("launcher")) {
            PassportLauncher passportLauncher = (PassportLauncher) savedStateHandle.get("launcher");
            if (passportLauncher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            passportFragmentArgs.arguments.put("launcher", passportLauncher);
            return passportFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public PassportLauncher getLauncher() {
        // Returns whatever the map holds. The factories and the Builder guarantee a non-null
        // entry, so no check is repeated here.
        return (PassportLauncher) this.arguments.get("launcher");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("launcher")) {
            PassportLauncher passportLauncher = (PassportLauncher) this.arguments.get("launcher");
            // A null value takes the Parcelable branch because casting null to any type succeeds.
            // Otherwise Parcelable is preferred over Serializable when the launcher type
            // implements both.
            if (Parcelable.class.isAssignableFrom(PassportLauncher.class) || passportLauncher == null) {
                bundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(passportLauncher));
            } else if (Serializable.class.isAssignableFrom(PassportLauncher.class)) {
                bundle.putSerializable("launcher", (Serializable) Serializable.class.cast(passportLauncher));
            } else {
                throw new UnsupportedOperationException(PassportLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("launcher")) {
            PassportLauncher passportLauncher = (PassportLauncher) this.arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(PassportLauncher.class) || passportLauncher == null) {
                savedStateHandle.set("launcher", (Parcelable) Parcelable.class.cast(passportLauncher));
            } else if (Serializable.class.isAssignableFrom(PassportLauncher.class)) {
                savedStateHandle.set("launcher", (Serializable) Serializable.class.cast(passportLauncher));
            } else {
                throw new UnsupportedOperationException(PassportLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        PassportFragmentArgs passportFragmentArgs = (PassportFragmentArgs) obj;
        // Key presence is compared first, so an instance holding the key with a null value does
        // not equal one without the key, even though getLauncher returns null for both.
        if (this.arguments.containsKey("launcher") != passportFragmentArgs.arguments.containsKey("launcher")) {
            return false;
        }
        if (getLauncher() != null) {
            if (!getLauncher().equals(passportFragmentArgs.getLauncher())) {
                return false;
            }
        } else if (passportFragmentArgs.getLauncher() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts from 31 and adds the launcher's hash, matching what equals compares. A launcher
        // whose hashCode is 7 gives 38, and a null launcher gives 31.
        return 31 + (getLauncher() != null ? getLauncher().hashCode() : 0);
    }

    public String toString() {
        return "PassportFragmentArgs{launcher=" + getLauncher() + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the existing map, so edits made through setLauncher do not change the source
         * args.
         */
        public Builder(@NonNull PassportFragmentArgs passportFragmentArgs) {
            this.arguments.putAll(passportFragmentArgs.arguments);
        }

        public Builder(@NonNull PassportLauncher passportLauncher) {
            if (passportLauncher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", passportLauncher);
        }

        @NonNull
        public PassportFragmentArgs build() {
            // The constructor copies this map, so changing the Builder after build leaves the
            // returned instance untouched.
            return new PassportFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setLauncher(@NonNull PassportLauncher passportLauncher) {
            // The explicit null check stays because the NonNull annotation is not enforced at
            // runtime for Java callers. When it throws, the previous launcher stays in place.
            if (passportLauncher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", passportLauncher);
            return this;
        }

        @NonNull
        public PassportLauncher getLauncher() {
            return (PassportLauncher) this.arguments.get("launcher");
        }
    }
}

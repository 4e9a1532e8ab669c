/*
 * Carries the one required "launcher" argument of the edit-person screen between a typed object
 * and Android navigation's Bundle or SavedStateHandle form. Incoming values are read with
 * fromBundle or fromSavedStateHandle, outgoing ones are written with toBundle or
 * toSavedStateHandle, and new values are put together with the nested Builder. All of them share
 * the string key "launcher" in a private map. Every way of building an instance either stores a
 * non-null launcher or throws IllegalArgumentException, so getLauncher on a finished instance
 * never returns null.
 */
package kz.zalvafen.mfs.edit.person.impl.presentation.screen.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.EditPersonLauncher;

public class EditPersonFragmentArgs implements NavArgs {
    /**
     * Holds only the "launcher" entry. It is filled only while an instance is being built, and the
     * outer class has no setter.
     */
    private final HashMap arguments = new HashMap();

    private EditPersonFragmentArgs() {
    }

    /**
     * Called only from Builder.build. Copying the builder's map means later setLauncher calls on
     * that builder do not change args that were already built.
     */
    private EditPersonFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static EditPersonFragmentArgs fromBundle(Bundle bundle) {
        EditPersonFragmentArgs editPersonFragmentArgs = new EditPersonFragmentArgs();
        // The class loader is set before reading so the bundle can rebuild the launcher from this
        // app's classes when it unparcels. Without it, reading a custom Parcelable or Serializable
        // type can fail.
        bundle.setClassLoader(EditPersonFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null are both rejected, each with its own message,
        // because this argument has no default value.
        if (bundle.containsKey("launcher")) {
            // The check is made on the declared launcher type, not on the stored value. A type
            // that is neither Parcelable nor Serializable cannot be read back from a bundle, so it
            // fails here.
            if (Parcelable.class.isAssignableFrom(EditPersonLauncher.class) || Serializable.class.isAssignableFrom(EditPersonLauncher.class)) {
                EditPersonLauncher editPersonLauncher = (EditPersonLauncher) bundle.get("launcher");
                if (editPersonLauncher != null) {
                    editPersonFragmentArgs.arguments.put("launcher", editPersonLauncher);
                } else {
                    throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(EditPersonLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return editPersonFragmentArgs;
    }

    public static EditPersonFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        EditPersonFragmentArgs editPersonFragmentArgs = new EditPersonFragmentArgs();
        // There is no Parcelable or Serializable check here, because SavedStateHandle returns the
        // stored object as it is. Only presence and non-null are enforced.
        if (savedStateHandle.contains("launcher")) {
            EditPersonLauncher editPersonLauncher = (EditPersonLauncher) savedStateHandle.get("launcher");
            if (editPersonLauncher != null) {
                editPersonFragmentArgs.arguments.put("launcher", editPersonLauncher);
            } else {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return editPersonFragmentArgs;
    }

    @NonNull
    public EditPersonLauncher getLauncher() {
        return (EditPersonLauncher) this.arguments.get("launcher");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A built instance always holds the key, so the bundle gets exactly one entry. It is
        // written as Parcelable when the type allows it and as Serializable otherwise, and
        // fromBundle reads either form through bundle.get.
        if (this.arguments.containsKey("launcher")) {
            EditPersonLauncher editPersonLauncher = (EditPersonLauncher) this.arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(EditPersonLauncher.class) || editPersonLauncher == null) {
                bundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(editPersonLauncher));
            } else if (Serializable.class.isAssignableFrom(EditPersonLauncher.class)) {
                bundle.putSerializable("launcher", (Serializable) Serializable.class.cast(editPersonLauncher));
            } else {
                throw new UnsupportedOperationException(EditPersonLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("launcher")) {
            EditPersonLauncher editPersonLauncher = (EditPersonLauncher) this.arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(EditPersonLauncher.class) || editPersonLauncher == null) {
                savedStateHandle.set("launcher", (Parcelable) Parcelable.class.cast(editPersonLauncher));
            } else if (Serializable.class.isAssignableFrom(EditPersonLauncher.class)) {
                savedStateHandle.set("launcher", (Serializable) Serializable.class.cast(editPersonLauncher));
            } else {
                throw new UnsupportedOperationException(EditPersonLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        EditPersonFragmentArgs editPersonFragmentArgs = (EditPersonFragmentArgs) obj;
        // Presence always matches between built instances, so in practice the launchers' own
        // equals decides the result.
        if (this.arguments.containsKey("launcher") != editPersonFragmentArgs.arguments.containsKey("launcher")) {
            return false;
        }
        if (getLauncher() != null) {
            if (!getLauncher().equals(editPersonFragmentArgs.getLauncher())) {
                return false;
            }
            return true;
        } else if (editPersonFragmentArgs.getLauncher() != null) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Example: a launcher whose hashCode is 7 gives 31 + 7 = 38, and the sum wraps on int
        // overflow.
        return 31 + (getLauncher() != null ? getLauncher().hashCode() : 0);
    }

    public String toString() {
        return "EditPersonFragmentArgs{launcher=" + getLauncher() + "}";
    }

    /**
     * Each constructor and setLauncher leave the key holding a non-null value, which is why build
     * needs no validation of its own.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull EditPersonLauncher editPersonLauncher) {
            if (editPersonLauncher != null) {
                this.arguments.put("launcher", editPersonLauncher);
                return;
            }
            throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }

        public Builder(@NonNull EditPersonFragmentArgs editPersonFragmentArgs) {
            // No null check is needed because any EditPersonFragmentArgs already holds a non-null
            // launcher. The map is copied, so editing this builder leaves the source args
            // untouched.
            this.arguments.putAll(editPersonFragmentArgs.arguments);
        }

        @NonNull
        public EditPersonFragmentArgs build() {
            return new EditPersonFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setLauncher(@NonNull EditPersonLauncher editPersonLauncher) {
            if (editPersonLauncher != null) {
                this.arguments.put("launcher", editPersonLauncher);
                return this;
            }
            throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public EditPersonLauncher getLauncher() {
            return (EditPersonLauncher) this.arguments.get("launcher");
        }
    }
}

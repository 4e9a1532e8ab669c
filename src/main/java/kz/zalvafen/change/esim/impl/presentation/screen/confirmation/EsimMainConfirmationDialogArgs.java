/*
 * Carries the one required argument, "launcher", of the confirmation dialog destination and
 * converts it between a navigation Bundle, a SavedStateHandle and a typed object. The readers
 * fromBundle and fromSavedStateHandle reject a missing or null launcher with
 * IllegalArgumentException. The writers toBundle and toSavedStateHandle put it back under the same
 * key as a Parcelable or a Serializable, chosen by the launcher's declared type. The value lives
 * in a private map keyed by argument name, which getLauncher, equals, hashCode and toString all
 * read. Builder copies that map for edits, and build copies it again into a new instance.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.confirmation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class EsimMainConfirmationDialogArgs implements NavArgs {
    /**
     * Map from argument name to value; the only key used is "launcher", and it holds an
     * EsimMainConfirmationLauncher.
     */
    private final HashMap arguments = new HashMap();

    private EsimMainConfirmationDialogArgs() {
    }

    /**
     * Used by Builder.build; putAll copies the entries, so later Builder.setLauncher calls do not
     * change an already built instance, though the launcher object itself is shared between them.
     */
    private EsimMainConfirmationDialogArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static EsimMainConfirmationDialogArgs fromBundle(@NonNull Bundle bundle) {
        EsimMainConfirmationDialogArgs __args = new EsimMainConfirmationDialogArgs();
        // Sets the class loader before reading so the Bundle can resolve the launcher's class when
        // it unpacks a parcelled value.
        bundle.setClassLoader(EsimMainConfirmationDialogArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            EsimMainConfirmationLauncher launcher;
            // Checks the declared launcher type, not the stored value: if that type is neither
            // Parcelable nor Serializable, reading fails with UnsupportedOperationException even
            // though the key is present.
            if (Parcelable.class.isAssignableFrom(EsimMainConfirmationLauncher.class) || Serializable.class.isAssignableFrom(EsimMainConfirmationLauncher.class)) {
                launcher = (EsimMainConfirmationLauncher) bundle.get("launcher");
            } else {
                throw new UnsupportedOperationException(EsimMainConfirmationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but mapped to null is rejected, so every instance made here
            // holds a non-null launcher.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                __args.arguments.put("launcher", launcher);
                return __args;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public static EsimMainConfirmationDialogArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        EsimMainConfirmationDialogArgs __args = new EsimMainConfirmationDialogArgs();
        if (savedStateHandle.contains("launcher")) {
            // No type check here: a value of another type under "launcher" makes this cast throw
            // ClassCastException.
            EsimMainConfirmationLauncher launcher = (EsimMainConfirmationLauncher) savedStateHandle.get("launcher");
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                __args.arguments.put("launcher", launcher);
                return __args;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public EsimMainConfirmationLauncher getLauncher() {
        // Returns null only for an instance whose map lacks the key, which the shown factories and
        // Builder constructors do not produce.
        return (EsimMainConfirmationLauncher) this.arguments.get("launcher");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("launcher")) {
            EsimMainConfirmationLauncher launcher = (EsimMainConfirmationLauncher) this.arguments.get("launcher");
            // Parcelable is tried first; a null launcher also takes this branch and is stored as a
            // null Parcelable, so the key is written whenever it is present in the map.
            if (Parcelable.class.isAssignableFrom(EsimMainConfirmationLauncher.class) || launcher == null) {
                __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(EsimMainConfirmationLauncher.class)) {
                __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(EsimMainConfirmationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return __outBundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("launcher")) {
            EsimMainConfirmationLauncher launcher = (EsimMainConfirmationLauncher) this.arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(EsimMainConfirmationLauncher.class) || launcher == null) {
                __outSavedStateHandle.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(EsimMainConfirmationLauncher.class)) {
                __outSavedStateHandle.set("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(EsimMainConfirmationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return __outSavedStateHandle;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            EsimMainConfirmationDialogArgs that = (EsimMainConfirmationDialogArgs) object;
            // Two instances are equal when both have or both lack the key, and their launchers are
            // equal by launcher.equals or are both null.
            return this.arguments.containsKey("launcher") == that.arguments.containsKey("launcher") && (this.getLauncher() != null ? this.getLauncher().equals(that.getLauncher()) : that.getLauncher() == null);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // Starts from 1, so the result is 31 plus the launcher hash; for example, a launcher hash
        // of 5 gives 36, and a null launcher gives 31.
        result = 31 * result + (this.getLauncher() != null ? this.getLauncher().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "EsimMainConfirmationDialogArgs{launcher=" + this.getLauncher() + "}";
    }

    /**
     * Mutable staging copy of the arguments; build returns a new instance and leaves the builder
     * reusable.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(@NonNull EsimMainConfirmationDialogArgs original) {
            this.arguments = new HashMap();
            // Copies the original's entries, so edits made here leave the original instance
            // untouched.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull EsimMainConfirmationLauncher launcher) {
            this.arguments = new HashMap();
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        @NonNull
        public EsimMainConfirmationDialogArgs build() {
            EsimMainConfirmationDialogArgs result = new EsimMainConfirmationDialogArgs(this.arguments);
            return result;
        }

        @NonNull
        public EsimMainConfirmationDialogArgs.Builder setLauncher(@NonNull EsimMainConfirmationLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        @NonNull
        public EsimMainConfirmationLauncher getLauncher() {
            return (EsimMainConfirmationLauncher) this.arguments.get("launcher");
        }
    }
}

/*
 * Holds the single required "launcher" argument of the document verification screen and converts
 * it between a Bundle, a SavedStateHandle and a typed getter. Instances come from fromBundle or
 * fromSavedStateHandle, or are assembled through the nested Builder. Each path rejects a missing
 * or null launcher, so every instance carries one. toBundle and toSavedStateHandle write the value
 * back under the same "launcher" key, trying the Parcelable form before the Serializable one.
 * equals, hashCode and toString look only at that one entry.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.document;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mobile.number.api.presentation.screen.document.DocumentVerificationLauncher;

public class DocumentVerificationFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name, with "launcher" as its only key; the Builder fills an
     * identical map that the map-taking constructor copies in.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private DocumentVerificationFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private DocumentVerificationFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries into this instance's own map, so a Builder changed after
        // build() does not alter objects it already produced.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static DocumentVerificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DocumentVerificationFragmentArgs __result = new DocumentVerificationFragmentArgs();
        // Setting the class loader lets the Bundle find this module's launcher class when get()
        // unmarshals the stored value.
        bundle.setClassLoader(DocumentVerificationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // Runs only when the key is present: if the declared type can be stored in a Bundle
            // neither way, the read is refused with UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(DocumentVerificationLauncher.class) && !Serializable.class.isAssignableFrom(DocumentVerificationLauncher.class)) {
                throw new UnsupportedOperationException(DocumentVerificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            DocumentVerificationLauncher launcher;
            launcher = (DocumentVerificationLauncher) bundle.get("launcher");
            // A key mapped to null is treated as invalid, as is a missing key below; both cases
            // end in IllegalArgumentException rather than an instance without a launcher.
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
    @SuppressWarnings("unchecked")
    public static DocumentVerificationFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        DocumentVerificationFragmentArgs __result = new DocumentVerificationFragmentArgs();
        // Unlike fromBundle, there is no class loader step and no Parcelable/Serializable check
        // here; the value is read with get() and typed by the assignment.
        if (savedStateHandle.contains("launcher")) {
            DocumentVerificationLauncher launcher;
            launcher = savedStateHandle.get("launcher");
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
    @NonNull
    public DocumentVerificationLauncher getLauncher() {
        // No null check is needed: every factory and the Builder reject null before storing, so
        // the value is present on each instance.
        return (DocumentVerificationLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("launcher")) {
            DocumentVerificationLauncher launcher = (DocumentVerificationLauncher) arguments.get("launcher");
            // Parcelable is tried first, so a type implementing both interfaces goes through
            // putParcelable; a null value also takes this branch, because casting null succeeds.
            if (Parcelable.class.isAssignableFrom(DocumentVerificationLauncher.class) || launcher == null) {
                __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(DocumentVerificationLauncher.class)) {
                __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(DocumentVerificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle, placing the same key and form into a fresh handle, so
        // fromSavedStateHandle can read it back.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("launcher")) {
            DocumentVerificationLauncher launcher = (DocumentVerificationLauncher) arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(DocumentVerificationLauncher.class) || launcher == null) {
                __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(DocumentVerificationLauncher.class)) {
                __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(DocumentVerificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        DocumentVerificationFragmentArgs that = (DocumentVerificationFragmentArgs) object;
        // Presence of the key is compared before the values, so an instance lacking it never
        // equals one that holds it.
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
        // Example: a launcher whose hashCode is 7 gives 31 * 1 + 7 = 38, and a null launcher gives
        // 31.
        result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DocumentVerificationFragmentArgs{"
                + "launcher=" + getLauncher()
                + "}";
    }

    /**
     * Mutable counterpart used to create or alter args before build(); both constructors leave the
     * launcher set, either from the parameter or copied from an existing instance.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull DocumentVerificationLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull DocumentVerificationFragmentArgs original) {
            // Copies only the map entries, so the launcher object itself is shared with original.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public DocumentVerificationFragmentArgs build() {
            // The constructor copies the map, so the builder can keep changing after build()
            // without affecting the result.
            DocumentVerificationFragmentArgs result = new DocumentVerificationFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setLauncher(@NonNull DocumentVerificationLauncher launcher) {
            // @NonNull is only an annotation; this runtime check is what keeps null out of the
            // map.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public DocumentVerificationLauncher getLauncher() {
            return (DocumentVerificationLauncher) arguments.get("launcher");
        }
    }
}

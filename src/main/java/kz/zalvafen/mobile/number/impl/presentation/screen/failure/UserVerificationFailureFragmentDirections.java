package kz.zalvafen.mobile.number.impl.presentation.screen.failure;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mobile.number.api.presentation.screen.document.DocumentVerificationLauncher;
import kz.zalvafen.mobile.number.impl.R;

public class UserVerificationFailureFragmentDirections {
    /**
     * No instances; the class only hosts the static factory.
     */
    private UserVerificationFailureFragmentDirections() {
    }

    @NonNull
    public static ToDocumentVerificationPage toDocumentVerificationPage(@NonNull DocumentVerificationLauncher launcher) {
        return new ToDocumentVerificationPage(launcher);
    }

    public static class ToDocumentVerificationPage implements NavDirections {
        /**
         * Holds the single "launcher" entry. The constructor and setLauncher both reject null, so
         * the entry is always present and non-null.
         */
        private final HashMap arguments = new HashMap();

        private ToDocumentVerificationPage(@NonNull DocumentVerificationLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToDocumentVerificationPage setLauncher(@NonNull DocumentVerificationLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // A new Bundle is built on every call, so changing the returned Bundle does not affect
            // this object.
            if (arguments.containsKey("launcher")) {
                DocumentVerificationLauncher launcher = (DocumentVerificationLauncher) arguments.get("launcher");
                // The branch is chosen from the declared class; Parcelable wins when both
                // interfaces apply, and a type with neither throws UnsupportedOperationException.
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

        @Override
        @IdRes
        public int getActionId() {
            // The action id is a fixed resource, so every instance of this class navigates along
            // the same action and only the launcher differs.
            return R.id.to_document_verification_page;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public DocumentVerificationLauncher getLauncher() {
            return (DocumentVerificationLauncher) arguments.get("launcher");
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
            ToDocumentVerificationPage that = (ToDocumentVerificationPage) object;
            // Key presence is checked first, then launcher equality, then the action id.
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            // The action id is folded in after the launcher hash: result = 31 * (31 +
            // launcherHash) + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToDocumentVerificationPage(actionId=" + getActionId() + "){" +
                    "launcher=" + getLauncher() +
                    "}";
        }
    }
}

/*
 * Holds the three navigation actions that leave the justification screen: one to the verification
 * success page, one to the justification selection dialog, and one to the e-signature start
 * screen. Each static factory wraps a required launcher in its own NavDirections class. The
 * NavController then reads getActionId for that class's fixed action resource and getArguments for
 * a Bundle holding the launcher under "launcher". All three classes work the same way and differ
 * only in launcher type and action id.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.justification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.esign.api.presentation.screen.init.EsignInitLauncher;
import kz.zalvafen.mobile.number.impl.R;
import kz.zalvafen.mobile.number.impl.presentation.screen.success.UserVerificationSuccessLauncher;

public class JustificationFragmentDirections {
    /**
     * Not instantiable; the class only hosts the static factories.
     */
    private JustificationFragmentDirections() {
    }

    @NonNull
    public static ToUserVerificationSuccessPage toUserVerificationSuccessPage(@NonNull UserVerificationSuccessLauncher launcher) {
        return new ToUserVerificationSuccessPage(launcher);
    }

    @NonNull
    public static ToSelectJustificationDialogDestination toSelectJustificationDialogDestination(@NonNull SelectJustificationLauncher launcher) {
        return new ToSelectJustificationDialogDestination(launcher);
    }

    @NonNull
    public static ToEsignInitScreen toEsignInitScreen(@NonNull EsignInitLauncher launcher) {
        return new ToEsignInitScreen(launcher);
    }

    public static class ToUserVerificationSuccessPage implements NavDirections {
        /**
         * Single "launcher" entry, always present and non-null because both writers reject null.
         */
        private final HashMap arguments = new HashMap();

        private ToUserVerificationSuccessPage(@NonNull UserVerificationSuccessLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToUserVerificationSuccessPage setLauncher(@NonNull UserVerificationSuccessLauncher launcher) {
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
            // A new Bundle is made on each call, so the caller cannot change this object through
            // the Bundle it gets back.
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                UserVerificationSuccessLauncher launcher = (UserVerificationSuccessLauncher) arguments.get("launcher");
                // Parcelable is checked before Serializable, so a launcher type that implements
                // both is parcelled. A type with neither throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(UserVerificationSuccessLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(UserVerificationSuccessLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(UserVerificationSuccessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Fixed per class, so all instances use the same action and differ only by launcher.
            return R.id.to_user_verification_success_page;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public UserVerificationSuccessLauncher getLauncher() {
            return (UserVerificationSuccessLauncher) arguments.get("launcher");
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
            ToUserVerificationSuccessPage that = (ToUserVerificationSuccessPage) object;
            // Checked in order: key presence, then launcher equality, then action id.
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
            // The id comes after the launcher: result = 31 * (31 + launcherHash) + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToUserVerificationSuccessPage(actionId=" + getActionId() + "){" +
                    "launcher=" + getLauncher() +
                    "}";
        }
    }

    public static class ToSelectJustificationDialogDestination implements NavDirections {
        /**
         * Holds the SelectJustificationLauncher under "launcher", guarded against null by the
         * constructor and setLauncher.
         */
        private final HashMap arguments = new HashMap();

        private ToSelectJustificationDialogDestination(@NonNull SelectJustificationLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToSelectJustificationDialogDestination setLauncher(@NonNull SelectJustificationLauncher launcher) {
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
            if (arguments.containsKey("launcher")) {
                SelectJustificationLauncher launcher = (SelectJustificationLauncher) arguments.get("launcher");
                // Same branch rule as the other actions: Parcelable first, then Serializable,
                // otherwise an exception.
                if (Parcelable.class.isAssignableFrom(SelectJustificationLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(SelectJustificationLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(SelectJustificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // The dialog's action id is constant for this class and is included in equals and
            // hashCode.
            return R.id.to_select_justification_dialog_destination;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public SelectJustificationLauncher getLauncher() {
            return (SelectJustificationLauncher) arguments.get("launcher");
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
            ToSelectJustificationDialogDestination that = (ToSelectJustificationDialogDestination) object;
            // Objects are equal only when they match on key presence, launcher and action id,
            // compared in that order.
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
            // Combined the same way as the other actions, so equal objects always produce equal
            // hashes.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToSelectJustificationDialogDestination(actionId=" + getActionId() + "){" +
                    "launcher=" + getLauncher() +
                    "}";
        }
    }

    public static class ToEsignInitScreen implements NavDirections {
        /**
         * Holds the EsignInitLauncher under "launcher"; null is refused on every write.
         */
        private final HashMap arguments = new HashMap();

        private ToEsignInitScreen(@NonNull EsignInitLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToEsignInitScreen setLauncher(@NonNull EsignInitLauncher launcher) {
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
            if (arguments.containsKey("launcher")) {
                EsignInitLauncher launcher = (EsignInitLauncher) arguments.get("launcher");
                // The choice depends on EsignInitLauncher's declared interfaces: Parcelable takes
                // priority, then Serializable, and a type with neither throws.
                if (Parcelable.class.isAssignableFrom(EsignInitLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(EsignInitLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(EsignInitLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // This action id uses a different naming style from the other two, but it is read the
            // same way.
            return R.id.toEsignInitScreen;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public EsignInitLauncher getLauncher() {
            return (EsignInitLauncher) arguments.get("launcher");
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
            ToEsignInitScreen that = (ToEsignInitScreen) object;
            // Compares key presence, then launcher equality, then action id, as the sibling
            // classes do.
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
            // Hash = 31 * (31 + launcherHash) + actionId, which stays consistent with equals.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToEsignInitScreen(actionId=" + getActionId() + "){" +
                    "launcher=" + getLauncher() +
                    "}";
        }
    }
}

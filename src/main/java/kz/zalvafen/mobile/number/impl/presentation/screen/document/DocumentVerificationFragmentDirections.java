/*
 * Builds the three navigation actions that leave the document verification screen, one for each
 * launcher type: RegistrationLauncher, FaceVerificationInfoLauncher and MnpInfoLauncher. Each
 * static factory wraps its launcher in a NavDirections object. That object's getActionId returns a
 * fixed id from R, and its getArguments packs the launcher into a new Bundle under the key
 * "launcher". The launcher is checked for null both in the constructor and in setLauncher, so each
 * action holds one. Each action class compares, hashes and prints itself by both launcher and
 * action id.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.document;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mnp.api.presentation.screen.info.MnpInfoLauncher;
import kz.zalvafen.mobile.number.impl.R;
import kz.zalvafen.mobile.number.impl.presentation.screen.face.FaceVerificationInfoLauncher;
import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationLauncher;

public class DocumentVerificationFragmentDirections {
    /**
     * Private constructor: callers use only the static factories.
     */
    private DocumentVerificationFragmentDirections() {
    }

    @NonNull
    public static ToRegistrationPage toRegistrationPage(@NonNull
                                                                RegistrationLauncher launcher) {
        // The returned action can still be changed with setLauncher before it is passed to
        // navigation.
        return new ToRegistrationPage(launcher);
    }

    @NonNull
    public static ToFaceVerificationInfoPage toFaceVerificationInfoPage(
            @NonNull FaceVerificationInfoLauncher launcher) {
        return new ToFaceVerificationInfoPage(launcher);
    }

    @NonNull
    public static ToMnpInfoScreen toMnpInfoScreen(@NonNull MnpInfoLauncher launcher) {
        return new ToMnpInfoScreen(launcher);
    }

    @SuppressWarnings("ALL")
    public static class ToRegistrationPage implements NavDirections {
        /**
         * Single-entry map keyed "launcher"; it is set in the constructor and replaced by
         * setLauncher.
         */
        private final HashMap arguments = new HashMap();

        private ToRegistrationPage(@NonNull
                                           RegistrationLauncher launcher) {
            // Runtime null check backing @NonNull, which Java callers can ignore; a null launcher
            // never reaches the map.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToRegistrationPage setLauncher(@NonNull
                                                         RegistrationLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            // Returns this so calls can be chained; the same action object is changed, not a copy.
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // A fresh Bundle on each call, so a later setLauncher does not alter bundles already
            // returned.
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                RegistrationLauncher launcher = (RegistrationLauncher) arguments.get("launcher");
                // Parcelable wins over Serializable when the type implements both; an unsupported
                // type throws UnsupportedOperationException only when getArguments runs, not at
                // construction.
                if (Parcelable.class.isAssignableFrom(RegistrationLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(RegistrationLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(RegistrationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Action id from R; equals, hashCode and toString all include it.
            return R.id.to_registration_page;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RegistrationLauncher getLauncher() {
            return (RegistrationLauncher) arguments.get("launcher");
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
            ToRegistrationPage that = (ToRegistrationPage) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Launchers are compared with their own equals, so two actions holding equal but
            // distinct launcher objects are equal.
            if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
                return false;
            }
            // Each class returns a constant id, so once the getClass check has passed, this
            // comparison always matches.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: a launcher hash of 7 and an action id of 100 give (31 * 1 + 7) * 31 + 100 =
            // 38 * 31 + 100 = 1278.
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the numeric action id, not its resource name.
            return "ToRegistrationPage(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    @SuppressWarnings("ALL")
    public static class ToFaceVerificationInfoPage implements NavDirections {
        /**
         * Same single-entry layout as ToRegistrationPage, holding a FaceVerificationInfoLauncher
         * under "launcher".
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from toFaceVerificationInfoPage; null is rejected before
         * anything is stored.
         */
        private ToFaceVerificationInfoPage(@NonNull FaceVerificationInfoLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToFaceVerificationInfoPage setLauncher(@NonNull FaceVerificationInfoLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // Built anew on each call; later changes to the action do not reach a Bundle already
            // handed out.
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                FaceVerificationInfoLauncher launcher = (FaceVerificationInfoLauncher) arguments.get("launcher");
                // Same order as the other actions: putParcelable if the type is Parcelable (or the
                // value is null), otherwise putSerializable, otherwise an exception.
                if (Parcelable.class.isAssignableFrom(FaceVerificationInfoLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(FaceVerificationInfoLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(FaceVerificationInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed id for this action; it takes part in equality and hashing.
            return R.id.to_face_verification_info_page;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FaceVerificationInfoLauncher getLauncher() {
            return (FaceVerificationInfoLauncher) arguments.get("launcher");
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
            ToFaceVerificationInfoPage that = (ToFaceVerificationInfoPage) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Null-safe comparison: equal when both launchers are null or when the first one's
            // equals accepts the second.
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
            // Same hash formula as ToRegistrationPage: launcher hash first, then the action id
            // folded in with factor 31.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Output has the form ToFaceVerificationInfoPage(actionId=<id>){launcher=<launcher>}.
            return "ToFaceVerificationInfoPage(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    @SuppressWarnings("ALL")
    public static class ToMnpInfoScreen implements NavDirections {
        /**
         * Holds an MnpInfoLauncher under "launcher", in the same one-entry layout as the other two
         * actions.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Reached only through toMnpInfoScreen; the null check keeps every instance holding a
         * launcher.
         */
        private ToMnpInfoScreen(@NonNull MnpInfoLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToMnpInfoScreen setLauncher(@NonNull MnpInfoLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // An empty Bundle would be returned only if the key were absent, which the constructor
            // and setLauncher rule out.
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                MnpInfoLauncher launcher = (MnpInfoLauncher) arguments.get("launcher");
                // Parcelable is preferred over Serializable for MnpInfoLauncher, as in the other
                // actions.
                if (Parcelable.class.isAssignableFrom(MnpInfoLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(MnpInfoLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(MnpInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Id of this action in R, returned unchanged on every call.
            return R.id.toMnpInfoScreen;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public MnpInfoLauncher getLauncher() {
            return (MnpInfoLauncher) arguments.get("launcher");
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
            ToMnpInfoScreen that = (ToMnpInfoScreen) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Launcher equality uses MnpInfoLauncher's own equals, so its definition decides
            // whether two actions match.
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
            // Hash combines the launcher hash and the action id, so actions from different classes
            // with equal launchers usually differ.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Used for logging and debugging; it calls getLauncher, so the launcher's own toString
            // appears in the text.
            return "ToMnpInfoScreen(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }
}

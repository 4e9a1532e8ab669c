/*
 * Supplies the three navigation actions out of this screen: to document scanning, to an error
 * screen and to face scanning. Each static factory returns a NavDirections object that holds the
 * required launcher for its target and a fixed action id from R.id. Navigation code reads the pair
 * through getActionId and getArguments. Each direction keeps its launcher in its own map under the
 * key "launcher", and getArguments builds a new Bundle from that map on every call, so a
 * setLauncher made after creation shows up in the next Bundle.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher;
import kz.zalvafen.phone.registration.api.presentation.screen.face.FaceScanLauncher;
import kz.zalvafen.phone.registration.impl.R;
import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentLauncher;

public class PassportScannedInfoFragmentDirections {
    /**
     * No instances; the static factories are the only way in.
     */
    private PassportScannedInfoFragmentDirections() {
    }

    @NonNull
    public static ToScanDocument toScanDocument(@NonNull ScanDocumentLauncher launcher) {
        return new ToScanDocument(launcher);
    }

    @NonNull
    public static ToError toError(@NonNull ErrorLauncher launcher) {
        return new ToError(launcher);
    }

    @NonNull
    public static ToFaceScan toFaceScan(@NonNull FaceScanLauncher launcher) {
        return new ToFaceScan(launcher);
    }

    /**
     * Direction to the document scan target; its launcher type comes from the scan document
     * module.
     */
    public static class ToScanDocument implements NavDirections {
        /**
         * Holds only the "launcher" entry, set by the constructor and replaced by setLauncher.
         */
        private final HashMap arguments = new HashMap();

        private ToScanDocument(@NonNull ScanDocumentLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToScanDocument setLauncher(@NonNull ScanDocumentLauncher launcher) {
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
            // Built fresh on each call, so the Bundle reflects the launcher at call time, and
            // changing the returned Bundle does not affect this object.
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                ScanDocumentLauncher launcher = (ScanDocumentLauncher) arguments.get("launcher");
                // A launcher type that is both Parcelable and Serializable goes through
                // putParcelable, since that branch is checked first.
                if (Parcelable.class.isAssignableFrom(ScanDocumentLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(ScanDocumentLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(ScanDocumentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of this action; equals and hashCode include it along with the launcher.
            return R.id.toScanDocument;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ScanDocumentLauncher getLauncher() {
            // Non-null here, because the constructor and setLauncher both refuse null.
            return (ScanDocumentLauncher) arguments.get("launcher");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToScanDocument that = (ToScanDocument) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
                return false;
            }
            // Both sides are the same class by this point and so share the same fixed id, but the
            // id is still compared so equality covers both values that getArguments and
            // getActionId expose.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            // Combines launcher hash and action id; with a launcher hash of 5 and an action id of
            // 100: 31 * 1 + 5 = 36, then 31 * 36 + 100 = 1216.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Yields text such as "ToScanDocument(actionId=<id>){launcher=<launcher text>}", with
            // the launcher shown through its own toString.
            return "ToScanDocument(actionId=" + getActionId() + "){"
                + "launcher=" + getLauncher()
                + "}";
        }
    }

    /**
     * Direction to the error target, built the same way as ToScanDocument but holding an
     * ErrorLauncher.
     */
    public static class ToError implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private so that instances come only from toError, which passes the launcher straight
         * through to this check.
         */
        private ToError(@NonNull ErrorLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToError setLauncher(@NonNull ErrorLauncher launcher) {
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
            // Each navigate call reading this gets a new Bundle holding the launcher under
            // "launcher", the key the target's args reader would look up.
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                ErrorLauncher launcher = (ErrorLauncher) arguments.get("launcher");
                // If ErrorLauncher implements Parcelable it is stored that way; otherwise
                // Serializable is tried, and a type that is neither throws
                // UnsupportedOperationException when the Bundle is built, not when the direction
                // is created.
                if (Parcelable.class.isAssignableFrom(ErrorLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(ErrorLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(ErrorLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed per class; ToError and the other two directions differ in this id and in their
            // launcher type.
            return R.id.toError;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ErrorLauncher getLauncher() {
            return (ErrorLauncher) arguments.get("launcher");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToError that = (ToError) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Launchers are compared with their own equals, so two ToError objects holding equal
            // but distinct launchers are equal.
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
            // Same 31-based mixing as the other directions; since action ids differ between
            // classes, the same launcher hash gives different results in different direction
            // classes.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToError(actionId=" + getActionId() + "){"
                + "launcher=" + getLauncher()
                + "}";
        }
    }

    /**
     * Direction to the face scan target, holding a FaceScanLauncher under the same key as the
     * other two.
     */
    public static class ToFaceScan implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Constructor and setter apply the same null rule, so getLauncher never returns null on
         * this object.
         */
        private ToFaceScan(@NonNull FaceScanLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToFaceScan setLauncher(@NonNull FaceScanLauncher launcher) {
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
            // Only the launcher goes into the Bundle; the action id travels separately through
            // getActionId.
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                FaceScanLauncher launcher = (FaceScanLauncher) arguments.get("launcher");
                // The type test is made on FaceScanLauncher.class, so which branch runs depends on
                // the declared type, not on the runtime class of the stored launcher.
                if (Parcelable.class.isAssignableFrom(FaceScanLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(FaceScanLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(FaceScanLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toFaceScan;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FaceScanLauncher getLauncher() {
            return (FaceScanLauncher) arguments.get("launcher");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToFaceScan that = (ToFaceScan) object;
            // With the map always holding the key, this check and the launcher check below reduce
            // to comparing the two launchers.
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
            // Adds the action id last, so the result is 31 times the running launcher term plus
            // R.id.toFaceScan.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Output starts with the class label and action id, then the launcher text inside
            // braces, as in the other two directions.
            return "ToFaceScan(actionId=" + getActionId() + "){"
                + "launcher=" + getLauncher()
                + "}";
        }
    }
}

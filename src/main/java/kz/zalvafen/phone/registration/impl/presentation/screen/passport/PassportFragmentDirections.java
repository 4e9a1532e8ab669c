/*
 * Describes the two navigation actions that leave the passport screen: one to document scanning
 * and one to the scanned-passport info screen. Each action pairs a fixed action id from R.id with
 * a single required launcher argument. Callers get an action only through the static factories,
 * since both constructors are private. getActionId and getArguments are what the navigation
 * library reads when the action is passed to navigate. setLauncher replaces the argument in place
 * and returns the same object, so calls can be chained before navigating.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.passport;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.phone.registration.api.presentation.screen.info.PassportScannedInfoLauncher;
import kz.zalvafen.phone.registration.impl.R;
import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentLauncher;

public class PassportFragmentDirections {
    /**
     * Private and empty: the class serves only through its static factories and is never
     * instantiated.
     */
    private PassportFragmentDirections() {
    }

    @NonNull
    public static ToScanDocument toScanDocument(@NonNull ScanDocumentLauncher scanDocumentLauncher) {
        return new ToScanDocument(scanDocumentLauncher);
    }

    @NonNull
    public static ToPassportScannedInfo toPassportScannedInfo(@NonNull PassportScannedInfoLauncher passportScannedInfoLauncher) {
        return new ToPassportScannedInfo(passportScannedInfoLauncher);
    }

    public static class ToScanDocument implements NavDirections {
        /**
         * Holds the single "launcher" entry. The constructor always fills it with a non-null
         * value, so getLauncher does not return null for an action obtained from toScanDocument.
         */
        private final HashMap arguments = new HashMap();

        private ToScanDocument(@NonNull ScanDocumentLauncher scanDocumentLauncher) {
            if (scanDocumentLauncher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", scanDocumentLauncher);
        }

        @NonNull
        public ToScanDocument setLauncher(@NonNull ScanDocumentLauncher scanDocumentLauncher) {
            if (scanDocumentLauncher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", scanDocumentLauncher);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changes made to the returned Bundle do not
            // flow back into the action.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                ScanDocumentLauncher scanDocumentLauncher = (ScanDocumentLauncher) this.arguments.get("launcher");
                // Null goes to putParcelable because casting null always succeeds. A non-null
                // launcher is stored as Parcelable when its type implements Parcelable, otherwise
                // as Serializable; any other type throws.
                if (Parcelable.class.isAssignableFrom(ScanDocumentLauncher.class) || scanDocumentLauncher == null) {
                    bundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(scanDocumentLauncher));
                } else if (Serializable.class.isAssignableFrom(ScanDocumentLauncher.class)) {
                    bundle.putSerializable("launcher", (Serializable) Serializable.class.cast(scanDocumentLauncher));
                } else {
                    throw new UnsupportedOperationException(ScanDocumentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public int getActionId() {
            // Constant for this class, so when equals compares two ToScanDocument objects the
            // action-id check always holds and equality rests on the launcher.
            return R.id.toScanDocument;
        }

        @NonNull
        public ScanDocumentLauncher getLauncher() {
            return (ScanDocumentLauncher) this.arguments.get("launcher");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToScanDocument toScanDocument = (ToScanDocument) obj;
            // Compares whether the key is present before comparing values, so an action with the
            // key set to null differs from one that lacks it.
            if (this.arguments.containsKey("launcher") != toScanDocument.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null) {
                if (!getLauncher().equals(toScanDocument.getLauncher())) {
                    return false;
                }
            } else if (toScanDocument.getLauncher() != null) {
                return false;
            }
            if (getActionId() == toScanDocument.getActionId()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Combines the launcher hash h and the action id as (31 + h) * 31 + actionId. With h =
            // 7 that gives 38 * 31 = 1178 plus the id; a null launcher uses h = 0.
            return ((31 + (getLauncher() != null ? getLauncher().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ToScanDocument(actionId=" + getActionId() + "){launcher=" + getLauncher() + "}";
        }
    }

    public static class ToPassportScannedInfo implements NavDirections {
        /**
         * Same layout as ToScanDocument: one "launcher" entry, non-null from construction onward.
         */
        private final HashMap arguments = new HashMap();

        private ToPassportScannedInfo(@NonNull PassportScannedInfoLauncher passportScannedInfoLauncher) {
            if (passportScannedInfoLauncher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", passportScannedInfoLauncher);
        }

        @NonNull
        public ToPassportScannedInfo setLauncher(@NonNull PassportScannedInfoLauncher passportScannedInfoLauncher) {
            if (passportScannedInfoLauncher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", passportScannedInfoLauncher);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            // Serialises the launcher the same way ToScanDocument does: putParcelable for null or
            // for Parcelable types, otherwise putSerializable, otherwise an
            // UnsupportedOperationException.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                PassportScannedInfoLauncher passportScannedInfoLauncher = (PassportScannedInfoLauncher) this.arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(PassportScannedInfoLauncher.class) || passportScannedInfoLauncher == null) {
                    bundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(passportScannedInfoLauncher));
                } else if (Serializable.class.isAssignableFrom(PassportScannedInfoLauncher.class)) {
                    bundle.putSerializable("launcher", (Serializable) Serializable.class.cast(passportScannedInfoLauncher));
                } else {
                    throw new UnsupportedOperationException(PassportScannedInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public int getActionId() {
            // This id names the navigation action taken from the current destination, and that
            // action decides which screen opens.
            return R.id.toPassportScannedInfo;
        }

        @NonNull
        public PassportScannedInfoLauncher getLauncher() {
            return (PassportScannedInfoLauncher) this.arguments.get("launcher");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToPassportScannedInfo toPassportScannedInfo = (ToPassportScannedInfo) obj;
            if (this.arguments.containsKey("launcher") != toPassportScannedInfo.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null) {
                if (!getLauncher().equals(toPassportScannedInfo.getLauncher())) {
                    return false;
                }
            } else if (toPassportScannedInfo.getLauncher() != null) {
                return false;
            }
            // Always true for two ToPassportScannedInfo objects, since the id is constant, so
            // equality rests on the launcher check above.
            if (getActionId() == toPassportScannedInfo.getActionId()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return ((31 + (getLauncher() != null ? getLauncher().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            // Produces text of the form ToPassportScannedInfo(actionId=<id>){launcher=<launcher's
            // toString>}, with "null" if no launcher is held.
            return "ToPassportScannedInfo(actionId=" + getActionId() + "){launcher=" + getLauncher() + "}";
        }
    }
}

/*
 * Builds the navigation actions that leave the eSIM main screen: each static factory returns an
 * object pairing an action id with the arguments to send. The setup, OTP, confirmation and bottom
 * sheet routes each take one required launcher, kept by its own NavDirections class in a private
 * map under the key "launcher". The processing route carries no arguments, and the balance route
 * is delegated to the graph-level directions. A NavController reads getActionId and getArguments,
 * and getArguments writes the launcher into a new Bundle as Parcelable or Serializable, picked by
 * the launcher's declared type. setLauncher can replace the value after creation, and equals and
 * hashCode cover both the launcher and the action id.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.change.esim.impl.EshopEsimNavGraphDirections;
import kz.zalvafen.change.esim.impl.R;
import kz.zalvafen.change.esim.impl.presentation.screen.confirmation.EsimMainConfirmationLauncher;
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;
import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher;
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher;
import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher;

public class EsimMainFragmentDirections {
    /**
     * Private, so the class is only used through its static factories.
     */
    private EsimMainFragmentDirections() {
    }

    /**
     * Wraps the launcher in ToEsimSetup; a null launcher throws IllegalArgumentException from the
     * private constructor.
     */
    @NonNull
    public static EsimMainFragmentDirections.ToEsimSetup toEsimSetup(@NonNull EsimSetUpPageLauncher launcher) {
        return new EsimMainFragmentDirections.ToEsimSetup(launcher);
    }

    @NonNull
    public static EsimMainFragmentDirections.ToOtpFragment toOtpFragment(@NonNull OtpLauncher launcher) {
        return new EsimMainFragmentDirections.ToOtpFragment(launcher);
    }

    /**
     * Plain action with no arguments; the destination gets an empty argument Bundle.
     */
    @NonNull
    public static NavDirections toEsimProcessing() {
        return new ActionOnlyNavDirections(R.id.to_esim_processing);
    }

    /**
     * Returns a ToConfirmationDialog whose Bundle has the shape that
     * EsimMainConfirmationDialogArgs reads.
     */
    @NonNull
    public static EsimMainFragmentDirections.ToConfirmationDialog toConfirmationDialog(@NonNull EsimMainConfirmationLauncher launcher) {
        return new EsimMainFragmentDirections.ToConfirmationDialog(launcher);
    }

    @NonNull
    public static EsimMainFragmentDirections.ToBottomSheet toBottomSheet(@NonNull BottomSheetLauncher launcher) {
        return new EsimMainFragmentDirections.ToBottomSheet(launcher);
    }

    /**
     * Same delegation as EsimMainConfirmationDialogDirections.toMfsBalance, so both screens
     * produce the graph-level balance action type.
     */
    @NonNull
    public static EshopEsimNavGraphDirections.ToMfsBalance toMfsBalance(@NonNull BalanceLauncher launcher) {
        return EshopEsimNavGraphDirections.toMfsBalance(launcher);
    }

    /**
     * Action to the bottom sheet destination carrying a BottomSheetLauncher; the constructor is
     * private, so instances come only from toBottomSheet.
     */
    public static class ToBottomSheet implements NavDirections {
        /**
         * Maps argument name to value; after construction it always holds a non-null launcher
         * under "launcher", because both the constructor and setLauncher reject null.
         */
        private final HashMap arguments = new HashMap();

        private ToBottomSheet(@NonNull BottomSheetLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        /**
         * Replaces the launcher in place and returns this, so calls can be chained before the
         * action is passed to navigation.
         */
        @NonNull
        public EsimMainFragmentDirections.ToBottomSheet setLauncher(@NonNull BottomSheetLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Builds a fresh Bundle on each call, so changing the launcher later affects only
            // Bundles built after that change.
            if (this.arguments.containsKey("launcher")) {
                BottomSheetLauncher launcher = (BottomSheetLauncher) this.arguments.get("launcher");
                // The branch is chosen by BottomSheetLauncher's declared class, not the runtime
                // value. If that class is Parcelable, the launcher goes through putParcelable;
                // otherwise it goes through putSerializable if the class is Serializable. If it is
                // neither, every call throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(BottomSheetLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(BottomSheetLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(BottomSheetLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return __result;
        }

        /**
         * Identifies the navigation action in the graph; equals and hashCode include it alongside
         * the launcher.
         */
        @IdRes
        public int getActionId() {
            return R.id.to_bottom_sheet;
        }

        @NonNull
        public BottomSheetLauncher getLauncher() {
            return (BottomSheetLauncher) this.arguments.get("launcher");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                EsimMainFragmentDirections.ToBottomSheet that = (EsimMainFragmentDirections.ToBottomSheet) object;
                // Checks key presence first, then launcher equality, then the action id; the
                // action id never differs between two ToBottomSheet objects, since it is a fixed
                // constant.
                if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                    return false;
                } else if (this.getLauncher() != null ? !this.getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            // Hash is 31 times (31 plus the launcher hash) plus the action id; with a launcher
            // hash of 2, that is 31 × 33 = 1023 plus the id.
            int result = 1;
            result = 31 * result + (this.getLauncher() != null ? this.getLauncher().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // Prints the class name, the action id and the launcher's own toString, in the form
            // ToBottomSheet(actionId=<id>){launcher=<launcher text>}.
            return "ToBottomSheet(actionId=" + this.getActionId() + "){launcher=" + this.getLauncher() + "}";
        }
    }

    /**
     * Action to the confirmation dialog; it writes the EsimMainConfirmationLauncher under
     * "launcher", the key and type that EsimMainConfirmationDialogArgs.fromBundle reads, so the
     * dialog can rebuild its arguments from this Bundle.
     */
    public static class ToConfirmationDialog implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Throws IllegalArgumentException on null, so a null launcher never reaches the map or the
         * Bundle.
         */
        private ToConfirmationDialog(@NonNull EsimMainConfirmationLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        @NonNull
        public EsimMainFragmentDirections.ToConfirmationDialog setLauncher(@NonNull EsimMainConfirmationLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                EsimMainConfirmationLauncher launcher = (EsimMainConfirmationLauncher) this.arguments.get("launcher");
                // Uses the same Parcelable-then-Serializable rule as
                // EsimMainConfirmationDialogArgs.toBundle, so both sides agree on how the launcher
                // is stored.
                if (Parcelable.class.isAssignableFrom(EsimMainConfirmationLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(EsimMainConfirmationLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(EsimMainConfirmationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return __result;
        }

        @IdRes
        public int getActionId() {
            // Constant action id for this route; toString and hashCode include it too.
            return R.id.to_confirmation_dialog;
        }

        @NonNull
        public EsimMainConfirmationLauncher getLauncher() {
            return (EsimMainConfirmationLauncher) this.arguments.get("launcher");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                EsimMainFragmentDirections.ToConfirmationDialog that = (EsimMainFragmentDirections.ToConfirmationDialog) object;
                // Launcher equality uses EsimMainConfirmationLauncher.equals, so two separate
                // actions built from equal launchers compare as equal.
                if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                    return false;
                } else if (this.getLauncher() != null ? !this.getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getLauncher() != null ? this.getLauncher().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ToConfirmationDialog(actionId=" + this.getActionId() + "){launcher=" + this.getLauncher() + "}";
        }
    }

    /**
     * Action to the eSIM setup destination carrying an EsimSetUpPageLauncher, with the same
     * storage and Bundle rules as the other launcher actions in this class.
     */
    public static class ToEsimSetup implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToEsimSetup(@NonNull EsimSetUpPageLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        /**
         * Unlike the constructor, this can be called repeatedly; each call overwrites the single
         * map entry rather than adding one.
         */
        @NonNull
        public EsimMainFragmentDirections.ToEsimSetup setLauncher(@NonNull EsimSetUpPageLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                EsimSetUpPageLauncher launcher = (EsimSetUpPageLauncher) this.arguments.get("launcher");
                // The type check on EsimSetUpPageLauncher decides the write method; a launcher
                // type that is neither Parcelable nor Serializable makes getArguments throw, not
                // the constructor.
                if (Parcelable.class.isAssignableFrom(EsimSetUpPageLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(EsimSetUpPageLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(EsimSetUpPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return __result;
        }

        @IdRes
        public int getActionId() {
            // Action id read by the NavController when this object is passed to navigate.
            return R.id.to_esim_setup;
        }

        @NonNull
        public EsimSetUpPageLauncher getLauncher() {
            return (EsimSetUpPageLauncher) this.arguments.get("launcher");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                EsimMainFragmentDirections.ToEsimSetup that = (EsimMainFragmentDirections.ToEsimSetup) object;
                // Both objects made by toEsimSetup always hold the key, so this presence check
                // only matters for keeping equals consistent with the map contents.
                if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                    return false;
                } else if (this.getLauncher() != null ? !this.getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getLauncher() != null ? this.getLauncher().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ToEsimSetup(actionId=" + this.getActionId() + "){launcher=" + this.getLauncher() + "}";
        }
    }

    /**
     * Action to the OTP destination carrying an OtpLauncher; its action id resource is named
     * toOtpFragment, unlike the snake_case ids of the sibling actions.
     */
    public static class ToOtpFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToOtpFragment(@NonNull OtpLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        @NonNull
        public EsimMainFragmentDirections.ToOtpFragment setLauncher(@NonNull OtpLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle per call, so an OTP action reused after setLauncher sends the
            // new launcher from then on.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                OtpLauncher launcher = (OtpLauncher) this.arguments.get("launcher");
                // As in the other actions, a null launcher would be written as a null Parcelable,
                // but the constructor and setLauncher keep it non-null.
                if (Parcelable.class.isAssignableFrom(OtpLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(OtpLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(OtpLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return __result;
        }

        @IdRes
        public int getActionId() {
            return R.id.toOtpFragment;
        }

        @NonNull
        public OtpLauncher getLauncher() {
            return (OtpLauncher) this.arguments.get("launcher");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                EsimMainFragmentDirections.ToOtpFragment that = (EsimMainFragmentDirections.ToOtpFragment) object;
                if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                    return false;
                } else if (this.getLauncher() != null ? !this.getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Same formula as the other actions: equal launchers with the same id give equal hashes,
         * matching equals.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getLauncher() != null ? this.getLauncher().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ToOtpFragment(actionId=" + this.getActionId() + "){launcher=" + this.getLauncher() + "}";
        }
    }
}

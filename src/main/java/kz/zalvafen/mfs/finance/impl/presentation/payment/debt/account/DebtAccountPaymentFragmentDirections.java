/*
 * Builds the two navigation actions that leave the debt-account payment screen: one to a pick-item
 * dialog carrying a PickItemLauncher, and one to a debt payment screen carrying a
 * DebtPaymentLauncher. The static factories create a ToPickItemDialogFragment or
 * ToDebtPaymentFragment. Each keeps its launcher in a private map, reports a fixed action id from
 * R.id, and turns the launcher into a Bundle when getArguments is called. The two action classes
 * follow the same structure and differ only in launcher type and action id. Unlike the Args
 * classes, both action classes stay mutable through setLauncher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.debt.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.payment.debt.DebtPaymentLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.pick.item.PickItemLauncher;

public class DebtAccountPaymentFragmentDirections {

    /**
     * Not instantiable; only the static factory methods are meant to be used.
     */
    private DebtAccountPaymentFragmentDirections() {
    }

    /**
     * A null launcher makes the private constructor throw IllegalArgumentException, so no action
     * object is returned.
     */
    @NonNull
    public static ToPickItemDialogFragment toPickItemDialogFragment(@NonNull PickItemLauncher launcher) {
        return new ToPickItemDialogFragment(launcher);
    }

    @NonNull
    public static ToDebtPaymentFragment toDebtPaymentFragment(@NonNull DebtPaymentLauncher launcher) {
        return new ToDebtPaymentFragment(launcher);
    }

    /**
     * Navigation action whose destination comes from its action id and whose argument bundle holds
     * the PickItemLauncher under "launcher".
     */
    public static class ToPickItemDialogFragment implements NavDirections {
        /**
         * Raw map keyed by argument name; setLauncher can replace its value after construction.
         */
        private final HashMap arguments = new HashMap();

        private ToPickItemDialogFragment(@NonNull PickItemLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        /**
         * Mutates this object in place, which changes later getArguments, equals and hashCode
         * results, so avoid calling it on an instance already used as a hash key.
         */
        @NonNull
        public DebtAccountPaymentFragmentDirections.ToPickItemDialogFragment setLauncher(@NonNull PickItemLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                PickItemLauncher launcher = (PickItemLauncher)this.arguments.get("launcher");
                // Parcelable is preferred; Serializable is used only if PickItemLauncher is not
                // Parcelable, and a type that is neither throws when the bundle is built.
                if (Parcelable.class.isAssignableFrom(PickItemLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable)Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(PickItemLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable)Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(PickItemLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            // A fresh Bundle is built on every call, so changes to the returned bundle do not feed
            // back into this object.
            return __result;
        }

        public int getActionId() {
            // Fixed resource id that NavController uses to find this action in the navigation
            // graph.
            return R.id.toPickItemDialogFragment;
        }

        @NonNull
        public PickItemLauncher getLauncher() {
            return (PickItemLauncher)this.arguments.get("launcher");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                DebtAccountPaymentFragmentDirections.ToPickItemDialogFragment that = (DebtAccountPaymentFragmentDirections.ToPickItemDialogFragment)object;
                // As in the Args classes, key presence is compared first, then launchers with
                // null-safe equals.
                if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                    return false;
                } else {
                    if (this.getLauncher() != null) {
                        if (!this.getLauncher().equals(that.getLauncher())) {
                            return false;
                        }
                    } else if (that.getLauncher() != null) {
                        return false;
                    }

                    // Both objects are the same class, and the action id is a constant, so this
                    // comparison matches whenever the launchers match.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // With launcher hash h and action id a this gives (31 + h) * 31 + a, mixing in both
            // fields that equals compares.
            result = 31 * result + (this.getLauncher() != null ? this.getLauncher().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @NonNull
        public String toString() {
            return "ToPickItemDialogFragment(actionId=" + this.getActionId() + "){launcher=" + this.getLauncher() + "}";
        }
    }

    /**
     * Navigation action to the debt payment screen, built the same way as ToPickItemDialogFragment
     * but carrying a DebtPaymentLauncher.
     */
    public static class ToDebtPaymentFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToDebtPaymentFragment(@NonNull DebtPaymentLauncher launcher) {
            // Rejects null at runtime, because the annotation alone does not stop it.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        @NonNull
        public DebtAccountPaymentFragmentDirections.ToDebtPaymentFragment setLauncher(@NonNull DebtPaymentLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                // Overwrites the "launcher" entry in place and returns this for chaining.
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                DebtPaymentLauncher launcher = (DebtPaymentLauncher)this.arguments.get("launcher");
                // Same Parcelable-then-Serializable choice as the pick-item action, applied to
                // DebtPaymentLauncher.
                if (Parcelable.class.isAssignableFrom(DebtPaymentLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable)Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(DebtPaymentLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable)Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(DebtPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return __result;
        }

        public int getActionId() {
            // Constant id that picks this action out of the navigation graph, so equal launchers
            // still differ from the pick-item action.
            return R.id.toDebtPaymentFragment;
        }

        @NonNull
        public DebtPaymentLauncher getLauncher() {
            return (DebtPaymentLauncher)this.arguments.get("launcher");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                DebtAccountPaymentFragmentDirections.ToDebtPaymentFragment that = (DebtAccountPaymentFragmentDirections.ToDebtPaymentFragment)object;
                if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                    return false;
                } else {
                    if (this.getLauncher() != null) {
                        if (!this.getLauncher().equals(that.getLauncher())) {
                            return false;
                        }
                    } else if (that.getLauncher() != null) {
                        return false;
                    }

                    // Reached only after the launchers matched; the result then rests on the
                    // constant action id.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getLauncher() != null ? this.getLauncher().hashCode() : 0);
            // For launcher hash h and action id a, the result is (31 + h) * 31 + a.
            result = 31 * result + this.getActionId();
            return result;
        }

        @NonNull
        public String toString() {
            // Produces text such as ToDebtPaymentFragment(actionId=<id>){launcher=<launcher
            // toString>}.
            return "ToDebtPaymentFragment(actionId=" + this.getActionId() + "){launcher=" + this.getLauncher() + "}";
        }
    }
}

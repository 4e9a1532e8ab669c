/*
 * Builds the navigation request that opens the trust payment screen with a required launcher
 * argument. A caller gets a ToTrustPaymentFragment from the static factory and may replace the
 * launcher with setLauncher. The navigation library then reads getActionId and getArguments to
 * perform the move. The launcher lives in a private map under the key "launcher", and getArguments
 * turns it into a Bundle entry.
 */
package kz.zalvafen.mfs.trust.payment.impl;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher;

public class MfsTrustPaymentNavGraphDirections {

    /**
     * Private, so the class serves only as a holder for the static factory.
     */
    private MfsTrustPaymentNavGraphDirections() {}

    @NonNull
    public static ToTrustPaymentFragment toTrustPaymentFragment(@NonNull TrustPaymentLauncher launcher) {
        return new ToTrustPaymentFragment(launcher);
    }

    public static class ToTrustPaymentFragment implements NavDirections {

        /**
         * Holds the launcher under the key "launcher". The constructor and setLauncher both reject
         * null, so after construction the key is always present with a non-null value.
         */
        private final HashMap arguments = new HashMap();

        private ToTrustPaymentFragment(@NonNull TrustPaymentLauncher launcher) {
            // The @NonNull annotation is not enforced at run time, so this explicit check is what
            // rejects null.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("launcher", launcher);
            }
        }

        @NonNull
        public ToTrustPaymentFragment setLauncher(@NonNull TrustPaymentLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                // Overwrites the previous launcher and returns this so calls can be chained.
                arguments.put("launcher", launcher);
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                TrustPaymentLauncher launcher = (TrustPaymentLauncher) arguments.get("launcher");
                // The class check decides the Bundle format: Parcelable is tried first, then
                // Serializable. A launcher type that is neither makes this method throw when the
                // arguments are read, not when the object is constructed.
                if (Parcelable.class.isAssignableFrom(TrustPaymentLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(TrustPaymentLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(TrustPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public int getActionId() {
            // Resolves to the toTrustPaymentFragment id in this package's R, which is not the nav
            // graph id.
            return R.id.toTrustPaymentFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public TrustPaymentLauncher getLauncher() {
            return (TrustPaymentLauncher) arguments.get("launcher");
        }

        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToTrustPaymentFragment that = (ToTrustPaymentFragment) object;
            // Compares key presence first, then launcher equality, then the action id. Two
            // instances holding equal launchers are equal, because the action id is the same
            // constant for both.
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
            // For a launcher hash h, this step gives 31 + h, and the next gives 31 * (31 + h) +
            // actionId.
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToTrustPaymentFragment(actionId=" + getActionId() + "){" +
                    "launcher=" + getLauncher() +
                    "}";
        }
    }
}

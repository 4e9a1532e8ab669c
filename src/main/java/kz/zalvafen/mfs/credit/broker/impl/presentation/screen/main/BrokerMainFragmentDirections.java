/*
 * Builds NavDirections objects that pair a navigation action id with the launcher argument the
 * destination needs. Two nested classes, ToBrokerOrderFragment and ToBottomSheetFragment, each
 * keep one launcher under the key "launcher", reject null in the constructor and in setLauncher,
 * and turn it into a Bundle in getArguments. The remaining routes forward to
 * MfsCreditBrokerNavGraphDirections and return its objects unchanged. Equality and hashing in both
 * nested classes combine the launcher with the constant action id of that class.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;
import kz.zalvafen.mfs.credit.broker.impl.MfsCreditBrokerNavGraphDirections;
import kz.zalvafen.mfs.credit.broker.impl.R;
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation.BrokerConfirmationLauncher;
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.order.BrokerOrderLauncher;
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement.BrokerStatementLauncher;
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher;

public class BrokerMainFragmentDirections {
    private BrokerMainFragmentDirections() {
    }

    @NonNull
    public static ToBrokerOrderFragment toBrokerOrderFragment(@NonNull BrokerOrderLauncher launcher) {
        // The constructor throws IllegalArgumentException for a null launcher, so a bad argument
        // fails here rather than at navigation time.
        return new ToBrokerOrderFragment(launcher);
    }

    @NonNull
    public static ToBottomSheetFragment toBottomSheetFragment(@NonNull BottomSheetLauncher launcher) {
        return new ToBottomSheetFragment(launcher);
    }

    /**
     * This route and the three after it add nothing of their own; their action ids and bundles
     * come from MfsCreditBrokerNavGraphDirections.
     */
    @NonNull
    public static NavDirections toMfsCreditBrokerNavGraph() {
        return MfsCreditBrokerNavGraphDirections.toMfsCreditBrokerNavGraph();
    }

    @NonNull
    public static MfsCreditBrokerNavGraphDirections.ToBrokerStatementFragment toBrokerStatementFragment(@NonNull BrokerStatementLauncher launcher) {
        return MfsCreditBrokerNavGraphDirections.toBrokerStatementFragment(launcher);
    }

    @NonNull
    public static MfsCreditBrokerNavGraphDirections.ToBrokerConfirmationFragment toBrokerConfirmationFragment(@NonNull BrokerConfirmationLauncher launcher) {
        return MfsCreditBrokerNavGraphDirections.toBrokerConfirmationFragment(launcher);
    }

    @NonNull
    public static MfsCreditBrokerNavGraphDirections.ToResultNavGraph toResultNavGraph(@NonNull ResultLauncher launcher) {
        return MfsCreditBrokerNavGraphDirections.toResultNavGraph(launcher);
    }

    /**
     * Navigation reads getActionId for the target and getArguments for the bundle; the launcher is
     * the only argument carried.
     */
    public static class ToBrokerOrderFragment implements NavDirections {
        /**
         * The constructor always puts the "launcher" entry, so it is present for the object's
         * whole life.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToBrokerOrderFragment(@NonNull BrokerOrderLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToBrokerOrderFragment setLauncher(@NonNull BrokerOrderLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                BrokerOrderLauncher launcher = (BrokerOrderLauncher) arguments.get("launcher");
                // Parcelable storage is chosen first, Serializable second; a class implementing
                // neither makes getArguments throw UnsupportedOperationException, at call time
                // rather than at construction.
                if (Parcelable.class.isAssignableFrom(BrokerOrderLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(BrokerOrderLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(BrokerOrderLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The id is the same for every instance of this class, so only the launcher tells two
            // instances apart.
            return R.id.toBrokerOrderFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public BrokerOrderLauncher getLauncher() {
            return (BrokerOrderLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToBrokerOrderFragment that = (ToBrokerOrderFragment) object;
            // Compares key presence, then the launcher with null-safe equals, then the action id;
            // the action id check can differ only between classes, which the getClass test already
            // rules out.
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
            // With launcher hash h and action id a, the result is 31 * (31 + h) + a, that is 961 +
            // 31h + a, wrapping on int overflow.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the numeric action id and the launcher's own toString, for example
            // "ToBrokerOrderFragment(actionId=<id>){launcher=<launcher>}".
            return "ToBrokerOrderFragment(actionId=" + getActionId() + "){"
                + "launcher=" + getLauncher()
                + "}";
        }
    }

    /**
     * Same shape as ToBrokerOrderFragment, holding a BottomSheetLauncher and pointing at
     * R.id.toBottomSheetFragment.
     */
    public static class ToBottomSheetFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToBottomSheetFragment(@NonNull BottomSheetLauncher launcher) {
            // Null is rejected here, as in setLauncher, so getLauncher returns a non-null value.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToBottomSheetFragment setLauncher(@NonNull BottomSheetLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                BottomSheetLauncher launcher = (BottomSheetLauncher) arguments.get("launcher");
                // Same storage choice as in ToBrokerOrderFragment, applied to the
                // BottomSheetLauncher class.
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

        @Override
        public int getActionId() {
            return R.id.toBottomSheetFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public BottomSheetLauncher getLauncher() {
            return (BottomSheetLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToBottomSheetFragment that = (ToBottomSheetFragment) object;
            // Equality follows the same order as ToBrokerOrderFragment: key presence, launcher
            // value, then action id.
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
            // Adds the constant action id after the launcher hash, as in ToBrokerOrderFragment,
            // giving 961 + 31h + a for launcher hash h and id a.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToBottomSheetFragment(actionId=" + getActionId() + "){"
                + "launcher=" + getLauncher()
                + "}";
        }
    }
}

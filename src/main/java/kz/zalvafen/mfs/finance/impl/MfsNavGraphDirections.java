/*
 * Builds the navigation directions for one navigation graph. Each static factory returns either an
 * ActionOnlyNavDirections for destinations that take no input, or an instance of a nested
 * NavDirections class that carries exactly one non-null launcher argument. Each nested class keeps
 * its launcher in a private map under the key "launcher", exposes it through getLauncher and a
 * chainable setLauncher, and reports a fixed action id. When getArguments is called, the launcher
 * is copied into a new Bundle, as a Parcelable or a Serializable depending on the declared
 * launcher type. The AndroidX Navigation library's navigate call takes these NavDirections objects
 * and reads getActionId and getArguments from them, while equals, hashCode and toString combine
 * that id with the launcher.
 */
package kz.zalvafen.mfs.finance.impl;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher;
import kz.zalvafen.checkversion.api.presentation.feature.CheckVersionLauncher;
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher;
import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher;
import kz.zalvafen.mfs.adbanner.api.presentation.screen.BannerLauncher;
import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.insurance.tabs.InsuranceTabsLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.payment.PaymentLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.transfer.phone.PhoneTransferLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.main.history.detail.HistoryDetailsLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories.PaymentListLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;
import kz.zalvafen.mfs.survey.api.presentation.screen.survey.SurveyLauncher;
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher;
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher;
import kz.zalvafen.transfers.api.presentation.TransfersLauncher;
import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher;

/**
 * Holds only static factories and the nested direction classes. A factory that takes a launcher
 * wraps it in the matching nested class, whose constructor is private, so these factories are the
 * only way to create those classes. A factory without parameters returns an
 * ActionOnlyNavDirections holding just an action id.
 */
public class MfsNavGraphDirections {
    /**
     * Private, so no instance of the holder class can be created and every use goes through the
     * static members.
     */
    private MfsNavGraphDirections() {
    }

    @NonNull
    public static ToSurveyNavGraph toSurveyNavGraph(@NonNull SurveyLauncher launcher) {
        return new ToSurveyNavGraph(launcher);
    }

    /**
     * Wraps a BalanceLauncher in ToMfsBalanceNavGraph. Its getArguments later writes that launcher
     * into the Bundle under the key "launcher".
     */
    @NonNull
    public static ToMfsBalanceNavGraph toMfsBalanceNavGraph(@NonNull BalanceLauncher launcher) {
        return new ToMfsBalanceNavGraph(launcher);
    }

    /**
     * Builds a new ToTrustPaymentFragment around the launcher on every call. The result can be
     * changed through setLauncher, so two calls never share state.
     */
    @NonNull
    public static ToTrustPaymentFragment toTrustPaymentFragment(
            @NonNull TrustPaymentLauncher launcher) {
        return new ToTrustPaymentFragment(launcher);
    }

    /**
     * Returns a new ToTrustOptionsNavGraph that holds the launcher. A null argument fails here, at
     * construction, not later when navigation asks for the arguments.
     */
    @NonNull
    public static ToTrustOptionsNavGraph toTrustOptionsNavGraph(
            @NonNull TrustOptionsLauncher launcher) {
        return new ToTrustOptionsNavGraph(launcher);
    }

    /**
     * Accepts an IdentificationFaqLauncher and returns ToIdentificationNavGraph. That object
     * reports R.id.toIdentificationNavGraph as its action id.
     */
    @NonNull
    public static ToIdentificationNavGraph toIdentificationNavGraph(
            @NonNull IdentificationFaqLauncher launcher) {
        return new ToIdentificationNavGraph(launcher);
    }

    /**
     * No arguments are needed, so the library's ActionOnlyNavDirections is returned. It carries
     * only the action id and passes no launcher to the destination.
     */
    @NonNull
    public static NavDirections toTrustGigabytesNavGraph() {
        return new ActionOnlyNavDirections(R.id.toTrustGigabytesNavGraph);
    }

    /**
     * Like the other factories without parameters, this one creates a new ActionOnlyNavDirections
     * on each call instead of keeping a shared instance.
     */
    @NonNull
    public static NavDirections toMfsHistory() {
        return new ActionOnlyNavDirections(R.id.toMfsHistory);
    }

    /**
     * Returns a direction without arguments. ActionOnlyNavDirections compares by action id, so any
     * two results of this call are equal to each other.
     */
    @NonNull
    public static NavDirections toMfsCreditBrokerNavGraph() {
        return new ActionOnlyNavDirections(R.id.toMfsCreditBrokerNavGraph);
    }

    /**
     * Wraps a ParkingLauncher. Passing null makes the ToMfsParkingNavGraph constructor throw
     * IllegalArgumentException.
     */
    @NonNull
    public static ToMfsParkingNavGraph toMfsParkingNavGraph(@NonNull ParkingLauncher launcher) {
        return new ToMfsParkingNavGraph(launcher);
    }

    /**
     * Returns ToInsuranceTabsFragment holding the InsuranceTabsLauncher. The caller can read it
     * back through getLauncher or replace it with setLauncher.
     */
    @NonNull
    public static ToInsuranceTabsFragment toInsuranceTabsFragment(
            @NonNull InsuranceTabsLauncher launcher) {
        return new ToInsuranceTabsFragment(launcher);
    }

    /**
     * Returns a direction without arguments for the toScanQrFragment action id.
     */
    @NonNull
    public static NavDirections toScanQrFragment() {
        return new ActionOnlyNavDirections(R.id.toScanQrFragment);
    }

    /**
     * Returns ToPaymentFragment for the given PaymentLauncher. The launcher is only written into a
     * Bundle later, when getArguments is called, so a type that can't be stored fails then and not
     * here.
     */
    @NonNull
    public static ToPaymentFragment toPaymentFragment(@NonNull PaymentLauncher launcher) {
        return new ToPaymentFragment(launcher);
    }

    /**
     * Wraps a BannerLauncher in ToBannerFragment. The only check done at this point is the
     * constructor's null check.
     */
    @NonNull
    public static ToBannerFragment toBannerFragment(@NonNull BannerLauncher launcher) {
        return new ToBannerFragment(launcher);
    }

    /**
     * Returns a direction without arguments using the toMfsRefillBalanceNavGraph id. Unlike
     * toRefillBalanceFragment further down, it passes no RefillBalanceLauncher.
     */
    @NonNull
    public static NavDirections toMfsRefillBalanceNavGraph() {
        return new ActionOnlyNavDirections(R.id.toMfsRefillBalanceNavGraph);
    }

    /**
     * Returns a direction without arguments for the toMfsRefillNavGraph action id.
     */
    @NonNull
    public static NavDirections toMfsRefillNavGraph() {
        return new ActionOnlyNavDirections(R.id.toMfsRefillNavGraph);
    }

    /**
     * Returns a direction without arguments for toMfsAutoRefillNavGraph, so the destination
     * receives no launcher.
     */
    @NonNull
    public static NavDirections toMfsAutoRefillNavGraph() {
        return new ActionOnlyNavDirections(R.id.toMfsAutoRefillNavGraph);
    }

    /**
     * Returns a direction without arguments for the toMfsRefillServiceNavGraph action id.
     */
    @NonNull
    public static NavDirections toMfsRefillServiceNavGraph() {
        return new ActionOnlyNavDirections(R.id.toMfsRefillServiceNavGraph);
    }

    /**
     * Returns ToMfsChooseRefillNavGraph around a ChooseRefillLauncher. Among the nearby refill
     * factories, this is the one that carries an argument.
     */
    @NonNull
    public static ToMfsChooseRefillNavGraph toMfsChooseRefillNavGraph(
            @NonNull ChooseRefillLauncher launcher) {
        return new ToMfsChooseRefillNavGraph(launcher);
    }

    /**
     * Wraps a ResultLauncher in ToMfsResultFragment. If ResultLauncher is neither Parcelable nor
     * Serializable, the failure appears only when getArguments runs, not here.
     */
    @NonNull
    public static ToMfsResultFragment toMfsResultFragment(@NonNull ResultLauncher launcher) {
        return new ToMfsResultFragment(launcher);
    }

    /**
     * Wraps a PaymentListLauncher in ToPaymentListFragment. A null launcher is rejected by that
     * class's constructor.
     */
    @NonNull
    public static ToPaymentListFragment toPaymentListFragment(@NonNull PaymentListLauncher launcher) {
        return new ToPaymentListFragment(launcher);
    }

    /**
     * Returns ToPhoneTransferFragment, which stores the PhoneTransferLauncher in its map under
     * "launcher".
     */
    @NonNull
    public static ToPhoneTransferFragment toPhoneTransferFragment(
            @NonNull PhoneTransferLauncher launcher) {
        return new ToPhoneTransferFragment(launcher);
    }

    /**
     * Returns a direction without arguments for the toSim2CardTransferFragment action id.
     */
    @NonNull
    public static NavDirections toSim2CardTransferFragment() {
        return new ActionOnlyNavDirections(R.id.toSim2CardTransferFragment);
    }

    /**
     * Wraps a HistoryDetailsLauncher. The Bundle built later by the returned object stores it
     * under the key "launcher".
     */
    @NonNull
    public static ToHistoryDetailsFragment toHistoryDetailsFragment(
            @NonNull HistoryDetailsLauncher launcher) {
        return new ToHistoryDetailsFragment(launcher);
    }

    /**
     * Wraps a RefillBalanceLauncher in ToRefillBalanceFragment. Its action id is
     * toRefillBalanceFragment, not the toMfsRefillBalanceNavGraph id used by the factory without
     * arguments above.
     */
    @NonNull
    public static ToRefillBalanceFragment toRefillBalanceFragment(
            @NonNull RefillBalanceLauncher launcher) {
        return new ToRefillBalanceFragment(launcher);
    }

    /**
     * Returns ToBrowser for the given BrowserLauncher. ToBrowser's equality includes the launcher,
     * so two results built from equal launchers compare equal.
     */
    @NonNull
    public static ToBrowser toBrowser(@NonNull BrowserLauncher launcher) {
        return new ToBrowser(launcher);
    }

    /**
     * Returns a direction without arguments for the toFavoriteListFragment action id.
     */
    @NonNull
    public static NavDirections toFavoriteListFragment() {
        return new ActionOnlyNavDirections(R.id.toFavoriteListFragment);
    }

    /**
     * Returns a direction without arguments for the toCardFragment action id.
     */
    @NonNull
    public static NavDirections toCardFragment() {
        return new ActionOnlyNavDirections(R.id.toCardFragment);
    }

    /**
     * Returns a direction without arguments for the toAutoRefillMainPage action id.
     */
    @NonNull
    public static NavDirections toAutoRefillMainPage() {
        return new ActionOnlyNavDirections(R.id.toAutoRefillMainPage);
    }

    @NonNull
    public static ToTransfersFragment toTransfersFragment(@NonNull
                                                                  TransfersLauncher launcher) {
        return new ToTransfersFragment(launcher);
    }


    /**
     * Wraps a CheckVersionLauncher in ToCheckVersionFragment. The constructor rejects null the
     * same way as the other launcher-carrying directions.
     */
    @NonNull
    public static ToCheckVersionFragment toCheckVersionFragment(
            @NonNull CheckVersionLauncher launcher) {
        return new ToCheckVersionFragment(launcher);
    }

    /**
     * Returns a direction without arguments for the toMfsCreditCarNavGraph action id.
     */
    @NonNull
    public static NavDirections toMfsCreditCarNavGraph() {
        return new ActionOnlyNavDirections(R.id.toMfsCreditCarNavGraph);
    }

    /**
     * Direction for the toTrustPaymentFragment action, carrying one required TrustPaymentLauncher.
     * Instances come only from MfsNavGraphDirections.toTrustPaymentFragment, because the
     * constructor is private. The object can be changed through setLauncher, and its equality,
     * hash and string form follow whichever launcher it holds at the moment.
     */
    public static class ToTrustPaymentFragment implements NavDirections {
        /**
         * Raw map from argument name to value, with "launcher" as its only key. The constructor
         * puts that key and setLauncher replaces its value, so getLauncher and getArguments always
         * find it. The raw type is why unchecked warnings are suppressed on the members.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToTrustPaymentFragment(@NonNull TrustPaymentLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        /**
         * Replaces the stored launcher and returns this so calls can be chained, with the same
         * non-null rule as the constructor. Because equals and hashCode read the launcher,
         * changing it on an instance already held in a HashSet or used as a HashMap key leaves
         * that entry filed under its old hash.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ToTrustPaymentFragment setLauncher(@NonNull TrustPaymentLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        /**
         * Builds a new Bundle on every call, so changes to the returned Bundle don't reach this
         * object's map. The storage call is chosen from the declared TrustPaymentLauncher type
         * through isAssignableFrom, not from the runtime class of the stored object. A Parcelable
         * type goes through putParcelable, otherwise a Serializable type goes through
         * putSerializable, and any other type throws UnsupportedOperationException here rather
         * than at construction.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                TrustPaymentLauncher launcher = (TrustPaymentLauncher) arguments.get("launcher");
                // The stored launcher can't be null at this point, because both entry points
                // reject null, so the branch depends only on the declared type. Class.cast can't
                // fail, because the type has just been checked against Parcelable.
                if (Parcelable.class.isAssignableFrom(TrustPaymentLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(TrustPaymentLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    // Reached only when TrustPaymentLauncher implements neither Parcelable nor
                    // Serializable. Java enums are always Serializable, so an enum type takes the
                    // putSerializable branch above instead of ending here.
                    throw new UnsupportedOperationException(
                            TrustPaymentLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
            }
            return __result;
        }

        /**
         * Fixed action id that the Navigation library reads to choose the action. The same value
         * is folded into equals, hashCode and toString.
         */
        @Override
        public int getActionId() {
            return R.id.toTrustPaymentFragment;
        }

        /**
         * Returns the stored object itself, not a copy. The cast can't fail, because only
         * TrustPaymentLauncher values are ever put under the key.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public TrustPaymentLauncher getLauncher() {
            return (TrustPaymentLauncher) arguments.get("launcher");
        }

        /**
         * Two instances are equal when they have the exact same class, agree on whether a launcher
         * entry exists, hold launchers that are equal by the launcher's own equals (null matches
         * null), and report the same action id. The first mismatch returns false.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            ToTrustPaymentFragment that = (ToTrustPaymentFragment) object;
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
            // Folds the launcher hash and then the action id using the usual multiplier 31,
            // matching the fields that equals compares. For a launcher hash of 5 and action id 10:
            // 31*1+5=36, then 36*31+10=1126. With large values the int arithmetic wraps silently
            // instead of throwing.
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Produces text such as ToTrustPaymentFragment(actionId=N){launcher=...}, where N is the
         * action id and the launcher part is the launcher's own toString.
         */
        @Override
        public String toString() {
            return "ToTrustPaymentFragment(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Same structure as ToTrustPaymentFragment, but for a TrustOptionsLauncher and the
     * toTrustOptionsNavGraph action id: one launcher entry, a private constructor and a setter
     * that returns this.
     */
    public static class ToTrustOptionsNavGraph implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Null is refused before the map is touched, so a failed construction throws before any
         * object is returned to the caller.
         */
        @SuppressWarnings("unchecked")
        private ToTrustOptionsNavGraph(@NonNull TrustOptionsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        /**
         * Overwrites the single map entry. The previous launcher is dropped and the same instance
         * is returned, not a copy.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ToTrustOptionsNavGraph setLauncher(@NonNull TrustOptionsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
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
                TrustOptionsLauncher launcher = (TrustOptionsLauncher) arguments.get("launcher");
                // The branch is chosen from TrustOptionsLauncher.class itself. Parcelable types go
                // to putParcelable, and Serializable types, enums included, go to putSerializable.
                if (Parcelable.class.isAssignableFrom(TrustOptionsLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(TrustOptionsLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            TrustOptionsLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toTrustOptionsNavGraph;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public TrustOptionsLauncher getLauncher() {
            return (TrustOptionsLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            ToTrustOptionsNavGraph that = (ToTrustOptionsNavGraph) object;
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

        /**
         * With launcher hash 2 and action id 3: 31*1+2=33, then 33*31+3=1026. Equal instances give
         * equal results, because both steps read exactly what equals compares.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToTrustOptionsNavGraph(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }

    }

    /**
     * Carries one TransfersLauncher for the toTransfersFragment action. It is created only through
     * MfsNavGraphDirections.toTransfersFragment.
     */
    public static class ToTransfersFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToTransfersFragment(@NonNull TransfersLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToTransfersFragment setLauncher(@NonNull TransfersLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        /**
         * Returns a Bundle with exactly one entry, "launcher", because the map holds that key from
         * construction onward and never loses it.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                TransfersLauncher launcher = (TransfersLauncher) arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(TransfersLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(TransfersLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            TransfersLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toTransfersFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public TransfersLauncher getLauncher() {
            return (TransfersLauncher) arguments.get("launcher");
        }

        /**
         * Uses getClass equality rather than instanceof. That keeps equals symmetric and stops a
         * ToTransfersFragment from matching any other direction class, even one holding the same
         * launcher object.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            ToTransfersFragment that = (ToTransfersFragment) object;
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

        /**
         * With launcher hash 1 and action id 1: 31+1=32, then 32*31+1=993. Equal objects get equal
         * hashes, since both methods read the same launcher and action id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToTransfersFragment(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }

    }

    /**
     * Direction carrying a SurveyLauncher for the toSurveyNavGraph action. Its equality and hash
     * follow the stored launcher and the fixed action id.
     */
    public static class ToSurveyNavGraph implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToSurveyNavGraph(@NonNull SurveyLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToSurveyNavGraph setLauncher(@NonNull SurveyLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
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
                SurveyLauncher launcher = (SurveyLauncher) arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(SurveyLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(SurveyLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    // Fails when SurveyLauncher implements neither Parcelable nor Serializable.
                    // Because the test uses the declared type, every call fails the same way for
                    // that type, whatever launcher instance is stored.
                    throw new UnsupportedOperationException(
                            SurveyLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toSurveyNavGraph;
        }

        /**
         * Returns the stored reference. If a caller mutates that object, the change also shows up
         * in what getArguments writes later.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public SurveyLauncher getLauncher() {
            return (SurveyLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            ToSurveyNavGraph that = (ToSurveyNavGraph) object;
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
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and the launcher's own toString, for example
         * ToSurveyNavGraph(actionId=N){launcher=...}.
         */
        @Override
        public String toString() {
            return "ToSurveyNavGraph(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Direction for the toRefillBalanceFragment action with one required RefillBalanceLauncher
     * argument. It follows the same rules for null, storage and equality as the other
     * launcher-carrying directions.
     */
    public static class ToRefillBalanceFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToRefillBalanceFragment(@NonNull RefillBalanceLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToRefillBalanceFragment setLauncher(@NonNull RefillBalanceLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        /**
         * The Class.cast calls run only after the declared type has been checked, so they merely
         * retype the value for the put methods and don't throw. Only the final else throws
         * UnsupportedOperationException.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                RefillBalanceLauncher launcher = (RefillBalanceLauncher) arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(RefillBalanceLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(RefillBalanceLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            RefillBalanceLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toRefillBalanceFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RefillBalanceLauncher getLauncher() {
            return (RefillBalanceLauncher) arguments.get("launcher");
        }

        /**
         * Accepts only another ToRefillBalanceFragment. Launchers are compared with
         * RefillBalanceLauncher.equals, which falls back to Object identity if that type doesn't
         * override it.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            ToRefillBalanceFragment that = (ToRefillBalanceFragment) object;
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

        /**
         * With launcher hash -1 and action id 4: 31-1=30, then 30*31+4=934. Negative launcher
         * hashes just flow through the arithmetic.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToRefillBalanceFragment(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Direction for toPhoneTransferFragment, carrying a PhoneTransferLauncher in its map under
     * "launcher".
     */
    public static class ToPhoneTransferFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The launcher is put into the map only after the null check passes, so the map never
         * holds a null value.
         */
        @SuppressWarnings("unchecked")
        private ToPhoneTransferFragment(@NonNull PhoneTransferLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToPhoneTransferFragment setLauncher(@NonNull PhoneTransferLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        /**
         * The storage choice depends only on whether PhoneTransferLauncher is declared Parcelable
         * or Serializable. An unsupported type throws here, when the arguments are requested.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                PhoneTransferLauncher launcher = (PhoneTransferLauncher) arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(PhoneTransferLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(PhoneTransferLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            PhoneTransferLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toPhoneTransferFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PhoneTransferLauncher getLauncher() {
            return (PhoneTransferLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            ToPhoneTransferFragment that = (ToPhoneTransferFragment) object;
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

        /**
         * With launcher hash 0 and action id 2: 31*1+0=31, then 31*31+2=963.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToPhoneTransferFragment(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Carries a PaymentListLauncher for the toPaymentListFragment action.
     */
    public static class ToPaymentListFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToPaymentListFragment(@NonNull PaymentListLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        /**
         * Returning this lets a caller write toPaymentListFragment(a).setLauncher(b), which ends
         * with b as the only stored launcher.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ToPaymentListFragment setLauncher(@NonNull PaymentListLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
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
                PaymentListLauncher launcher = (PaymentListLauncher) arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(PaymentListLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(PaymentListLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            PaymentListLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
            }
            return __result;
        }

        /**
         * The same value for every instance, so inside this class equality comes down to launcher
         * equality.
         */
        @Override
        public int getActionId() {
            return R.id.toPaymentListFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PaymentListLauncher getLauncher() {
            return (PaymentListLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            ToPaymentListFragment that = (ToPaymentListFragment) object;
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

        /**
         * With launcher hash 3 and action id 7: 31+3=34, then 34*31+7=1061.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToPaymentListFragment(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Carries a PaymentLauncher for the toPaymentFragment action.
     */
    public static class ToPaymentFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToPaymentFragment(@NonNull PaymentLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToPaymentFragment setLauncher(@NonNull PaymentLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        /**
         * Returns a new Bundle on each call and leaves the map untouched, so repeated calls give
         * Bundles with the same content as long as the launcher is not replaced.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                PaymentLauncher launcher = (PaymentLauncher) arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(PaymentLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(PaymentLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            PaymentLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toPaymentFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PaymentLauncher getLauncher() {
            return (PaymentLauncher) arguments.get("launcher");
        }

        /**
         * Null and objects of other classes return false before the cast, so the cast to
         * ToPaymentFragment can't throw.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            ToPaymentFragment that = (ToPaymentFragment) object;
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
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * String concatenation calls the launcher's toString, so the output depends on whether
         * PaymentLauncher overrides it.
         */
        @Override
        public String toString() {
            return "ToPaymentFragment(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Direction for toMfsResultFragment, holding a ResultLauncher that is checked for null on
     * construction and on every setLauncher call.
     */
    public static class ToMfsResultFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The null check runs before anything is stored. The exception message names only the
         * argument "launcher", not this class.
         */
        @SuppressWarnings("unchecked")
        private ToMfsResultFragment(@NonNull ResultLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToMfsResultFragment setLauncher(@NonNull ResultLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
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
                ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    // Thrown when ResultLauncher is neither Parcelable nor Serializable. The
                    // message starts with the fully qualified type name returned by getName.
                    throw new UnsupportedOperationException(
                            ResultLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toMfsResultFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ResultLauncher getLauncher() {
            return (ResultLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            ToMfsResultFragment that = (ToMfsResultFragment) object;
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

        /**
         * With launcher hash 4 and action id 0: 31+4=35, then 35*31+0=1085.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToMfsResultFragment(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Carries a ParkingLauncher for the toMfsParkingNavGraph action.
     */
    public static class ToMfsParkingNavGraph implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToMfsParkingNavGraph(@NonNull ParkingLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        /**
         * Changes this object in place instead of returning a modified copy, then returns this.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ToMfsParkingNavGraph setLauncher(@NonNull ParkingLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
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
                ParkingLauncher launcher = (ParkingLauncher) arguments.get("launcher");
                // Since the launcher is always non-null here, only the declared supertypes of
                // ParkingLauncher decide the branch.
                if (Parcelable.class.isAssignableFrom(ParkingLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(ParkingLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            ParkingLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toMfsParkingNavGraph;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ParkingLauncher getLauncher() {
            return (ParkingLauncher) arguments.get("launcher");
        }

        /**
         * Compares launchers with ParkingLauncher.equals, treating null as equal to null. The
         * action id check that follows always passes for two instances of this class.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            ToMfsParkingNavGraph that = (ToMfsParkingNavGraph) object;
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

        /**
         * With launcher hash 6 and action id 1: 31+6=37, then 37*31+1=1148.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToMfsParkingNavGraph(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Carries a ChooseRefillLauncher for the toMfsChooseRefillNavGraph action.
     */
    public static class ToMfsChooseRefillNavGraph implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Instances can only be created through MfsNavGraphDirections.toMfsChooseRefillNavGraph,
         * because this constructor is private.
         */
        @SuppressWarnings("unchecked")
        private ToMfsChooseRefillNavGraph(@NonNull ChooseRefillLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToMfsChooseRefillNavGraph setLauncher(@NonNull ChooseRefillLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        /**
         * The output Bundle has one entry, "launcher", stored as Parcelable or Serializable
         * depending on the declared type of ChooseRefillLauncher.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                ChooseRefillLauncher launcher = (ChooseRefillLauncher) arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(ChooseRefillLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(ChooseRefillLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            ChooseRefillLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toMfsChooseRefillNavGraph;
        }

        /**
         * Casts the raw map value back to ChooseRefillLauncher. The cast holds because the
         * constructor and setter accept only that type.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ChooseRefillLauncher getLauncher() {
            return (ChooseRefillLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            ToMfsChooseRefillNavGraph that = (ToMfsChooseRefillNavGraph) object;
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

        /**
         * With launcher hash 10 and action id 10: 31+10=41, then 41*31+10=1281.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToMfsChooseRefillNavGraph(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Carries a BalanceLauncher for the toMfsBalanceNavGraph action.
     */
    public static class ToMfsBalanceNavGraph implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToMfsBalanceNavGraph(@NonNull BalanceLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        /**
         * Same null rule as the constructor. After a failed call the previous launcher stays in
         * place, because the check runs before the put.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ToMfsBalanceNavGraph setLauncher(@NonNull BalanceLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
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
                BalanceLauncher launcher = (BalanceLauncher) arguments.get("launcher");
                // The branch depends on BalanceLauncher.class, not on launcher.getClass(). A
                // Parcelable implementation behind a declared type that isn't Parcelable would
                // still go on to the Serializable test.
                if (Parcelable.class.isAssignableFrom(BalanceLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(BalanceLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            BalanceLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toMfsBalanceNavGraph;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public BalanceLauncher getLauncher() {
            return (BalanceLauncher) arguments.get("launcher");
        }

        /**
         * Requires the exact same class, then checks launcher presence, launcher equality and
         * action id in that order.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            ToMfsBalanceNavGraph that = (ToMfsBalanceNavGraph) object;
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
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Output format is ToMfsBalanceNavGraph(actionId=N){launcher=...}.
         */
        @Override
        public String toString() {
            return "ToMfsBalanceNavGraph(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Carries an InsuranceTabsLauncher for the toInsuranceTabsFragment action.
     */
    public static class ToInsuranceTabsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToInsuranceTabsFragment(@NonNull InsuranceTabsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToInsuranceTabsFragment setLauncher(@NonNull InsuranceTabsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        /**
         * Throws UnsupportedOperationException if InsuranceTabsLauncher is neither Parcelable nor
         * Serializable. An instance of such a type can still be built, compared and printed; only
         * the request for its arguments fails.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                InsuranceTabsLauncher launcher = (InsuranceTabsLauncher) arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(InsuranceTabsLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(InsuranceTabsLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            InsuranceTabsLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toInsuranceTabsFragment;
        }

        /**
         * Non-null in every reachable state, because the constructor sets the map entry and the
         * setter only replaces it with a non-null value.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public InsuranceTabsLauncher getLauncher() {
            return (InsuranceTabsLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            ToInsuranceTabsFragment that = (ToInsuranceTabsFragment) object;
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

        /**
         * With launcher hash 8 and action id 2: 31+8=39, then 39*31+2=1211.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToInsuranceTabsFragment(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Carries an IdentificationFaqLauncher for the toIdentificationNavGraph action.
     */
    public static class ToIdentificationNavGraph implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToIdentificationNavGraph(@NonNull IdentificationFaqLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        /**
         * Replaces the launcher under the same non-null rule and returns this for chaining.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ToIdentificationNavGraph setLauncher(@NonNull IdentificationFaqLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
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
                IdentificationFaqLauncher launcher = (IdentificationFaqLauncher) arguments.get("launcher");
                // The stored launcher is non-null, so the branch depends only on whether
                // IdentificationFaqLauncher is declared Parcelable, then Serializable.
                if (Parcelable.class.isAssignableFrom(IdentificationFaqLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(IdentificationFaqLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            IdentificationFaqLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toIdentificationNavGraph;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public IdentificationFaqLauncher getLauncher() {
            return (IdentificationFaqLauncher) arguments.get("launcher");
        }

        /**
         * Reflexive through the identity check, and symmetric because the remaining checks read
         * the same fields on both sides.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            ToIdentificationNavGraph that = (ToIdentificationNavGraph) object;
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

        /**
         * With launcher hash 12 and action id 5: 31+12=43, then 43*31+5=1338.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToIdentificationNavGraph(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Carries a HistoryDetailsLauncher for the toHistoryDetailsFragment action.
     */
    public static class ToHistoryDetailsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects a null launcher with IllegalArgumentException before storing it under
         * "launcher".
         */
        @SuppressWarnings("unchecked")
        private ToHistoryDetailsFragment(@NonNull HistoryDetailsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToHistoryDetailsFragment setLauncher(@NonNull HistoryDetailsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        /**
         * Writes the HistoryDetailsLauncher into a new Bundle under "launcher", or throws
         * UnsupportedOperationException if its declared type is neither Parcelable nor
         * Serializable.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                HistoryDetailsLauncher launcher = (HistoryDetailsLauncher) arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(HistoryDetailsLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(HistoryDetailsLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            HistoryDetailsLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toHistoryDetailsFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public HistoryDetailsLauncher getLauncher() {
            return (HistoryDetailsLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            ToHistoryDetailsFragment that = (ToHistoryDetailsFragment) object;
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

        /**
         * With launcher hash 20 and action id 3: 31+20=51, then 51*31+3=1584.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Includes the action id and the launcher's toString, so two instances with equal
         * launchers print the same text.
         */
        @Override
        public String toString() {
            return "ToHistoryDetailsFragment(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Carries a CheckVersionLauncher for the toCheckVersionFragment action.
     */
    public static class ToCheckVersionFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToCheckVersionFragment(@NonNull CheckVersionLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        /**
         * Setter that keeps the launcher non-null and returns this, so calls can be chained after
         * the factory.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ToCheckVersionFragment setLauncher(@NonNull CheckVersionLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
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
                CheckVersionLauncher launcher = (CheckVersionLauncher) arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(CheckVersionLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(CheckVersionLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    // Reached only when CheckVersionLauncher is neither Parcelable nor
                    // Serializable. Because the declared type never changes, every call then
                    // throws.
                    throw new UnsupportedOperationException(
                            CheckVersionLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toCheckVersionFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CheckVersionLauncher getLauncher() {
            return (CheckVersionLauncher) arguments.get("launcher");
        }

        /**
         * False for null or any other class; otherwise equality rests on the launchers' equals,
         * since the action id is the same for every instance of this class.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            ToCheckVersionFragment that = (ToCheckVersionFragment) object;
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

        /**
         * With launcher hash 9 and action id 9: 31+9=40, then 40*31+9=1249.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToCheckVersionFragment(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Carries a BrowserLauncher for the toBrowser action. Apart from its shorter name it is built
     * like the other launcher-carrying directions.
     */
    public static class ToBrowser implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToBrowser(@NonNull BrowserLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToBrowser setLauncher(@NonNull BrowserLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        /**
         * Returns a new Bundle each time with the BrowserLauncher under "launcher", stored
         * according to its declared type.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                BrowserLauncher launcher = (BrowserLauncher) arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(BrowserLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(BrowserLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            BrowserLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
            }
            return __result;
        }

        /**
         * Returns the toBrowser action id, which also appears in toString and feeds hashCode.
         */
        @Override
        public int getActionId() {
            return R.id.toBrowser;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public BrowserLauncher getLauncher() {
            return (BrowserLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            ToBrowser that = (ToBrowser) object;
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

        /**
         * With launcher hash 15 and action id 6: 31+15=46, then 46*31+6=1432.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Output starts with "ToBrowser(actionId=" followed by the id and the launcher text in
         * braces.
         */
        @Override
        public String toString() {
            return "ToBrowser(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Carries a BannerLauncher for the toBannerFragment action. It is the last of the
     * launcher-carrying directions in this holder.
     */
    public static class ToBannerFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Throws IllegalArgumentException for a null launcher, so no ToBannerFragment ever exists
         * without one.
         */
        @SuppressWarnings("unchecked")
        private ToBannerFragment(@NonNull BannerLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToBannerFragment setLauncher(@NonNull BannerLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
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
                BannerLauncher launcher = (BannerLauncher) arguments.get("launcher");
                // The cast to Parcelable succeeds whenever this branch is taken, because
                // BannerLauncher has just been shown to be a Parcelable type.
                if (Parcelable.class.isAssignableFrom(BannerLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(BannerLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            BannerLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toBannerFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public BannerLauncher getLauncher() {
            return (BannerLauncher) arguments.get("launcher");
        }

        /**
         * Uses the exact-class check, then null-safe launcher equality, then the action id. Any
         * difference returns false.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            ToBannerFragment that = (ToBannerFragment) object;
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

        /**
         * The int arithmetic wraps: a launcher hash of Integer.MAX_VALUE gives
         * 31+Integer.MAX_VALUE, which overflows to Integer.MIN_VALUE+30, before the final multiply
         * and add.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the class label, the action id and the launcher's toString, which is useful when
         * logging which direction was built.
         */
        @Override
        public String toString() {
            return "ToBannerFragment(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }
}

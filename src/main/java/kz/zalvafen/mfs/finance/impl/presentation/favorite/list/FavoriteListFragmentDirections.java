/*
 * Builds the navigation requests that the favorites list screen hands to the navigation library,
 * each one pairing an action id with a Bundle of arguments. Six nested classes cover the local
 * actions. Each holds one launcher object under the key "launcher", checks it for null on
 * construction and on replacement, and turns it into a Bundle entry only when getArguments is
 * called. The remaining static methods forward straight to MfsNavGraphDirections, so those
 * requests are built and compared by that class. Callers pick a factory method, optionally call
 * setLauncher, then pass the result to a NavController.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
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
import kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.favorite.delete.DeleteFavoriteLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.favorite.operations.FavoriteOperationsLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.favorite.rename.RenameFavoriteLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.main.history.detail.HistoryDetailsLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories.PaymentListLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;
import kz.zalvafen.mfs.survey.api.presentation.screen.survey.SurveyLauncher;
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher;
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher;
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher;
import kz.zalvafen.transfers.api.presentation.TransfersLauncher;
import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher;

/**
 * Holds static factories only. Each method returns a NavDirections value whose getActionId and
 * getArguments are read when navigating, so nothing here touches a NavController itself.
 */
public class FavoriteListFragmentDirections {
    /**
     * The private constructor blocks instantiation, so every request must come through the static
     * methods below.
     */
    private FavoriteListFragmentDirections() {
    }

    /**
     * Returns a new ToPaymentFragment. A null launcher fails in its constructor with
     * IllegalArgumentException, not later at navigation time.
     */
    @NonNull
    public static ToPaymentFragment toPaymentFragment(@NonNull PaymentLauncher launcher) {
        return new ToPaymentFragment(launcher);
    }

    /**
     * Same pattern as toPaymentFragment: a fresh ToPhoneTransferFragment holding the given
     * launcher, with null rejected by the constructor.
     */
    @NonNull
    public static ToPhoneTransferFragment toPhoneTransferFragment(
            @NonNull PhoneTransferLauncher launcher) {
        return new ToPhoneTransferFragment(launcher);
    }

    /**
     * Each call allocates a new ToSuccessFragment, so two calls with the same launcher give
     * distinct but equal objects under its equals.
     */
    @NonNull
    public static ToSuccessFragment toSuccessFragment(@NonNull SuccessLauncher launcher) {
        return new ToSuccessFragment(launcher);
    }

    /**
     * Builds the request for the favorite operations action. Nothing is serialized until
     * getArguments is called on the result.
     */
    @NonNull
    public static ToFavoriteOperationsFragment toFavoriteOperationsFragment(
            @NonNull FavoriteOperationsLauncher launcher) {
        return new ToFavoriteOperationsFragment(launcher);
    }

    /**
     * Builds the rename request. The launcher is stored as given, and the Bundle is only built
     * later by getArguments.
     */
    @NonNull
    public static ToRenameFavoriteFragment toRenameFavoriteFragment(
            @NonNull RenameFavoriteLauncher launcher) {
        return new ToRenameFavoriteFragment(launcher);
    }

    /**
     * Builds the delete request. Null is rejected immediately by the private constructor of
     * ToDeleteFavoriteFragment.
     */
    @NonNull
    public static ToDeleteFavoriteFragment toDeleteFavoriteFragment(
            @NonNull DeleteFavoriteLauncher launcher) {
        return new ToDeleteFavoriteFragment(launcher);
    }

    /**
     * From here on every method forwards to MfsNavGraphDirections and returns its result
     * unchanged. Argument checks, action ids and Bundle contents for these actions are therefore
     * whatever that class defines, not the nested classes below.
     */
    @NonNull
    public static MfsNavGraphDirections.ToSurveyNavGraph toSurveyNavGraph(
            @NonNull SurveyLauncher launcher) {
        return MfsNavGraphDirections.toSurveyNavGraph(launcher);
    }

    @NonNull
    public static MfsNavGraphDirections.ToMfsBalanceNavGraph toMfsBalanceNavGraph(
            @NonNull BalanceLauncher launcher) {
        return MfsNavGraphDirections.toMfsBalanceNavGraph(launcher);
    }

    @NonNull
    public static MfsNavGraphDirections.ToTrustPaymentFragment toTrustPaymentFragment(
            @NonNull TrustPaymentLauncher launcher) {
        return MfsNavGraphDirections.toTrustPaymentFragment(launcher);
    }

    @NonNull
    public static MfsNavGraphDirections.ToTrustOptionsNavGraph toTrustOptionsNavGraph(
            @NonNull TrustOptionsLauncher launcher) {
        return MfsNavGraphDirections.toTrustOptionsNavGraph(launcher);
    }

    /**
     * Forwards without arguments, and the declared return type is plain NavDirections, so callers
     * have no typed setter to attach a launcher.
     */
    @NonNull
    public static NavDirections toTrustGigabytesNavGraph() {
        return MfsNavGraphDirections.toTrustGigabytesNavGraph();
    }

    @NonNull
    public static MfsNavGraphDirections.ToIdentificationNavGraph toIdentificationNavGraph(
            @NonNull IdentificationFaqLauncher launcher) {
        return MfsNavGraphDirections.toIdentificationNavGraph(launcher);
    }

    @NonNull
    public static NavDirections toMfsHistory() {
        return MfsNavGraphDirections.toMfsHistory();
    }

    @NonNull
    public static NavDirections toMfsCreditBrokerNavGraph() {
        return MfsNavGraphDirections.toMfsCreditBrokerNavGraph();
    }

    @NonNull
    public static MfsNavGraphDirections.ToMfsParkingNavGraph toMfsParkingNavGraph(
            @NonNull ParkingLauncher launcher) {
        return MfsNavGraphDirections.toMfsParkingNavGraph(launcher);
    }

    @NonNull
    public static MfsNavGraphDirections.ToInsuranceTabsFragment toInsuranceTabsFragment(
            @NonNull InsuranceTabsLauncher launcher) {
        return MfsNavGraphDirections.toInsuranceTabsFragment(launcher);
    }

    @NonNull
    public static NavDirections toScanQrFragment() {
        return MfsNavGraphDirections.toScanQrFragment();
    }

    @NonNull
    public static MfsNavGraphDirections.ToBannerFragment toBannerFragment(
            @NonNull BannerLauncher launcher) {
        return MfsNavGraphDirections.toBannerFragment(launcher);
    }

    @NonNull
    public static NavDirections toMfsRefillBalanceNavGraph() {
        return MfsNavGraphDirections.toMfsRefillBalanceNavGraph();
    }

    @NonNull
    public static NavDirections toMfsRefillNavGraph() {
        return MfsNavGraphDirections.toMfsRefillNavGraph();
    }

    @NonNull
    public static NavDirections toMfsAutoRefillNavGraph() {
        return MfsNavGraphDirections.toMfsAutoRefillNavGraph();
    }

    @NonNull
    public static NavDirections toMfsRefillServiceNavGraph() {
        return MfsNavGraphDirections.toMfsRefillServiceNavGraph();
    }

    /**
     * Forwards the ChooseRefillLauncher unchanged. Any null check happens inside
     * MfsNavGraphDirections, not here.
     */
    @NonNull
    public static MfsNavGraphDirections.ToMfsChooseRefillNavGraph toMfsChooseRefillNavGraph(
            @NonNull ChooseRefillLauncher launcher) {
        return MfsNavGraphDirections.toMfsChooseRefillNavGraph(launcher);
    }

    @NonNull
    public static MfsNavGraphDirections.ToMfsResultFragment toMfsResultFragment(
            @NonNull ResultLauncher launcher) {
        return MfsNavGraphDirections.toMfsResultFragment(launcher);
    }

    @NonNull
    public static MfsNavGraphDirections.ToPaymentListFragment toPaymentListFragment(
            @NonNull PaymentListLauncher launcher) {
        return MfsNavGraphDirections.toPaymentListFragment(launcher);
    }

    @NonNull
    public static NavDirections toSim2CardTransferFragment() {
        return MfsNavGraphDirections.toSim2CardTransferFragment();
    }

    @NonNull
    public static MfsNavGraphDirections.ToHistoryDetailsFragment toHistoryDetailsFragment(
            @NonNull HistoryDetailsLauncher launcher) {
        return MfsNavGraphDirections.toHistoryDetailsFragment(launcher);
    }

    @NonNull
    public static MfsNavGraphDirections.ToRefillBalanceFragment toRefillBalanceFragment(
            @NonNull RefillBalanceLauncher launcher) {
        return MfsNavGraphDirections.toRefillBalanceFragment(launcher);
    }

    @NonNull
    public static MfsNavGraphDirections.ToBrowser toBrowser(@NonNull BrowserLauncher launcher) {
        return MfsNavGraphDirections.toBrowser(launcher);
    }

    /**
     * Forwards to the shared graph's action with the same name. It is not built from the nested
     * classes in this file.
     */
    @NonNull
    public static NavDirections toFavoriteListFragment() {
        return MfsNavGraphDirections.toFavoriteListFragment();
    }

    @NonNull
    public static NavDirections toCardFragment() {
        return MfsNavGraphDirections.toCardFragment();
    }

    @NonNull
    public static NavDirections toAutoRefillMainPage() {
        return MfsNavGraphDirections.toAutoRefillMainPage();
    }

    @NonNull
    public static MfsNavGraphDirections.ToTransfersFragment toTransfersFragment(
            @NonNull TransfersLauncher launcher) {
        return MfsNavGraphDirections.toTransfersFragment(launcher);
    }

    @NonNull
    public static MfsNavGraphDirections.ToCheckVersionFragment toCheckVersionFragment(
            @NonNull CheckVersionLauncher launcher) {
        return MfsNavGraphDirections.toCheckVersionFragment(launcher);
    }

    @NonNull
    public static NavDirections toMfsCreditCarNavGraph() {
        return MfsNavGraphDirections.toMfsCreditCarNavGraph();
    }

    /**
     * One navigation request for the payment action. Its state is a single map entry, and equals,
     * hashCode and toString all read it through getLauncher, so they agree with each other.
     */
    public static class ToPaymentFragment implements NavDirections {
        /**
         * Raw HashMap keyed by argument name. Only the constructor and setLauncher write to it,
         * and both store under "launcher" only, so in practice the map always holds exactly that
         * one key.
         */
        private final HashMap arguments = new HashMap();

        private ToPaymentFragment(@NonNull PaymentLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        /**
         * Replaces the stored launcher in place and returns this for chaining. Because the object
         * is mutated, its hashCode and equals change too. An instance already used as a key in a
         * hash-based collection would no longer be found under its old hash.
         */
        @NonNull
        public FavoriteListFragmentDirections.ToPaymentFragment setLauncher(
                @NonNull PaymentLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        /**
         * Builds a new Bundle on every call from the current map contents, so a later setLauncher
         * is reflected in the next call. No Bundle is cached.
         */
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The check guards against a missing key. With the constructor always storing
            // "launcher", this branch is taken for every instance.
            if (this.arguments.containsKey("launcher")) {
                PaymentLauncher launcher = (PaymentLauncher) this.arguments.get("launcher");
                // The choice uses the declared type PaymentLauncher, not the runtime class of the
                // stored object. If that type implements Parcelable, the value goes in with
                // putParcelable. A null value also takes this path, because Class.cast returns
                // null for null and putParcelable stores the null entry.
                if (Parcelable.class.isAssignableFrom(PaymentLauncher.class) || launcher == null) {
                    __outBundle.putParcelable("launcher",
                            (Parcelable) Parcelable.class.cast(launcher));
                } else {
                    // This is reached only for a non-null launcher whose declared type is not
                    // Parcelable. If the type is not Serializable either, the call fails here with
                    // UnsupportedOperationException, naming the class. Enum types pass this check
                    // because every Java enum implements Serializable.
                    if (!Serializable.class.isAssignableFrom(PaymentLauncher.class)) {
                        throw new UnsupportedOperationException(PaymentLauncher.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    // The Serializable fallback stores the same object under the same "launcher"
                    // key. A reader of the Bundle must therefore use the key "launcher" whichever
                    // of the two put methods was chosen.
                    __outBundle.putSerializable("launcher", (Serializable) Serializable.class
                            .cast(launcher));
                }
            }

            // The result is never null. If the map lacked the key it would simply be an empty
            // Bundle.
            return __outBundle;
        }

        /**
         * The navigation library uses this resource id to choose which action in the navigation
         * graph to follow. It is a constant for this class.
         */
        public int getActionId() {
            return R.id.toPaymentFragment;
        }

        /**
         * Unchecked cast from the raw map. The value can only be a PaymentLauncher because the
         * constructor and setLauncher are the only writers.
         */
        @NonNull
        public PaymentLauncher getLauncher() {
            return (PaymentLauncher) this.arguments.get("launcher");
        }

        /**
         * Equality requires the exact same class, not a subclass, via getClass comparison. It then
         * requires matching key presence, equal launchers and equal action ids.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FavoriteListFragmentDirections.ToPaymentFragment that =
                        (FavoriteListFragmentDirections.ToPaymentFragment) object;
                // If only one side had the "launcher" key, the two are unequal even if both
                // getLauncher calls would return null.
                if (this.arguments.containsKey("launcher") !=
                        that.arguments.containsKey("launcher")) {
                    return false;
                } else {
                    // Launchers are compared with their own equals, null-safely. The action-id
                    // term is always equal between two instances of this class, since getActionId
                    // returns the same constant.
                    return (this.getLauncher() != null ? this.getLauncher().equals(that.getLauncher())
                            : that.getLauncher() == null)
                                    && this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Uses the 31-multiplier scheme so that objects equal under equals get equal hashes.
         */
        public int hashCode() {
            int result = 1;
            // For example, with a launcher hash of 7 this gives 31 * 1 + 7 = 38. A null launcher
            // contributes 0, giving 31.
            result = 31 * result + (this.getLauncher() != null
                    ? this.getLauncher().hashCode()
                    : 0);
            // Continuing the example with an action id of 100: 31 * 38 + 100 = 1278. Large values
            // wrap around silently in int arithmetic, which is harmless for hashing.
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Produces text of the form
         * ToPaymentFragment(actionId=<id>){launcher=<launcher.toString()>}. The launcher part
         * depends on the launcher's own toString and prints "null" for null.
         */
        public String toString() {
            return "ToPaymentFragment(actionId=" + this.getActionId() + "){launcher="
                    + this.getLauncher() + "}";
        }
    }

    /**
     * Request for the phone transfer action. It has the same single-key layout and null rules as
     * ToPaymentFragment, with PhoneTransferLauncher as the argument type.
     */
    public static class ToPhoneTransferFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Reached only through toPhoneTransferFragment. A null launcher throws before anything is
         * stored, so no half-built instance exists.
         */
        private ToPhoneTransferFragment(@NonNull PhoneTransferLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        /**
         * Mutates this request rather than copying it. Any holder of the same instance sees the
         * new launcher.
         */
        @NonNull
        public FavoriteListFragmentDirections.ToPhoneTransferFragment setLauncher(
                @NonNull PhoneTransferLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        /**
         * The serialization path depends on whether PhoneTransferLauncher, the declared type,
         * implements Parcelable or else Serializable. A type that is neither makes this call throw
         * UnsupportedOperationException, so the failure appears at navigation time, not at
         * construction.
         */
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                PhoneTransferLauncher launcher =
                        (PhoneTransferLauncher) this.arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(PhoneTransferLauncher.class)
                        || launcher == null) {
                    __outBundle.putParcelable("launcher",
                            (Parcelable) Parcelable.class.cast(launcher));
                } else {
                    if (!Serializable.class.isAssignableFrom(PhoneTransferLauncher.class)) {
                        throw new UnsupportedOperationException(
                                PhoneTransferLauncher.class.getName()
                                        + " must implement Parcelable or Serializable or must be an"
                                        + " Enum.");
                    }

                    __outBundle.putSerializable("launcher", (Serializable) Serializable.class
                            .cast(launcher));
                }
            }

            return __outBundle;
        }

        /**
         * Fixed resource id for this action. Two ToPhoneTransferFragment objects differ in equals
         * only through their launchers.
         */
        public int getActionId() {
            return R.id.toPhoneTransferFragment;
        }

        @NonNull
        public PhoneTransferLauncher getLauncher() {
            return (PhoneTransferLauncher) this.arguments.get("launcher");
        }

        /**
         * Exact-class equality: a ToPaymentFragment holding an equal launcher is never equal to
         * this, because the getClass check fails first.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FavoriteListFragmentDirections.ToPhoneTransferFragment that =
                        (FavoriteListFragmentDirections.ToPhoneTransferFragment) object;
                if (this.arguments.containsKey("launcher") !=
                        that.arguments.containsKey("launcher")) {
                    return false;
                } else {
                    return (this.getLauncher() != null ? this.getLauncher().equals(that.getLauncher())
                            : that.getLauncher() == null)
                                    && this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Computed as 31 * (31 + launcherHash) + actionId. With no launcher this becomes 961 +
         * actionId.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getLauncher() != null
                    ? this.getLauncher().hashCode()
                    : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ToPhoneTransferFragment(actionId=" + this.getActionId() + "){launcher="
                    + this.getLauncher() + "}";
        }
    }

    /**
     * Request for the success action, carrying a SuccessLauncher under the shared "launcher" key.
     */
    public static class ToSuccessFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToSuccessFragment(@NonNull SuccessLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        /**
         * Rejects null just as the constructor does, so the map never receives a null through
         * either writer.
         */
        @NonNull
        public FavoriteListFragmentDirections.ToSuccessFragment setLauncher(
                @NonNull SuccessLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        /**
         * When SuccessLauncher is Parcelable the object is written with putParcelable. Otherwise
         * it needs to be Serializable, or an enum, which is Serializable, or this throws.
         */
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                SuccessLauncher launcher = (SuccessLauncher) this.arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(SuccessLauncher.class) || launcher == null) {
                    __outBundle.putParcelable("launcher",
                            (Parcelable) Parcelable.class.cast(launcher));
                } else {
                    if (!Serializable.class.isAssignableFrom(SuccessLauncher.class)) {
                        throw new UnsupportedOperationException(SuccessLauncher.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("launcher", (Serializable) Serializable.class
                            .cast(launcher));
                }
            }

            return __outBundle;
        }

        /**
         * Constant action id used both for navigation and as the last term of equals and hashCode.
         */
        public int getActionId() {
            return R.id.toSuccessFragment;
        }

        @NonNull
        public SuccessLauncher getLauncher() {
            return (SuccessLauncher) this.arguments.get("launcher");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FavoriteListFragmentDirections.ToSuccessFragment that =
                        (FavoriteListFragmentDirections.ToSuccessFragment) object;
                if (this.arguments.containsKey("launcher") !=
                        that.arguments.containsKey("launcher")) {
                    return false;
                } else {
                    return (this.getLauncher() != null ? this.getLauncher().equals(that.getLauncher())
                            : that.getLauncher() == null)
                                    && this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Equal launchers give equal results here, which matches equals. Unequal launchers can
         * still collide, which equals then resolves.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getLauncher() != null
                    ? this.getLauncher().hashCode()
                    : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ToSuccessFragment(actionId=" + this.getActionId() + "){launcher="
                    + this.getLauncher() + "}";
        }
    }

    /**
     * Request for the favorite operations action. Its structure matches the classes above, with
     * FavoriteOperationsLauncher as the argument type.
     */
    public static class ToFavoriteOperationsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private constructor reached only through toFavoriteOperationsFragment. The runtime null
         * check turns a null argument into IllegalArgumentException.
         */
        private ToFavoriteOperationsFragment(@NonNull FavoriteOperationsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        @NonNull
        public FavoriteListFragmentDirections.ToFavoriteOperationsFragment setLauncher(
                @NonNull FavoriteOperationsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        /**
         * The Bundle is rebuilt on each call. The parcelable-or-serializable decision is made from
         * FavoriteOperationsLauncher.class, so a subclass instance is written according to the
         * declared type's interfaces.
         */
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                FavoriteOperationsLauncher launcher =
                        (FavoriteOperationsLauncher) this.arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(FavoriteOperationsLauncher.class)
                        || launcher == null) {
                    __outBundle.putParcelable("launcher",
                            (Parcelable) Parcelable.class.cast(launcher));
                } else {
                    if (!Serializable.class.isAssignableFrom(FavoriteOperationsLauncher.class)) {
                        throw new UnsupportedOperationException(
                                FavoriteOperationsLauncher.class.getName()
                                        + " must implement Parcelable or Serializable or must be an"
                                        + " Enum.");
                    }

                    __outBundle.putSerializable("launcher", (Serializable) Serializable.class
                            .cast(launcher));
                }
            }

            return __outBundle;
        }

        public int getActionId() {
            return R.id.toFavoriteOperationsFragment;
        }

        @NonNull
        public FavoriteOperationsLauncher getLauncher() {
            return (FavoriteOperationsLauncher) this.arguments.get("launcher");
        }

        /**
         * Instances compare equal when their launchers are equal by the launcher's own equals.
         * Identity of the launcher objects is not required.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FavoriteListFragmentDirections.ToFavoriteOperationsFragment that =
                        (FavoriteListFragmentDirections.ToFavoriteOperationsFragment) object;
                if (this.arguments.containsKey("launcher") !=
                        that.arguments.containsKey("launcher")) {
                    return false;
                } else {
                    return (this.getLauncher() != null ? this.getLauncher().equals(that.getLauncher())
                            : that.getLauncher() == null)
                                    && this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getLauncher() != null
                    ? this.getLauncher().hashCode()
                    : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * The action id is printed as a raw int, so the text shows the resource number, not the
         * action's name.
         */
        public String toString() {
            return "ToFavoriteOperationsFragment(actionId=" + this.getActionId()
                    + "){launcher=" + this.getLauncher() + "}";
        }
    }

    /**
     * Request for the rename action, holding a RenameFavoriteLauncher under the "launcher" key.
     */
    public static class ToRenameFavoriteFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToRenameFavoriteFragment(@NonNull RenameFavoriteLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        /**
         * Chained setter that overwrites the single map entry. Passing null throws and leaves the
         * previous launcher in place.
         */
        @NonNull
        public FavoriteListFragmentDirections.ToRenameFavoriteFragment setLauncher(
                @NonNull RenameFavoriteLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        /**
         * Same two-step choice as the other requests: parcelable if RenameFavoriteLauncher
         * implements Parcelable or the value is null, otherwise serializable if possible, else
         * UnsupportedOperationException.
         */
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                RenameFavoriteLauncher launcher =
                        (RenameFavoriteLauncher) this.arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(RenameFavoriteLauncher.class)
                        || launcher == null) {
                    __outBundle.putParcelable("launcher",
                            (Parcelable) Parcelable.class.cast(launcher));
                } else {
                    if (!Serializable.class.isAssignableFrom(RenameFavoriteLauncher.class)) {
                        throw new UnsupportedOperationException(
                                RenameFavoriteLauncher.class.getName()
                                        + " must implement Parcelable or Serializable or must be an"
                                        + " Enum.");
                    }

                    __outBundle.putSerializable("launcher", (Serializable) Serializable.class
                            .cast(launcher));
                }
            }

            return __outBundle;
        }

        public int getActionId() {
            return R.id.toRenameFavoriteFragment;
        }

        @NonNull
        public RenameFavoriteLauncher getLauncher() {
            return (RenameFavoriteLauncher) this.arguments.get("launcher");
        }

        /**
         * Instances of this class and of ToDeleteFavoriteFragment are never equal, even with equal
         * launchers, because their classes differ.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FavoriteListFragmentDirections.ToRenameFavoriteFragment that =
                        (FavoriteListFragmentDirections.ToRenameFavoriteFragment) object;
                if (this.arguments.containsKey("launcher") !=
                        that.arguments.containsKey("launcher")) {
                    return false;
                } else {
                    return (this.getLauncher() != null ? this.getLauncher().equals(that.getLauncher())
                            : that.getLauncher() == null)
                                    && this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getLauncher() != null
                    ? this.getLauncher().hashCode()
                    : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ToRenameFavoriteFragment(actionId=" + this.getActionId() + "){launcher="
                    + this.getLauncher() + "}";
        }
    }

    /**
     * Request for the delete action, holding a DeleteFavoriteLauncher. Like each nested class
     * here, it has exactly one argument.
     */
    public static class ToDeleteFavoriteFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToDeleteFavoriteFragment(@NonNull DeleteFavoriteLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        /**
         * Replaces the launcher and returns this, so a call can be chained straight after
         * toDeleteFavoriteFragment.
         */
        @NonNull
        public FavoriteListFragmentDirections.ToDeleteFavoriteFragment setLauncher(
                @NonNull DeleteFavoriteLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        /**
         * A launcher whose declared type is neither Parcelable nor Serializable makes this throw.
         * Construction and setLauncher do not check this, so the error only surfaces here.
         */
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                DeleteFavoriteLauncher launcher =
                        (DeleteFavoriteLauncher) this.arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(DeleteFavoriteLauncher.class)
                        || launcher == null) {
                    __outBundle.putParcelable("launcher",
                            (Parcelable) Parcelable.class.cast(launcher));
                } else {
                    if (!Serializable.class.isAssignableFrom(DeleteFavoriteLauncher.class)) {
                        throw new UnsupportedOperationException(
                                DeleteFavoriteLauncher.class.getName()
                                        + " must implement Parcelable or Serializable or must be an"
                                        + " Enum.");
                    }

                    __outBundle.putSerializable("launcher", (Serializable) Serializable.class
                            .cast(launcher));
                }
            }

            return __outBundle;
        }

        public int getActionId() {
            return R.id.toDeleteFavoriteFragment;
        }

        @NonNull
        public DeleteFavoriteLauncher getLauncher() {
            return (DeleteFavoriteLauncher) this.arguments.get("launcher");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FavoriteListFragmentDirections.ToDeleteFavoriteFragment that =
                        (FavoriteListFragmentDirections.ToDeleteFavoriteFragment) object;
                if (this.arguments.containsKey("launcher") !=
                        that.arguments.containsKey("launcher")) {
                    return false;
                } else {
                    return (this.getLauncher() != null ? this.getLauncher().equals(that.getLauncher())
                            : that.getLauncher() == null)
                                    && this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Hash follows the same scheme as the other requests. With a launcher hash of 7 and an
         * action id of 100, the result is 31 * 38 + 100 = 1278.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getLauncher() != null
                    ? this.getLauncher().hashCode()
                    : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Debug text only. Nothing in this class parses it back.
         */
        public String toString() {
            return "ToDeleteFavoriteFragment(actionId=" + this.getActionId() + "){launcher="
                    + this.getLauncher() + "}";
        }
    }
}

/*
 * Builds navigation directions for the balance screens. Each static factory returns an object that
 * pairs an action resource id with the arguments that action needs, ready to hand to
 * NavController.navigate. Actions without arguments come back as ActionOnlyNavDirections, which
 * carry only the id. Each action that takes a launcher gets its own nested NavDirections class,
 * which keeps the launcher in a private map under the key "launcher". On navigation, getArguments
 * turns that map into a Bundle, choosing putParcelable or putSerializable from the declared
 * launcher type, and getActionId supplies the action to follow. Both the constructor and
 * setLauncher reject a null launcher with IllegalArgumentException, so a stored launcher is never
 * null.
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
import kz.zalvafen.mfs.adbanner.api.presentation.screen.BannerLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.insurance.tabs.InsuranceTabsLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.payment.PaymentLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.transfer.phone.PhoneTransferLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories.PaymentListLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher;
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher;
import kz.zalvafen.transfers.api.presentation.TransfersLauncher;
import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher;

/**
 * Holds no state: each public member is a static factory or a nested direction type, and the
 * private constructor below stops instances from being made.
 */
public class MfsBalanceNavGraphDirections {
    private MfsBalanceNavGraphDirections() {
    }

    /**
     * Wraps the launcher in a ToMfsResultFragment. The nested constructor throws
     * IllegalArgumentException on null, so a bad call fails here rather than later, when the
     * destination reads its arguments.
     */
    @NonNull
    public static ToMfsResultFragment toMfsResultFragment(@NonNull ResultLauncher launcher) {
        return new ToMfsResultFragment(launcher);
    }

    /**
     * Returns a direction whose Bundle carries the browser launcher under "launcher". The launcher
     * can still be replaced through setLauncher on the result, which returns the same object for
     * chaining.
     */
    @NonNull
    public static ToBrowser toBrowser(@NonNull BrowserLauncher launcher) {
        return new ToBrowser(launcher);
    }

    /**
     * Builds a new object on each call, so two calls with the same launcher give distinct objects
     * that still compare equal, because equals compares launchers and action ids.
     */
    @NonNull
    public static ToPaymentListFragment toPaymentListFragment(@NonNull PaymentListLauncher launcher) {
        return new ToPaymentListFragment(launcher);
    }

    /**
     * The nested constructor is private, so this public factory is the only way callers get a
     * ToPaymentFragment. The Bundle itself is built later, when getArguments is called.
     */
    @NonNull
    public static ToPaymentFragment toPaymentFragment(@NonNull PaymentLauncher launcher) {
        return new ToPaymentFragment(launcher);
    }

    /**
     * Same pattern as its siblings: it checks for null at construction and converts to a Bundle
     * lazily in getArguments.
     */
    @NonNull
    public static ToPhoneTransferFragment toPhoneTransferFragment(@NonNull PhoneTransferLauncher launcher) {
        return new ToPhoneTransferFragment(launcher);
    }

    /**
     * Takes no launcher. ActionOnlyNavDirections carries just the action id and an empty argument
     * Bundle, so the destination receives no arguments from this call.
     */
    @NonNull
    public static NavDirections toAutoRefillMainPage() {
        return new ActionOnlyNavDirections(R.id.toAutoRefillMainPage);
    }

    /**
     * Returns a new ActionOnlyNavDirections on each call. Such objects compare equal when their
     * action ids match, so repeated calls are interchangeable.
     */
    @NonNull
    public static NavDirections toScanQrFragment() {
        return new ActionOnlyNavDirections(R.id.toScanQrFragment);
    }

    /**
     * Argument-free like the other ActionOnlyNavDirections factories; only the action id travels.
     */
    @NonNull
    public static NavDirections toSim2CardTransferFragment() {
        return new ActionOnlyNavDirections(R.id.toSim2CardTransferFragment);
    }

    /**
     * Wraps the refill launcher; because the declared type is checked in getArguments, a
     * RefillBalanceLauncher that is neither Parcelable nor Serializable fails only when navigation
     * runs.
     */
    @NonNull
    public static ToRefillBalanceFragment toRefillBalanceFragment(@NonNull RefillBalanceLauncher launcher) {
        return new ToRefillBalanceFragment(launcher);
    }

    /**
     * Builds a ToBannerFragment that holds the given banner launcher; a null argument throws
     * before any object is returned.
     */
    @NonNull
    public static ToBannerFragment toBannerFragment(@NonNull BannerLauncher launcher) {
        return new ToBannerFragment(launcher);
    }

    /**
     * Builds a ToInsuranceTabsFragment for the insurance tabs action; the result can be navigated
     * with immediately.
     */
    @NonNull
    public static ToInsuranceTabsFragment toInsuranceTabsFragment(@NonNull InsuranceTabsLauncher launcher) {
        return new ToInsuranceTabsFragment(launcher);
    }

    /**
     * Passes no arguments, only the action id.
     */
    @NonNull
    public static NavDirections toMfsHistory() {
        return new ActionOnlyNavDirections(R.id.toMfsHistory);
    }

    /**
     * Wraps the transfers launcher. The resulting object is mutable through setLauncher, so a copy
     * should not be shared once navigation has started if it might be changed.
     */
    @NonNull
    public static ToTransfersFragment toTransfersFragment(@NonNull TransfersLauncher launcher) {
        return new ToTransfersFragment(launcher);
    }

    /**
     * Builds a ToTrustPaymentFragment around the launcher; its equals, hashCode and toString all
     * go through getLauncher.
     */
    @NonNull
    public static ToTrustPaymentFragment toTrustPaymentFragment(@NonNull TrustPaymentLauncher launcher) {
        return new ToTrustPaymentFragment(launcher);
    }

    /**
     * Argument-free: the action id alone is handed to the NavController.
     */
    @NonNull
    public static NavDirections toTrustGigabytesNavGraph() {
        return new ActionOnlyNavDirections(R.id.toTrustGigabytesNavGraph);
    }

    /**
     * Builds a ToTrustOptionsNavGraph around the launcher, with the same null check and lazy
     * Bundle conversion as the other launcher-carrying directions.
     */
    @NonNull
    public static ToTrustOptionsNavGraph toTrustOptionsNavGraph(@NonNull TrustOptionsLauncher launcher) {
        return new ToTrustOptionsNavGraph(launcher);
    }

    /**
     * Argument-free direction; only the action id is carried.
     */
    @NonNull
    public static NavDirections toCardFragment() {
        return new ActionOnlyNavDirections(R.id.toCardFragment);
    }

    /**
     * Wraps the parking launcher in a ToMfsParkingNavGraph, which fails fast on null.
     */
    @NonNull
    public static ToMfsParkingNavGraph toMfsParkingNavGraph(@NonNull ParkingLauncher launcher) {
        return new ToMfsParkingNavGraph(launcher);
    }

    /**
     * Argument-free direction built from the action id alone.
     */
    @NonNull
    public static NavDirections toMfsCreditBrokerNavGraph() {
        return new ActionOnlyNavDirections(R.id.toMfsCreditBrokerNavGraph);
    }

    /**
     * Wraps the check-version launcher in a ToCheckVersionFragment, which rejects null at
     * construction.
     */
    @NonNull
    public static ToCheckVersionFragment toCheckVersionFragment(@NonNull CheckVersionLauncher launcher) {
        return new ToCheckVersionFragment(launcher);
    }

    /**
     * Direction for the trust payment action. It holds one TrustPaymentLauncher, exposes it
     * through getLauncher and setLauncher, and converts it to a Bundle only when the navigation
     * library asks.
     */
    public static class ToTrustPaymentFragment implements NavDirections {
        /**
         * Raw map keyed by argument name. Only the key "launcher" is ever written, and containsKey
         * on that key decides whether getArguments and equals treat the argument as present.
         */
        private final HashMap arguments = new HashMap();

        private ToTrustPaymentFragment(@NonNull TrustPaymentLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        /**
         * Replaces the stored launcher in place and returns this, so calls can be chained. Because
         * the object is mutated, one already used as a HashMap key or set element can change its
         * hash code.
         */
        @NonNull
        public ToTrustPaymentFragment setLauncher(@NonNull TrustPaymentLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        /**
         * Creates a new Bundle on each call, so changes to the returned Bundle do not reach this
         * object's map.
         */
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                TrustPaymentLauncher launcher = (TrustPaymentLauncher) this.arguments.get("launcher");
                // The branch is chosen from the declared class TrustPaymentLauncher, not the
                // runtime object. If that type extends Parcelable, the value goes in with
                // putParcelable; otherwise, if it extends Serializable, it goes in with
                // putSerializable. Class.cast returns null for a null value, so the null test
                // sends a missing value to putParcelable without a ClassCastException.
                if (Parcelable.class.isAssignableFrom(TrustPaymentLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(TrustPaymentLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    // Reached when the declared type is neither Parcelable nor Serializable. The
                    // test runs on every call, so such a type fails when navigation runs, not at
                    // construction.
                    throw new UnsupportedOperationException(TrustPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Resource id that the NavController resolves against the current destination; navigate
         * throws IllegalArgumentException if that destination cannot resolve it. Both equals and
         * hashCode include this value.
         */
        @Override
        public int getActionId() {
            return R.id.toTrustPaymentFragment;
        }

        /**
         * Casts the map entry back to its type; returns whatever the constructor or the last
         * setLauncher call stored.
         */
        @NonNull
        public TrustPaymentLauncher getLauncher() {
            return (TrustPaymentLauncher) this.arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToTrustPaymentFragment that = (ToTrustPaymentFragment) object;
            // Compares presence of the argument first, then its value, then the action id; all
            // three must match for true.
            if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Delegates to the launcher's own equals, so two directions match when their launchers
            // are equal, not only when they are the same instance. A null on one side only is a
            // mismatch.
            if (getLauncher() != null) {
                if (!getLauncher().equals(that.getLauncher())) {
                    return false;
                }
            } else if (that.getLauncher() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result;
            // A null launcher contributes 0, so no NullPointerException arises here.
            if (getLauncher() != null) {
                result = getLauncher().hashCode();
            } else { result = 0; }
            // Computes 31 * (31 + h) + id. With h = 0 this is 961 + id; with a launcher hashing to
            // 5 it is 31 * 36 + id = 1116 + id. Arithmetic is int and wraps on overflow, which
            // hashCode allows.
            return (31 * (31 + result)) + getActionId();
        }

        @Override
        public String toString() {
            // Embeds the launcher's own toString, so the text depends on the launcher class.
            return "ToTrustPaymentFragment(actionId=" + getActionId() + "){" + "launcher=" + getLauncher() + "}";
        }
    }

    /**
     * Same structure as ToTrustPaymentFragment, but for a TrustOptionsLauncher and the action
     * toTrustOptionsNavGraph. Objects of different direction classes never compare equal, because
     * equals checks getClass.
     */
    public static class ToTrustOptionsNavGraph implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToTrustOptionsNavGraph(@NonNull TrustOptionsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToTrustOptionsNavGraph setLauncher(@NonNull TrustOptionsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // Overwrites the single "launcher" entry, so the map holds at most one entry.
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                TrustOptionsLauncher launcher = (TrustOptionsLauncher) this.arguments.get("launcher");
                // Parcelable takes priority: a declared type that is both Parcelable and
                // Serializable is written with putParcelable.
                if (Parcelable.class.isAssignableFrom(TrustOptionsLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(TrustOptionsLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(TrustOptionsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Constant for this class, so two instances can differ in equals only by their
            // launchers.
            return R.id.toTrustOptionsNavGraph;
        }

        @NonNull
        public TrustOptionsLauncher getLauncher() {
            // Returns the launcher from the map without copying it, so the caller gets the stored
            // instance.
            return (TrustOptionsLauncher) this.arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToTrustOptionsNavGraph that = (ToTrustOptionsNavGraph) object;
            if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null) {
                if (!getLauncher().equals(that.getLauncher())) {
                    return false;
                }
            } else if (that.getLauncher() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result;
            if (getLauncher() != null) {
                result = getLauncher().hashCode();
            } else { result = 0; }
            // With a launcher hashing to -1, this gives 31 * 30 + id = 930 + id.
            return (31 * (31 + result)) + getActionId();
        }

        @Override
        public String toString() {
            // The label names this class, so log lines can tell it from the other direction types.
            return "ToTrustOptionsNavGraph(actionId=" + getActionId() + "){" + "launcher=" + getLauncher() + "}";
        }
    }

    /**
     * Direction for the transfers action, carrying a TransfersLauncher under "launcher" with
     * action id toTransfersFragment.
     */
    public static class ToTransfersFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToTransfersFragment(@NonNull TransfersLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // Stores the caller's object itself; a Java map holds a reference, not a copy.
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToTransfersFragment setLauncher(@NonNull TransfersLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // A second call replaces the previous launcher, and the earlier one is no longer
            // reachable from this object.
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // When no entry exists, the Bundle stays empty rather than receiving a null under
            // "launcher".
            if (this.arguments.containsKey("launcher")) {
                TransfersLauncher launcher = (TransfersLauncher) this.arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(TransfersLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(TransfersLauncher.class)) {
                    // Serializable values are written with Java serialization when the Bundle is
                    // parceled, so every object the launcher references must also be serializable.
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(TransfersLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Pairs with the launcher in the NavDirections contract: the NavController reads this
            // id and the Bundle from getArguments together.
            return R.id.toTransfersFragment;
        }

        @NonNull
        public TransfersLauncher getLauncher() {
            return (TransfersLauncher) this.arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToTransfersFragment that = (ToTransfersFragment) object;
            // Presence of the key is compared before values, so the comparison checks the key
            // first and never needs a map lookup beyond that.
            if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null) {
                if (!getLauncher().equals(that.getLauncher())) {
                    return false;
                }
            } else if (that.getLauncher() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result;
            if (getLauncher() != null) {
                result = getLauncher().hashCode();
            } else { result = 0; }
            // Equal objects give equal results because both terms come from fields that equals
            // also compares; for example, a launcher hashing to 10 gives 31 * 41 + id = 1271 + id.
            return (31 * (31 + result)) + getActionId();
        }

        @Override
        public String toString() {
            // Only for display; nothing parses this string.
            return "ToTransfersFragment(actionId=" + getActionId() + "){" + "launcher=" + getLauncher() + "}";
        }
    }

    /**
     * Direction for the refill-balance action, carrying a RefillBalanceLauncher with action id
     * toRefillBalanceFragment.
     */
    public static class ToRefillBalanceFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before touching the map, so a failed construction leaves no half-built
         * object.
         */
        private ToRefillBalanceFragment(@NonNull RefillBalanceLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        /**
         * The null check comes before the put, so a rejected call leaves the previous launcher in
         * place.
         */
        @NonNull
        public ToRefillBalanceFragment setLauncher(@NonNull RefillBalanceLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                RefillBalanceLauncher launcher = (RefillBalanceLauncher) this.arguments.get("launcher");
                // isAssignableFrom is true when RefillBalanceLauncher is Parcelable or a subtype
                // of it; the check does not depend on which implementation was passed in.
                if (Parcelable.class.isAssignableFrom(RefillBalanceLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(RefillBalanceLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    // The message names the declared class through getName, so the failure points
                    // at the type to change.
                    throw new UnsupportedOperationException(RefillBalanceLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toRefillBalanceFragment;
        }

        @NonNull
        public RefillBalanceLauncher getLauncher() {
            // The cast cannot fail, because only RefillBalanceLauncher values are put under this
            // key.
            return (RefillBalanceLauncher) this.arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToRefillBalanceFragment that = (ToRefillBalanceFragment) object;
            if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Launchers are compared with equals, so a launcher type without its own equals is
            // compared by identity.
            if (getLauncher() != null) {
                if (!getLauncher().equals(that.getLauncher())) {
                    return false;
                }
            } else if (that.getLauncher() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result;
            if (getLauncher() != null) {
                result = getLauncher().hashCode();
            } else { result = 0; }
            // Null launcher case: 31 * (31 + 0) + id = 961 + id, the same for every instance of
            // this class with no launcher.
            return (31 * (31 + result)) + getActionId();
        }

        @Override
        public String toString() {
            return "ToRefillBalanceFragment(actionId=" + getActionId() + "){" + "launcher=" + getLauncher() + "}";
        }
    }

    /**
     * Direction for the phone transfer action, holding a PhoneTransferLauncher under "launcher"
     * and returning toPhoneTransferFragment as its action id.
     */
    public static class ToPhoneTransferFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private: only the outer factory builds this, after which setLauncher is the only way to
         * change the value.
         */
        private ToPhoneTransferFragment(@NonNull PhoneTransferLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToPhoneTransferFragment setLauncher(@NonNull PhoneTransferLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The local variable reads the entry once, so the type test and the put see the same
            // value.
            if (this.arguments.containsKey("launcher")) {
                PhoneTransferLauncher launcher = (PhoneTransferLauncher) this.arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(PhoneTransferLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(PhoneTransferLauncher.class)) {
                    // Class.cast checks the runtime object against Serializable; it can only pass
                    // here, because the declared type was just found to be Serializable.
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(PhoneTransferLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed per class; changing the launcher never changes which action is followed.
            return R.id.toPhoneTransferFragment;
        }

        @NonNull
        public PhoneTransferLauncher getLauncher() {
            return (PhoneTransferLauncher) this.arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToPhoneTransferFragment that = (ToPhoneTransferFragment) object;
            // Unequal presence of the key ends the comparison at once as false.
            if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null) {
                if (!getLauncher().equals(that.getLauncher())) {
                    return false;
                }
            } else if (that.getLauncher() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result;
            if (getLauncher() != null) {
                result = getLauncher().hashCode();
            } else { result = 0; }
            // For a launcher hashing to 1 this is 31 * 32 + id = 992 + id.
            return (31 * (31 + result)) + getActionId();
        }

        @Override
        public String toString() {
            return "ToPhoneTransferFragment(actionId=" + getActionId() + "){" + "launcher=" + getLauncher() + "}";
        }
    }

    /**
     * Direction for the payment list action, holding a PaymentListLauncher with action id
     * toPaymentListFragment.
     */
    public static class ToPaymentListFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToPaymentListFragment(@NonNull PaymentListLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // From here on the map holds exactly one entry, the launcher under "launcher".
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToPaymentListFragment setLauncher(@NonNull PaymentListLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                PaymentListLauncher launcher = (PaymentListLauncher) this.arguments.get("launcher");
                // Every call repeats this type test, so the chosen put method stays the same for
                // the life of the class.
                if (Parcelable.class.isAssignableFrom(PaymentListLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(PaymentListLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(PaymentListLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Used both by navigation and by equals, which treats a differing id as inequality.
            return R.id.toPaymentListFragment;
        }

        @NonNull
        public PaymentListLauncher getLauncher() {
            return (PaymentListLauncher) this.arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToPaymentListFragment that = (ToPaymentListFragment) object;
            // Checks argument presence so that objects lacking the entry compare only with others
            // that lack it.
            if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null) {
                if (!getLauncher().equals(that.getLauncher())) {
                    return false;
                }
            } else if (that.getLauncher() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result;
            if (getLauncher() != null) {
                result = getLauncher().hashCode();
            } else { result = 0; }
            // Example: a launcher hashing to 100 gives 31 * 131 + id = 4061 + id.
            return (31 * (31 + result)) + getActionId();
        }

        @Override
        public String toString() {
            return "ToPaymentListFragment(actionId=" + getActionId() + "){" + "launcher=" + getLauncher() + "}";
        }
    }

    /**
     * Direction for the payment action, holding a PaymentLauncher with action id
     * toPaymentFragment.
     */
    public static class ToPaymentFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToPaymentFragment(@NonNull PaymentLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        /**
         * Returns the same instance, not a copy, so a direction built once and reconfigured
         * reflects the new launcher everywhere it is held.
         */
        @NonNull
        public ToPaymentFragment setLauncher(@NonNull PaymentLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                PaymentLauncher launcher = (PaymentLauncher) this.arguments.get("launcher");
                // Chooses Parcelable first; a null stored value would also go this way, since a
                // Bundle accepts a null Parcelable.
                if (Parcelable.class.isAssignableFrom(PaymentLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(PaymentLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(PaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This id must name an action reachable from the destination that calls navigate.
            return R.id.toPaymentFragment;
        }

        @NonNull
        public PaymentLauncher getLauncher() {
            return (PaymentLauncher) this.arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToPaymentFragment that = (ToPaymentFragment) object;
            if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // The left-hand launcher decides which branch runs; the right-hand launcher is only
            // passed in as an argument or tested for null.
            if (getLauncher() != null) {
                if (!getLauncher().equals(that.getLauncher())) {
                    return false;
                }
            } else if (that.getLauncher() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result;
            if (getLauncher() != null) {
                result = getLauncher().hashCode();
            } else { result = 0; }
            // Example with a launcher hashing to 2: 31 * 33 + id = 1023 + id.
            return (31 * (31 + result)) + getActionId();
        }

        @Override
        public String toString() {
            return "ToPaymentFragment(actionId=" + getActionId() + "){" + "launcher=" + getLauncher() + "}";
        }
    }

    /**
     * Direction for the result action, holding a ResultLauncher with action id
     * toMfsResultFragment.
     */
    public static class ToMfsResultFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToMfsResultFragment(@NonNull ResultLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // The key string here must match the one getArguments and getLauncher read; a
            // different spelling would leave the Bundle empty.
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToMfsResultFragment setLauncher(@NonNull ResultLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The Bundle key is the same "launcher" string, so the receiving side reads the
            // argument under that name.
            if (this.arguments.containsKey("launcher")) {
                ResultLauncher launcher = (ResultLauncher) this.arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    // Thrown only when neither supported interface is implemented by the declared
                    // ResultLauncher type.
                    throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Identifies the action the NavController follows when this object is passed to
            // navigate.
            return R.id.toMfsResultFragment;
        }

        @NonNull
        public ResultLauncher getLauncher() {
            return (ResultLauncher) this.arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToMfsResultFragment that = (ToMfsResultFragment) object;
            // The key-presence test guards the value comparison that follows.
            if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null) {
                if (!getLauncher().equals(that.getLauncher())) {
                    return false;
                }
            } else if (that.getLauncher() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result;
            if (getLauncher() != null) {
                result = getLauncher().hashCode();
            } else { result = 0; }
            // With a launcher hashing to 3: 31 * 34 + id = 1054 + id.
            return (31 * (31 + result)) + getActionId();
        }

        @Override
        public String toString() {
            return "ToMfsResultFragment(actionId=" + getActionId() + "){" + "launcher=" + getLauncher() + "}";
        }
    }

    /**
     * Direction for the parking action, holding a ParkingLauncher with action id
     * toMfsParkingNavGraph.
     */
    public static class ToMfsParkingNavGraph implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToMfsParkingNavGraph(@NonNull ParkingLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // Stores the launcher under the one key this class reads back.
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToMfsParkingNavGraph setLauncher(@NonNull ParkingLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                ParkingLauncher launcher = (ParkingLauncher) this.arguments.get("launcher");
                // Type dispatch on ParkingLauncher; the runtime class of the stored object does
                // not affect which branch runs.
                if (Parcelable.class.isAssignableFrom(ParkingLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(ParkingLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(ParkingLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The id is what tells this direction apart from the others in the same graph.
            return R.id.toMfsParkingNavGraph;
        }

        @NonNull
        public ParkingLauncher getLauncher() {
            return (ParkingLauncher) this.arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToMfsParkingNavGraph that = (ToMfsParkingNavGraph) object;
            if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Null-safe comparison: an absent launcher on both sides counts as equal.
            if (getLauncher() != null) {
                if (!getLauncher().equals(that.getLauncher())) {
                    return false;
                }
            } else if (that.getLauncher() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result;
            if (getLauncher() != null) {
                result = getLauncher().hashCode();
            } else { result = 0; }
            // With a launcher hashing to 4: 31 * 35 + id = 1085 + id.
            return (31 * (31 + result)) + getActionId();
        }

        @Override
        public String toString() {
            return "ToMfsParkingNavGraph(actionId=" + getActionId() + "){" + "launcher=" + getLauncher() + "}";
        }
    }

    /**
     * Direction for the insurance tabs action, holding an InsuranceTabsLauncher with action id
     * toInsuranceTabsFragment.
     */
    public static class ToInsuranceTabsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToInsuranceTabsFragment(@NonNull InsuranceTabsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        /**
         * Returns this after the put, so the call can be chained straight into navigate.
         */
        @NonNull
        public ToInsuranceTabsFragment setLauncher(@NonNull InsuranceTabsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                InsuranceTabsLauncher launcher = (InsuranceTabsLauncher) this.arguments.get("launcher");
                // Parcelable is tested first; a Serializable-only InsuranceTabsLauncher falls
                // through to the next branch.
                if (Parcelable.class.isAssignableFrom(InsuranceTabsLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(InsuranceTabsLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(InsuranceTabsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toInsuranceTabsFragment;
        }

        @NonNull
        public InsuranceTabsLauncher getLauncher() {
            // Reads from the map at each call rather than caching, so it reflects the latest
            // setLauncher.
            return (InsuranceTabsLauncher) this.arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToInsuranceTabsFragment that = (ToInsuranceTabsFragment) object;
            // Presence of the key is compared before the launcher values.
            if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null) {
                if (!getLauncher().equals(that.getLauncher())) {
                    return false;
                }
            } else if (that.getLauncher() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result;
            if (getLauncher() != null) {
                result = getLauncher().hashCode();
            } else { result = 0; }
            // With a launcher hashing to 6: 31 * 37 + id = 1147 + id.
            return (31 * (31 + result)) + getActionId();
        }

        @Override
        public String toString() {
            return "ToInsuranceTabsFragment(actionId=" + getActionId() + "){" + "launcher=" + getLauncher() + "}";
        }
    }

    /**
     * Direction for the check-version action, holding a CheckVersionLauncher with action id
     * toCheckVersionFragment.
     */
    public static class ToCheckVersionFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToCheckVersionFragment(@NonNull CheckVersionLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // The entry written here is the one getArguments later moves into the Bundle.
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToCheckVersionFragment setLauncher(@NonNull CheckVersionLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                CheckVersionLauncher launcher = (CheckVersionLauncher) this.arguments.get("launcher");
                // Declared-type dispatch as in the other direction classes; the result depends
                // only on CheckVersionLauncher's interfaces.
                if (Parcelable.class.isAssignableFrom(CheckVersionLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(CheckVersionLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(CheckVersionLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The action id resolved by the NavController when navigating with this object.
            return R.id.toCheckVersionFragment;
        }

        @NonNull
        public CheckVersionLauncher getLauncher() {
            return (CheckVersionLauncher) this.arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToCheckVersionFragment that = (ToCheckVersionFragment) object;
            if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Null-safe comparison of the two launchers.
            if (getLauncher() != null) {
                if (!getLauncher().equals(that.getLauncher())) {
                    return false;
                }
            } else if (that.getLauncher() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result;
            if (getLauncher() != null) {
                result = getLauncher().hashCode();
            } else { result = 0; }
            // With a launcher hashing to 7: 31 * 38 + id = 1178 + id.
            return (31 * (31 + result)) + getActionId();
        }

        @Override
        public String toString() {
            return "ToCheckVersionFragment(actionId=" + getActionId() + "){" + "launcher=" + getLauncher() + "}";
        }
    }

    /**
     * Direction for the browser action, holding a BrowserLauncher with action id toBrowser.
     */
    public static class ToBrowser implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToBrowser(@NonNull BrowserLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // The map now holds the one argument this direction carries.
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToBrowser setLauncher(@NonNull BrowserLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                BrowserLauncher launcher = (BrowserLauncher) this.arguments.get("launcher");
                // Type dispatch on BrowserLauncher: Parcelable first, then Serializable, otherwise
                // an exception.
                if (Parcelable.class.isAssignableFrom(BrowserLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(BrowserLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(BrowserLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Action id for the browser destination, included in equality and hashing.
            return R.id.toBrowser;
        }

        @NonNull
        public BrowserLauncher getLauncher() {
            return (BrowserLauncher) this.arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToBrowser that = (ToBrowser) object;
            if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Launcher equality is decided by the launcher class's equals.
            if (getLauncher() != null) {
                if (!getLauncher().equals(that.getLauncher())) {
                    return false;
                }
            } else if (that.getLauncher() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result;
            if (getLauncher() != null) {
                result = getLauncher().hashCode();
            } else { result = 0; }
            // With a launcher hashing to 8: 31 * 39 + id = 1209 + id.
            return (31 * (31 + result)) + getActionId();
        }

        @Override
        public String toString() {
            return "ToBrowser(actionId=" + getActionId() + "){" + "launcher=" + getLauncher() + "}";
        }
    }

    /**
     * Direction for the banner action, holding a BannerLauncher with action id toBannerFragment.
     */
    public static class ToBannerFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToBannerFragment(@NonNull BannerLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // Stores the launcher by reference under "launcher".
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToBannerFragment setLauncher(@NonNull BannerLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                BannerLauncher launcher = (BannerLauncher) this.arguments.get("launcher");
                // Type dispatch on BannerLauncher, with Parcelable taking priority over
                // Serializable.
                if (Parcelable.class.isAssignableFrom(BannerLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(BannerLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(BannerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Action id for the banner destination.
            return R.id.toBannerFragment;
        }

        @NonNull
        public BannerLauncher getLauncher() {
            return (BannerLauncher) this.arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToBannerFragment that = (ToBannerFragment) object;
            if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Null-safe launcher comparison, followed by the action-id check.
            if (getLauncher() != null) {
                if (!getLauncher().equals(that.getLauncher())) {
                    return false;
                }
            } else if (that.getLauncher() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result;
            if (getLauncher() != null) {
                result = getLauncher().hashCode();
            } else { result = 0; }
            // With a launcher hashing to 9: 31 * 40 + id = 1240 + id.
            return (31 * (31 + result)) + getActionId();
        }

        @Override
        public String toString() {
            // Shows the action id and the launcher's own text together.
            return "ToBannerFragment(actionId=" + getActionId() + "){" + "launcher=" + getLauncher() + "}";
        }
    }
}

/*
 * Creates the NavDirections objects for a fixed set of navigation actions, each tied to a
 * generated action id in R.id. Most factory methods in the companion return an
 * ActionOnlyNavDirections, which carries only the action id. The others wrap a launcher in a
 * private data class. That class puts the launcher into a Bundle under the key "launcher" only
 * when its arguments property is read. A launcher whose type is neither Parcelable nor
 * Serializable fails at that read, not when the directions object is created.
 */
package kz.evtedor.talrevia

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher
import kz.zalvafen.gamecenter.api.presentation.screen.browser.GameCenterBrowserLauncher
import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.insurance.tabs.InsuranceTabsLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.payment.PaymentLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.transfer.phone.PhoneTransferLauncher
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher

/**
 * The private constructor leaves the companion functions as the only way to use this class; no
 * instance is ever created.
 */
class AuthorizedDirections private constructor() {
    companion object {
        /**
         * Functions without a launcher parameter return ActionOnlyNavDirections, whose arguments
         * are an empty Bundle, so the destination receives no "launcher" entry.
         */
        public fun toQuiz(): NavDirections = ActionOnlyNavDirections(R.id.toQuiz)

        /**
         * Only the launcher reference is stored here; it is written into a Bundle later, when the
         * returned object's arguments are read.
         */
        public fun toEcosystemSubscription(launcher: EcosystemSubLauncher): NavDirections =
                ToEcosystemSubscription(launcher)

        public fun toEshopStartPage(): NavDirections = ActionOnlyNavDirections(R.id.toEshopStartPage)

        /**
         * This function and toMfsChooseRefillNavGraph take the same ChooseRefillLauncher type and
         * write the same "launcher" key; they differ only in which action id they carry.
         */
        public fun toChooseRefillNavGraph(launcher: ChooseRefillLauncher): NavDirections =
                ToChooseRefillNavGraph(launcher)

        public fun toTrustOptionsNavGraph(launcher: TrustOptionsLauncher): NavDirections =
                ToTrustOptionsNavGraph(launcher)

        public fun toTrustPaymentFragment(launcher: TrustPaymentLauncher): NavDirections =
                ToTrustPaymentFragment(launcher)

        public fun toTrustGigabytesNavGraph(): NavDirections =
                ActionOnlyNavDirections(R.id.toTrustGigabytesNavGraph)

        public fun toMfsRefillBalanceNavGraph(): NavDirections =
                ActionOnlyNavDirections(R.id.toMfsRefillBalanceNavGraph)

        public fun toMfsCreditBrokerNavGraph(): NavDirections =
                ActionOnlyNavDirections(R.id.toMfsCreditBrokerNavGraph)

        public fun toPhoneTransferFragment(launcher: PhoneTransferLauncher): NavDirections =
                ToPhoneTransferFragment(launcher)

        public fun toParkingFragment(launcher: ParkingLauncher): NavDirections =
                ToParkingFragment(launcher)

        public fun toIdentificationNavGraph(launcher: IdentificationFaqLauncher): NavDirections =
                ToIdentificationNavGraph(launcher)

        /**
         * The launcher may be omitted. With the default null, the launcher types that are
         * Parcelable or Serializable still get a "launcher" key, holding a null value.
         */
        public fun toGameCenterBrowserFragment(launcher: GameCenterBrowserLauncher? = null):
                NavDirections = ToGameCenterBrowserFragment(launcher)

        public fun toSimToCardFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.toSimToCardFragment)

        public fun toInsuranceTabsFragment(launcher: InsuranceTabsLauncher): NavDirections =
                ToInsuranceTabsFragment(launcher)

        public fun toScanQrFragment(): NavDirections = ActionOnlyNavDirections(R.id.toScanQrFragment)

        public fun toPaymentFragment(launcher: PaymentLauncher): NavDirections =
                ToPaymentFragment(launcher)

        public fun toSettingsCategoriesScreen(): NavDirections =
                ActionOnlyNavDirections(R.id.toSettingsCategoriesScreen)

        public fun toMfsRefillNavGraph(): NavDirections =
                ActionOnlyNavDirections(R.id.toMfsRefillNavGraph)

        public fun toMfsAutoRefillNavGraph(): NavDirections =
                ActionOnlyNavDirections(R.id.toMfsAutoRefillNavGraph)

        public fun toMfsRefillServiceNavGraph(): NavDirections =
                ActionOnlyNavDirections(R.id.toMfsRefillServiceNavGraph)

        /**
         * Separate from toChooseRefillNavGraph because its wrapper carries
         * R.id.toMfsChooseRefillNavGraph instead of R.id.toChooseRefillNavGraph.
         */
        public fun toMfsChooseRefillNavGraph(launcher: ChooseRefillLauncher): NavDirections =
                ToMfsChooseRefillNavGraph(launcher)

        public fun toTechWindowScreen(): NavDirections = ActionOnlyNavDirections(R.id.toTechWindowScreen)

        public fun toMfsCreditCarNavGraph(): NavDirections =
                ActionOnlyNavDirections(R.id.toMfsCreditCarNavGraph)
    }

    /**
     * Being a data class, equality and hashCode come only from the constructor property launcher.
     * Two instances holding equal launchers therefore compare equal, and actionId is constant per
     * class anyway.
     */
    private data class ToEcosystemSubscription(
        public val launcher: EcosystemSubLauncher,
    ) : NavDirections {
        /**
         * The action id is fixed for the class and is not part of the data class's generated
         * equals or copy.
         */
        public override val actionId: Int = R.id.toEcosystemSubscription

        /**
         * The getter has no backing field, so every read builds and returns a new Bundle; changing
         * that Bundle does not affect later reads.
         */
        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // The check is against the declared type EcosystemSubLauncher, not the runtime
                // class of this.launcher, so the same branch is taken for every instance. If the
                // type were both Parcelable and Serializable, the Parcelable branch wins.
                if (Parcelable::class.java.isAssignableFrom(EcosystemSubLauncher::class.java)) {
                    // The cast cannot fail here, because the check above showed that the declared
                    // type itself is a Parcelable subtype.
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EcosystemSubLauncher::class.java)) {
                    // An enum type would land in this branch, since every Java enum implements
                    // Serializable; that is how the "must be an Enum" case in the message below is
                    // covered.
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    // The exception is only raised when arguments is read. toEcosystemSubscription
                    // itself returns normally even for an unsupported launcher type.
                    throw UnsupportedOperationException(EcosystemSubLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same packing as the other wrappers, but keyed to the R.id.toChooseRefillNavGraph action.
     */
    private data class ToChooseRefillNavGraph(
        public val launcher: ChooseRefillLauncher,
    ) : NavDirections {
        public override val actionId: Int = R.id.toChooseRefillNavGraph

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChooseRefillLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChooseRefillLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(ChooseRefillLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries a TrustOptionsLauncher. The type check and the exception use that type, so the
     * Parcelable or Serializable choice is fixed for all instances.
     */
    private data class ToTrustOptionsNavGraph(
        public val launcher: TrustOptionsLauncher,
    ) : NavDirections {
        public override val actionId: Int = R.id.toTrustOptionsNavGraph

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TrustOptionsLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TrustOptionsLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(TrustOptionsLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries a TrustPaymentLauncher for R.id.toTrustPaymentFragment, packed under the shared key
     * "launcher".
     */
    private data class ToTrustPaymentFragment(
        public val launcher: TrustPaymentLauncher,
    ) : NavDirections {
        public override val actionId: Int = R.id.toTrustPaymentFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TrustPaymentLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TrustPaymentLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(TrustPaymentLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries a PhoneTransferLauncher. As in every wrapper, an unsupported type only surfaces when
     * arguments is accessed.
     */
    private data class ToPhoneTransferFragment(
        public val launcher: PhoneTransferLauncher,
    ) : NavDirections {
        public override val actionId: Int = R.id.toPhoneTransferFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PhoneTransferLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PhoneTransferLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(PhoneTransferLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries a ParkingLauncher for R.id.toParkingFragment.
     */
    private data class ToParkingFragment(
        public val launcher: ParkingLauncher,
    ) : NavDirections {
        public override val actionId: Int = R.id.toParkingFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ParkingLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ParkingLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(ParkingLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Holds an IdentificationFaqLauncher but uses the action id R.id.toIdentificationNavGraph.
     */
    private data class ToIdentificationNavGraph(
        public val launcher: IdentificationFaqLauncher,
    ) : NavDirections {
        public override val actionId: Int = R.id.toIdentificationNavGraph

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(IdentificationFaqLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IdentificationFaqLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(IdentificationFaqLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The only wrapper whose launcher is nullable and optional. Its arguments getter therefore
     * also differs from the others in how it treats unsupported types.
     */
    private data class ToGameCenterBrowserFragment(
        public val launcher: GameCenterBrowserLauncher? = null,
    ) : NavDirections {
        public override val actionId: Int = R.id.toGameCenterBrowserFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                // When GameCenterBrowserLauncher is neither Parcelable nor Serializable, no branch
                // runs and this Bundle is returned empty instead of an exception being thrown.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GameCenterBrowserLauncher::class.java)) {
                    // The nullable cast lets a null launcher through. The Bundle then holds the
                    // key "launcher" mapped to null rather than lacking the key.
                    result.putParcelable("launcher", this.launcher as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GameCenterBrowserLauncher::class.java)) {
                    // Same null handling for the Serializable case: a null launcher is stored as a
                    // null value under "launcher".
                    result.putSerializable("launcher", this.launcher as Serializable?)
                }
                return result
            }
    }

    /**
     * Carries an InsuranceTabsLauncher for R.id.toInsuranceTabsFragment, using the strict packing
     * that throws for unsupported types.
     */
    private data class ToInsuranceTabsFragment(
        public val launcher: InsuranceTabsLauncher,
    ) : NavDirections {
        public override val actionId: Int = R.id.toInsuranceTabsFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(InsuranceTabsLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InsuranceTabsLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(InsuranceTabsLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries a PaymentLauncher for R.id.toPaymentFragment.
     */
    private data class ToPaymentFragment(
        public val launcher: PaymentLauncher,
    ) : NavDirections {
        public override val actionId: Int = R.id.toPaymentFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Duplicates ToChooseRefillNavGraph except for actionId. Two instances with the same launcher
     * are equal within each class, but never across the two classes.
     */
    private data class ToMfsChooseRefillNavGraph(
        public val launcher: ChooseRefillLauncher,
    ) : NavDirections {
        public override val actionId: Int = R.id.toMfsChooseRefillNavGraph

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChooseRefillLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChooseRefillLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    // As in every non-nullable wrapper, this is reached only if
                    // ChooseRefillLauncher implements neither interface, and only when arguments
                    // is read.
                    throw UnsupportedOperationException(ChooseRefillLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}

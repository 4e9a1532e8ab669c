/*
 * Builds the navigation requests that the sharing donor details screen can issue, each pairing an
 * action id from the module's resources with an argument bundle. Callers use only the companion
 * factory functions, since the constructor is private. Every factory that takes a launcher wraps
 * it in a private data class implementing NavDirections. When navigation reads that class's
 * arguments, it writes the launcher under the key "launcher" as a Parcelable or Serializable,
 * chosen by the launcher's declared type. toRecipientScreen carries no arguments, and
 * toSharingDonor hands off to the graph-level directions.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.fmc.family.protection.api.presentation.screen.familyProtection.FamilyProtectionPageLauncher
import kz.zalvafen.fmc.router.api.presentation.screen.info.wifi.key.WiFiKeyEnteringLauncher
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.add.number.details.AddNumberLauncher
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.addition.RecipientAdditionLauncher
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.deleting.RecipientDeletingLauncher
import kz.zalvafen.fmc.sharing.impl.R
import kz.zalvafen.fmc.sharing.impl.SharingDonorNavGraphDirections
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name.RecipientNameLauncher
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.manage.RecipientManageBottomSheetLauncher

/**
 * Never instantiated: the private constructor leaves the companion object as the only way to
 * obtain directions.
 */
class SharingDonorDetailsFragmentDirections private constructor() {

    companion object {

        /**
         * Returns the private data class typed as NavDirections, so callers see only the action id
         * and bundle, and two directions built from equal launchers compare equal through data
         * class equality.
         */
        fun toRecipientAddition(
            launcher: RecipientAdditionLauncher
        ): NavDirections = ToRecipientAddition(launcher = launcher)

        fun toRecipientDeleting(
            launcher: RecipientDeletingLauncher
        ): NavDirections = ToRecipientDeleting(launcher = launcher)

        fun toBottomSheetScreen(
            launcher: BottomSheetLauncher
        ): NavDirections = ToBottomSheetScreen(launcher = launcher)

        fun toWifiKeyEnteringScreen(
            launcher: WiFiKeyEnteringLauncher
        ): NavDirections = ToWifiKeyEnteringScreen(launcher = launcher)

        /**
         * Carries only the action id, so unlike the launcher-based factories nothing is put under
         * the "launcher" key and no type check can throw.
         */
        fun toRecipientScreen(): NavDirections = ActionOnlyNavDirections(R.id.toRecipientScreen)

        fun toRecipientManageBottomSheet(
            launcher: RecipientManageBottomSheetLauncher
        ): NavDirections = ToRecipientManageBottomSheet(launcher = launcher)

        fun toRecipientNameScreen(
            launcher: RecipientNameLauncher
        ): NavDirections = ToRecipientNameScreen(launcher = launcher)

        fun toConditions(
            launcher: BrowserLauncher
        ): NavDirections = ToConditions(launcher = launcher)

        fun toAddNumberScreen(
            launcher: AddNumberLauncher
        ): NavDirections = ToAddNumberScreen(launcher = launcher)

        fun toFamilyProtectionScreen(
            launcher: FamilyProtectionPageLauncher
        ): NavDirections = ToFamilyProtectionScreen(launcher = launcher)

        /**
         * Returns whatever the graph-level SharingDonorNavGraphDirections builds, so its action id
         * and arguments are defined there rather than in this class.
         */
        fun toSharingDonor(): NavDirections = SharingDonorNavGraphDirections.toSharingDonor()
    }

    /**
     * Holds one launcher; as a data class it gets equals, hashCode and toString from that single
     * field.
     */
    private data class ToRecipientAddition(
        val launcher: RecipientAdditionLauncher
    ) : NavDirections {

        /**
         * Built anew on each read, so changes a reader makes to the bundle do not reach later
         * reads. The check uses the declared class RecipientAdditionLauncher, not the runtime
         * class of the launcher, so the branch is fixed for this type. If the interface extends
         * Parcelable, every value is stored with putParcelable. If it extends only Serializable,
         * putSerializable is used. If it extends neither, every read throws, even when the
         * concrete object would be parcelable.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java
                    .isAssignableFrom(RecipientAdditionLauncher::class.java)
            ) {
                // Parcelable is tested first, so a type that extends both Parcelable and
                // Serializable is always stored as a Parcelable and must be read back with the
                // matching getter.
                result.putParcelable("launcher", this.launcher as Parcelable)
            } else if (Serializable::class.java
                    .isAssignableFrom(RecipientAdditionLauncher::class.java)
            ) {
                result.putSerializable("launcher", this.launcher as Serializable)
            } else {
                // Thrown from the property getter, so the failure appears when the arguments are
                // read during navigation, not when toRecipientAddition builds the object.
                throw UnsupportedOperationException(RecipientAdditionLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Evaluated once at construction; the id must name an action reachable from the current
         * destination in the navigation graph, otherwise the navigation call itself fails.
         */
        override val actionId: Int = R.id.toRecipientAddition
    }

    /**
     * Same shape as ToRecipientAddition and keyed by the same "launcher" string, so the deleting
     * destination reads its launcher under that name.
     */
    private data class ToRecipientDeleting(
        val launcher: RecipientDeletingLauncher
    ) : NavDirections {

        /**
         * Branch selection depends only on RecipientDeletingLauncher's supertypes, so adding or
         * removing Parcelable on that interface changes which Bundle method is used and which
         * getter the receiver needs.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java
                    .isAssignableFrom(RecipientDeletingLauncher::class.java)
            ) {
                result.putParcelable("launcher", this.launcher as Parcelable)
            } else if (Serializable::class.java
                    .isAssignableFrom(RecipientDeletingLauncher::class.java)
            ) {
                result.putSerializable("launcher", this.launcher as Serializable)
            } else {
                throw UnsupportedOperationException(RecipientDeletingLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override val actionId: Int = R.id.toRecipientDeleting
    }

    /**
     * Wraps a launcher from the common bottom sheet module, so this generic sheet is reached
     * through the details screen's own action id.
     */
    private data class ToBottomSheetScreen(
        val launcher: BottomSheetLauncher
    ) : NavDirections {

        /**
         * Because the type check is static, a BottomSheetLauncher that extends neither Parcelable
         * nor Serializable makes every navigation through toBottomSheetScreen throw
         * UnsupportedOperationException.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java
                    .isAssignableFrom(BottomSheetLauncher::class.java)
            ) {
                result.putParcelable("launcher", this.launcher as Parcelable)
            } else if (Serializable::class.java
                    .isAssignableFrom(BottomSheetLauncher::class.java)
            ) {
                result.putSerializable("launcher", this.launcher as Serializable)
            } else {
                throw UnsupportedOperationException(BottomSheetLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override val actionId: Int = R.id.toBottomSheetScreen
    }

    /**
     * Carries a launcher type from the router module; the argument mechanics match the other
     * wrappers.
     */
    private data class ToWifiKeyEnteringScreen(
        val launcher: WiFiKeyEnteringLauncher
    ) : NavDirections {

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java
                    .isAssignableFrom(WiFiKeyEnteringLauncher::class.java)
            ) {
                result.putParcelable("launcher", this.launcher as Parcelable)
            } else if (Serializable::class.java
                    .isAssignableFrom(WiFiKeyEnteringLauncher::class.java)
            ) {
                result.putSerializable("launcher", this.launcher as Serializable)
            } else {
                throw UnsupportedOperationException(WiFiKeyEnteringLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override val actionId: Int = R.id.toWifiKeyEnteringScreen
    }

    private data class ToRecipientManageBottomSheet(
        val launcher: RecipientManageBottomSheetLauncher
    ) : NavDirections {

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java
                    .isAssignableFrom(RecipientManageBottomSheetLauncher::class.java)
            ) {
                result.putParcelable("launcher", this.launcher as Parcelable)
            } else if (Serializable::class.java
                    .isAssignableFrom(RecipientManageBottomSheetLauncher::class.java)
            ) {
                result.putSerializable("launcher", this.launcher as Serializable)
            } else {
                // The message takes the fully qualified class name from Class.name, so the log
                // shows which launcher type lacks a supported interface.
                throw UnsupportedOperationException(RecipientManageBottomSheetLauncher::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override val actionId: Int = R.id.toRecipientManageBottomSheet
    }

    /**
     * Wraps the launcher for the recipient name screen, another type from this module; its bundle
     * layout matches the other wrappers.
     */
    private data class ToRecipientNameScreen(
        val launcher: RecipientNameLauncher
    ) : NavDirections {

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java
                    .isAssignableFrom(RecipientNameLauncher::class.java)
            ) {
                result.putParcelable("launcher", this.launcher as Parcelable)
            } else if (Serializable::class.java
                    .isAssignableFrom(RecipientNameLauncher::class.java)
            ) {
                result.putSerializable("launcher", this.launcher as Serializable)
            } else {
                throw UnsupportedOperationException(RecipientNameLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override val actionId: Int = R.id.toRecipientNameScreen
    }

    /**
     * Despite the factory name toConditions, the argument is a generic BrowserLauncher, so
     * whatever page it describes is decided by the caller.
     */
    private data class ToConditions(
        val launcher: BrowserLauncher
    ) : NavDirections {

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java
                    .isAssignableFrom(BrowserLauncher::class.java)
            ) {
                result.putParcelable("launcher", this.launcher as Parcelable)
            } else if (Serializable::class.java
                    .isAssignableFrom(BrowserLauncher::class.java)
            ) {
                result.putSerializable("launcher", this.launcher as Serializable)
            } else {
                throw UnsupportedOperationException(BrowserLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override val actionId: Int = R.id.toConditions
    }

    /**
     * Wraps an AddNumberLauncher; the caller of toAddNumberScreen decides its contents, and this
     * class only forwards it.
     */
    private data class ToAddNumberScreen(
        val launcher: AddNumberLauncher
    ) : NavDirections {

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java
                    .isAssignableFrom(AddNumberLauncher::class.java)
            ) {
                result.putParcelable("launcher", this.launcher as Parcelable)
            } else if (Serializable::class.java
                    .isAssignableFrom(AddNumberLauncher::class.java)
            ) {
                result.putSerializable("launcher", this.launcher as Serializable)
            } else {
                throw UnsupportedOperationException(AddNumberLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override val actionId: Int = R.id.toAddNumberScreen
    }

    private data class ToFamilyProtectionScreen(
        val launcher: FamilyProtectionPageLauncher
    ) : NavDirections {

        /**
         * Example: if FamilyProtectionPageLauncher extends Parcelable, navigating with
         * toFamilyProtectionScreen produces a bundle holding one entry, "launcher", set by
         * putParcelable.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java
                    .isAssignableFrom(FamilyProtectionPageLauncher::class.java)
            ) {
                result.putParcelable("launcher", this.launcher as Parcelable)
            } else if (Serializable::class.java
                    .isAssignableFrom(FamilyProtectionPageLauncher::class.java)
            ) {
                result.putSerializable("launcher", this.launcher as Serializable)
            } else {
                throw UnsupportedOperationException(FamilyProtectionPageLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
        /**
         * Bound to R.id.toFamilyProtectionScreen; renaming the action in the graph resource
         * requires changing this reference, or the build fails.
         */
        override val actionId: Int = R.id.toFamilyProtectionScreen
    }
}

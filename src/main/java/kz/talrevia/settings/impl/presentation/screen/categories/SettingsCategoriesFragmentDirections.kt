/*
 * Builds the navigation actions that the settings categories screen can fire, each pairing an
 * action id from R.id with any argument it carries. Screens that need no input get an
 * ActionOnlyNavDirections, while the five launcher-taking screens get a private data class that
 * packs the launcher into a Bundle under the key "launcher". That Bundle is built anew on every
 * read of arguments. A launcher type that is neither Parcelable nor Serializable therefore fails
 * with UnsupportedOperationException only at that read, not when the direction is created. The
 * route back to the categories screen is taken from the nav graph's own directions.
 */
package kz.talrevia.settings.impl.presentation.screen.categories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.passwords.api.presentation.screen.change.ChangePasswordLauncher
import kz.talrevia.settings.api.presentation.screen.route.resolver.EmailRouteResolverLauncher
import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.SettingsCategoriesNavGraphDirections
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.fmc.contact.phone.api.presentation.screen.main.ContactPhoneLauncher
import kz.zalvafen.pincode.api.presentation.screen.pincode.PinCodeLauncher

/**
 * The private constructor means the class is never instantiated; callers use only the companion's
 * factory functions.
 */
class SettingsCategoriesFragmentDirections private constructor() {

    companion object {

        /**
         * These argument-free actions carry only an id, so the destination receives no Bundle
         * entries from them.
         */
        fun toAboutAppScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.toAboutAppScreen)

        fun toAccountManagementScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.toAccountManagementScreen)

        fun toInterfaceLanguageScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.toInterfaceLanguageScreen)

        fun toDeleteAccountScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.toDeleteAccountScreen)

        /**
         * The launcher is held as is and only written into a Bundle when arguments is read.
         */
        fun toBottomSheetScreen(
            launcher: BottomSheetLauncher,
        ): NavDirections = ToBottomSheetScreen(launcher)

        fun toContactPhoneScreen(
            launcher: ContactPhoneLauncher,
        ): NavDirections = ToContactPhoneScreen(launcher)

        fun toPinCodeScreen(
            launcher: PinCodeLauncher,
        ): NavDirections = ToPinCodeScreen(launcher)

        fun toIMEIDevicesScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.toIMEIDevicesScreen)

        fun toEditPasswordScreen(
            launcher: ChangePasswordLauncher,
        ): NavDirections = ToEditPasswordScreen(launcher)

        fun toEmailScreen(
            launcher: EmailRouteResolverLauncher,
        ): NavDirections = ToEmailScreen(launcher)

        /**
         * This delegates to the graph-level directions rather than building an action here, so the
         * id comes from the graph's definition.
         */
        fun toSettingsCategoriesScreen(): NavDirections =
            SettingsCategoriesNavGraphDirections.toSettingsCategoriesScreen()
    }

    /**
     * As a data class, two instances holding equal launchers compare equal and hash alike, and
     * actionId is the same for every instance.
     */
    private data class ToBottomSheetScreen(
        val launcher: BottomSheetLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toBottomSheetScreen

        override val arguments: Bundle
            get() {
                val result: Bundle = Bundle()
                // The test is on the declared type BottomSheetLauncher, not the runtime object, so
                // the branch is fixed for every launcher, and Parcelable is preferred when both
                // interfaces apply.
                if (Parcelable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
                    // The cast cannot fail here, because the declared type was just shown to be
                    // Parcelable.
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    // This is reached only when BottomSheetLauncher implements neither interface,
                    // and it is thrown on each read of arguments.
                    throw UnsupportedOperationException(BottomSheetLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A fresh Bundle is returned on each read, so edits a caller makes to one result
                // never show up in the next.
                return result
            }
    }

    private data class ToContactPhoneScreen(
        val launcher: ContactPhoneLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toContactPhoneScreen

        override val arguments: Bundle
            get() {
                val result: Bundle = Bundle()
                // As with the bottom sheet action, the branch depends only on the
                // ContactPhoneLauncher type, not on the value passed in.
                if (Parcelable::class.java.isAssignableFrom(ContactPhoneLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ContactPhoneLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(ContactPhoneLauncher::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToPinCodeScreen(
        val launcher: PinCodeLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toPinCodeScreen

        override val arguments: Bundle
            get() {
                val result: Bundle = Bundle()
                // For PinCodeLauncher the same order applies: Parcelable first, then Serializable,
                // otherwise the exception.
                if (Parcelable::class.java.isAssignableFrom(PinCodeLauncher::class.java)) {
                    // The key "launcher" is shared by all five directions, so any reader of the
                    // Bundle must use that exact string.
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PinCodeLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(PinCodeLauncher::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToEditPasswordScreen(
        val launcher: ChangePasswordLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toEditPasswordScreen

        override val arguments: Bundle
            get() {
                val result: Bundle = Bundle()
                // ChangePasswordLauncher goes through the same type-based choice of Bundle method.
                if (Parcelable::class.java.isAssignableFrom(ChangePasswordLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        ChangePasswordLauncher::class.java
                    )
                ) {
                    // The Serializable path is used only when the type is not Parcelable.
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(ChangePasswordLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToEmailScreen(
        val launcher: EmailRouteResolverLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toEmailScreen

        override val arguments: Bundle
            get() {
                val result: Bundle = Bundle()
                // EmailRouteResolverLauncher is checked the same way, and the result depends
                // solely on its declared interfaces.
                if (Parcelable::class.java.isAssignableFrom(EmailRouteResolverLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        EmailRouteResolverLauncher::class.java
                    )
                ) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    // The message names the failing class, so the same text pattern points at the
                    // type that needs an interface.
                    throw UnsupportedOperationException(EmailRouteResolverLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}

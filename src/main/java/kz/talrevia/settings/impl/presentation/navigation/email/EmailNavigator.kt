/*
 * Routes the email settings screens through a Router. From the route resolver it goes to details
 * or the editor, from details to the editor or a bottom sheet, and from the editor to OTP. Each
 * generated action belongs to one source fragment, so each method fits only the screen whose
 * Directions class it uses.
 */
package kz.talrevia.settings.impl.presentation.navigation.email

import androidx.navigation.NavOptions
import kz.talrevia.settings.api.presentation.navigation.email.removal.EmailRemovalSuccessfulResult
import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.presentation.screen.email.details.EmailDetailsFragmentDirections
import kz.talrevia.settings.impl.presentation.screen.email.details.EmailDetailsLauncher
import kz.talrevia.settings.impl.presentation.screen.email.editor.EmailEditorFragmentDirections
import kz.talrevia.settings.impl.presentation.screen.email.editor.EmailEditorLauncher
import kz.talrevia.settings.impl.presentation.screen.email.route.resolver.EmailRouteResolverFragmentDirections
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

class EmailNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager
) {

    fun openPreviousScreen() {
        router.navigateUp()
    }

    fun openDetailsScreen(launcher: EmailDetailsLauncher) {
        router.navigate(
            EmailRouteResolverFragmentDirections.toEmailDetailsScreen(launcher)
        )
    }

    fun openEditorScreen(launcher: EmailEditorLauncher) {
        // Adding a new email is launched from the route resolver, and every other step from the
        // details screen, so the action matches the screen that is current.
        if (launcher.step == EmailEditorLauncher.Step.ADD_NEW_EMAIL) {
            router.navigate(
                EmailRouteResolverFragmentDirections.toEmailEditorScreen(launcher)
            )
        } else {
            router.navigate(
                EmailDetailsFragmentDirections.toEmailEditorScreen(launcher)
            )
        }
    }

    fun openBottomSheet(launcher: BottomSheetLauncher) {
        router.navigate(
            EmailDetailsFragmentDirections.toBottomSheetScreen(launcher)
        )
    }

    fun openOtpScreen(launcher: OtpLauncher) {
        router.navigate(EmailEditorFragmentDirections.toOtpScreen(launcher))
    }

    fun openPreviousScreenAfterEmailDeleting(
        result: EmailRemovalSuccessfulResult,
        navigationFragmentKey: String,
        destinationId: Int
    ) {
        // The result is posted under the caller-given key before the pop.
        navigationResultManager.sendResult(
            result = result,
            key = navigationFragmentKey,
        )

        // Since inclusive is false, destinationId itself stays and only the entries above it are
        // removed.
        router.popBackStack(
            destinationId = destinationId,
            inclusive = false,
        )
    }
    fun openHomeScreen() {
        // Pops up to and including the existing authorized entry before navigating to it, so the
        // user is left with a single fresh authorized destination rather than one stacked on the
        // email screens.
        router.navigate(
            resId = R.id.authorized,
            args = null,
            navOptions = NavOptions.Builder().setPopUpTo(R.id.authorized, true).build()
        )
    }
}

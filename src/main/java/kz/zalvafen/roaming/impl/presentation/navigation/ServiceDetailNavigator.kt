/*
 * Drives navigation out of the service detail screen through the shared Router. Forward moves use
 * ServiceDetailFragmentDirections, while instructions use a graph-level direction. The
 * confirmation sheet gets its texts, action and fragment key through a
 * ServiceDetailConfirmationBottomSheetBehavior. closeServiceConnectionFlow unwinds the stack in
 * the same order as InstructionsNavigator.
 */
package kz.zalvafen.roaming.impl.presentation.navigation

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher
import kz.zalvafen.roaming.api.presentation.screen.country.CountryChooseBehavior
import kz.zalvafen.roaming.api.presentation.screen.country.CountryChooseLauncher
import kz.zalvafen.roaming.impl.R
import kz.zalvafen.roaming.impl.RoamingDetailsNavGraphDirections
import kz.zalvafen.roaming.impl.presentation.screen.detail.ServiceDetailFragmentDirections
import kz.zalvafen.roaming.impl.presentation.screen.detail.confirmation.ServiceDetailConfirmationBottomSheetBehavior
import kz.zalvafen.roaming.impl.presentation.screen.instructions.InstructionsLauncher

/**
 * The discount-country behavior is injected rather than built here, so the caller decides how that
 * country list behaves.
 */
class ServiceDetailNavigator(
    private val router: Router,
    private val discountCountryBottomSheetBehavior: CountryChooseBehavior
) {

    fun closeScreen() {
        router.navigateUp()
    }

    fun openDiscountCountries() {
        val directions = ServiceDetailFragmentDirections.toDiscountCountryScreen(
            CountryChooseLauncher(discountCountryBottomSheetBehavior)
        )
        router.navigate(directions)
    }

    fun openBrowser(browserLauncher: BrowserLauncher) {
        val directions = ServiceDetailFragmentDirections
            .toBrowserFragment(browserLauncher)
        router.navigate(directions)
    }

    /**
     * Every argument is copied into the confirmation behavior. The action and
     * navigationFragmentKey go along so the sheet can report which action was confirmed, and to
     * which screen.
     */
    fun showServiceDetailConfirmBottomSheet(
        title: String,
        description: String,
        primaryButtonText: String,
        secondaryButtonText: String,
        action: String,
        navigationFragmentKey: String
    ) {
        val direction = ServiceDetailFragmentDirections
            .toBottomSheetScreen(
                BottomSheetLauncher(
                    ServiceDetailConfirmationBottomSheetBehavior(
                        sheetTitle = title,
                        sheetDescription = description,
                        primaryButtonLabel = primaryButtonText,
                        secondaryButtonLabel = secondaryButtonText,
                        action = action,
                        navigationFragmentKey = navigationFragmentKey
                    )
                )
            )

        router.navigate(direction)
    }

    fun openResult(launcher: ResultLauncher) {
        router.navigate(
            ServiceDetailFragmentDirections.toResult(launcher)
        )
    }

    /**
     * It tries an inclusive pop of the roaming form, then of the service detail screen, and stops
     * at the first pop that returns true.
     */
    fun closeServiceConnectionFlow() {
        val destination = if (router.popBackStack(R.id.roamingFormFragment, true)) {
            return
        } else if (router.popBackStack(R.id.serviceDetailFragment, true)) {
            return
        } else {
            // If neither screen is on the stack, only the top entry is popped, rather than the
            // instructions screen as in InstructionsNavigator.
            router.popBackStack()
            return
        }
    }

    /**
     * It uses RoamingDetailsNavGraphDirections rather than fragment directions, so the action
     * belongs to the details graph as a whole.
     */
    fun openInstructions(code: String) {
        val launcher = InstructionsLauncher(code)
        router.navigate(
            RoamingDetailsNavGraphDirections.toInstructions(launcher)
        )
    }
}

/*
 * Turns each navigation option from the main page into one router call. The when in navigate takes
 * the launcher carried by the option and passes it to a private helper. That helper builds the
 * matching direction from MnpMainFragmentDirections and gives it to router.navigate. The back
 * option carries no launcher and goes to router.navigateUp instead. The class holds nothing but
 * the injected router, so calls can come in any order, and each option leads to exactly one router
 * call.
 */
package kz.zalvafen.eshop.presentation.navigation.mnp

import kz.zalvafen.content.api.presentation.screen.contacts.SupportContactsLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.delivery.api.presentation.screen.city.SelectCityLauncher
import kz.zalvafen.eshop.presentation.screen.mnp.main.MnpMainFragmentDirections
import kz.zalvafen.eshop.presentation.screen.mnp.main.MnpMainPageNavigateOption
import kz.zalvafen.eshop.presentation.screen.mnp.main.order.MobileNumbersOrderDetailsLauncher
import kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue.MobileNumbersCatalogueLauncher
import kz.zalvafen.mnp.api.presentation.screen.info.MnpInfoLauncher
import kz.zalvafen.mnp.api.presentation.screen.porting.PhoneNumberPortingLauncher

class MnpMainPageNavigator(
    private val router: Router,
) {
    /**
     * Options are matched by type, and smart casting lets each branch read the launcher off the
     * matched option, so every helper receives a typed launcher rather than the whole option.
     */
    fun navigate(navigateOption: MnpMainPageNavigateOption) {
        when (navigateOption) {
            is MnpMainPageNavigateOption.NavigationToMnpInfoPage -> onNavigationToMnpInfoPage(navigateOption.launcher)
            // NavigateBack is matched by equality, not with is, so this branch is taken only for
            // that single value; it carries no launcher to unwrap.
            MnpMainPageNavigateOption.NavigateBack -> onNavigateBack()
            is MnpMainPageNavigateOption.NavigationToSelectCityDialog -> onNavigationToSelectCityDialog(navigateOption.launcher)
            is MnpMainPageNavigateOption.NavigateToOrderDetails -> onNavigateToOrderDetails(navigateOption.launcher)
            is MnpMainPageNavigateOption.NavigationToSupportContactsDialog -> onNavigationToSupportContactsDialog(navigateOption.launcher)
            is MnpMainPageNavigateOption.NavigationToMobileNumbersCataloguePage -> onNavigationToMobileNumbersCataloguePage(navigateOption.launcher)
            is MnpMainPageNavigateOption.NavigationToMnpEnterNumber -> onNavigationToMnpEnterPhonePage(navigateOption.launcher)
        }
    }

    /**
     * The launcher is passed unchanged into the direction, so whatever the info page needs must
     * already be inside it.
     */
    private fun onNavigationToMnpInfoPage(launcher: MnpInfoLauncher) {
        val direction =
            MnpMainFragmentDirections.actionMnpMainPageToMnpInfo(launcher)
        router.navigate(direction)
    }

    /**
     * The porting launcher for the enter-number flow is built into a direction from the same
     * MnpMainFragmentDirections as every other route here.
     */
    private fun onNavigationToMnpEnterPhonePage(launcher: PhoneNumberPortingLauncher) {
        val direction = MnpMainFragmentDirections.actionMnpEnterNumberPage(launcher)
        router.navigate(direction)
    }

    /**
     * Although the option is named as a dialog, it goes through router.navigate like the page
     * routes, so the direction decides how it is shown.
     */
    private fun onNavigationToSelectCityDialog(launcher: SelectCityLauncher) {
        val direction =
            MnpMainFragmentDirections.actionMnpMainPageToSelectCityPage(launcher)
        router.navigate(direction)
    }

    private fun onNavigateToOrderDetails(launcher: MobileNumbersOrderDetailsLauncher) {
        val direction =
            MnpMainFragmentDirections.actionMnpMainPageToOrderDetailsPage(launcher)
        router.navigate(direction)
    }

    private fun onNavigationToSupportContactsDialog(launcher: SupportContactsLauncher) {
        val direction =
            MnpMainFragmentDirections.actionMnpMainPageDestinationToSupportContactsPage(launcher)
        router.navigate(direction)
    }

    /**
     * This is an expression body, so it returns whatever navigateUp returns; navigate uses when as
     * a statement and drops that value.
     */
    private fun onNavigateBack() = router.navigateUp()

    private fun onNavigationToMobileNumbersCataloguePage(launcher: MobileNumbersCatalogueLauncher) {
        val direction =
            MnpMainFragmentDirections.actionMnpMainToMobileNumberCataloguePage(launcher)
        router.navigate(direction)
    }
}

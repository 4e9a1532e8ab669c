/*
 * Lists the MNP main page's navigation targets as a sealed class, so a when over them can cover
 * every case. Each option except NavigateBack carries the launcher for its destination. The
 * options are grouped into bottom dialogs, common targets, number porting and the number
 * catalogue.
 */
package kz.zalvafen.eshop.presentation.screen.mnp.main

import kz.zalvafen.content.api.presentation.screen.contacts.SupportContactsLauncher
import kz.zalvafen.delivery.api.presentation.screen.city.SelectCityLauncher
import kz.zalvafen.eshop.presentation.screen.mnp.main.order.MobileNumbersOrderDetailsLauncher
import kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue.MobileNumbersCatalogueLauncher
import kz.zalvafen.mnp.api.presentation.screen.info.MnpInfoLauncher
import kz.zalvafen.mnp.api.presentation.screen.porting.PhoneNumberPortingLauncher

sealed class MnpMainPageNavigateOption {

    // region Bottom dialog fragments
    data class NavigationToSelectCityDialog(
        val launcher: SelectCityLauncher
    ) : MnpMainPageNavigateOption()

    /**
     * Unlike the data classes here, this class and the other plain classes compare by identity,
     * not by launcher value.
     */
    class NavigationToSupportContactsDialog(
        val launcher: SupportContactsLauncher
    ) : MnpMainPageNavigateOption()

    // endregion

    // region Common
    data class NavigateToOrderDetails(
        val launcher: MobileNumbersOrderDetailsLauncher,
    ) : MnpMainPageNavigateOption()

    /**
     * This is a singleton because going back needs no arguments.
     */
    object NavigateBack : MnpMainPageNavigateOption()

    // endregion

    // region MNP
    class NavigationToMnpInfoPage(
        val launcher: MnpInfoLauncher
    ) : MnpMainPageNavigateOption()

    class NavigationToMnpEnterNumber(
        val launcher: PhoneNumberPortingLauncher
    ) : MnpMainPageNavigateOption()
    // endregion

    class NavigationToMobileNumbersCataloguePage(
        val launcher: MobileNumbersCatalogueLauncher
    ) : MnpMainPageNavigateOption()
}

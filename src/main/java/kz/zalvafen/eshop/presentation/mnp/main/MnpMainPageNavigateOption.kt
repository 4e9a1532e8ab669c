/*
 * Lists the navigation targets of the mnp main page as a sealed hierarchy, so a when over it can
 * cover every case. Only two variants carry data, matching the arguments of
 * MnpMainFragmentDirections.
 */
package kz.zalvafen.eshop.presentation.mnp.main

import kz.zalvafen.eshop.presentation.mnp.main.order.model.MobileNumbersOrderDVO

sealed class MnpMainPageNavigateOption {
    object NavigationToMnpInfoPage : MnpMainPageNavigateOption()
    /**
     * NavigateBack has no matching action in MnpMainFragmentDirections.
     */
    object NavigateBack : MnpMainPageNavigateOption()
    data class NavigateToOrderDetails(val mobileNumbersOrderDVO: MobileNumbersOrderDVO) : MnpMainPageNavigateOption()
    data class NavigationToSelectCityDialog(val isSmartPhones: Boolean) : MnpMainPageNavigateOption()
    object NavigationToMobileNumbersCataloguePage : MnpMainPageNavigateOption()
    /**
     * Carries no isShop value, unlike the direction factory it corresponds to.
     */
    object NavigationToSupportContactsDialog : MnpMainPageNavigateOption()
}

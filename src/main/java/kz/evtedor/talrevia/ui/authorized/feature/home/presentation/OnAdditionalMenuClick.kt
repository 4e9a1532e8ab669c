/*
 * Maps each additional-menu action on the home screen to a response: screen effects for account
 * management and logout, an attached-account size check before adding an account, and an analytics
 * event followed by the Wi-Fi router screen.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import kz.talrevia.account.management.api.panel.presentation.model.AdditionMenuActionType

internal suspend fun HomeViewModel.handleAdditionalMenuClick(action: AdditionMenuActionType) {
    when (action) {
        AdditionMenuActionType.ACCOUNT_MANAGEMENT ->
            setEffect(HomeEffect.OpenManageNumbersScreen)

        AdditionMenuActionType.ADD_NEW_ACCOUNT ->
            checkAttachedAccountSizeAndChooseNavigationScreen()

        AdditionMenuActionType.LOGOUT ->
            setEffect(HomeEffect.OpenSignOutConfirmationScreen)

        AdditionMenuActionType.ADD_ROUTER -> {
            externalHomeAnalytics.onAddingWifiRouterItemClick()
            openAddingWifiRouterScreen()
        }
    }
}

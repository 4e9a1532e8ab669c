/*
 * Closed set of card-screen navigation commands; the exhaustive when in CardNavigator must gain a
 * branch for every case added here.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.card

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher

sealed interface CardNavigation {

    data class ToRefillChoosePage(val launcher: ChooseRefillLauncher) : CardNavigation
    /**
     * Carries raw values; CardNavigator wraps them into an AddCardWebViewLauncher.
     */
    data class ToAddCardWebViewPage(val link: String, val requestKey: String) : CardNavigation
    data class ToConfirmDialog(val launcher: ConfirmLauncher): CardNavigation
    data object Back : CardNavigation
}

/*
 * Lists each destination the refill screens can request as one case of a closed hierarchy, so a
 * `when` over it can cover every case. Each case carries only the values its target needs, such as
 * links, request keys, ids, launchers or a listener.
 */
package kz.zalvafen.finance.presentation.navigation.refill

import kz.zalvafen.finance.presentation.auto_refill.existent.RefillMainLauncher
import kz.zalvafen.finance.presentation.confirm.ConfirmationListener
import kz.zalvafen.finance.presentation.model.confirm.ConfirmationData
import kz.zalvafen.finance.presentation.model.refill.CardUi
import kz.zalvafen.finance.presentation.model.refill.RefillUi
import kz.zalvafen.finance.presentation.result.ResultLauncher

sealed class RefillNavigation {
    /**
     * A single shared object, since going back needs no data.
     */
    object Back : RefillNavigation()
    data class ToAddCardWebViewPage(
        val link: String,
        val requestKey: String
    ) : RefillNavigation()

    /**
     * Data-class equality and hashing include the listener, so two otherwise equal dialogs with
     * different listeners are not equal.
     */
    data class ToConfirmDialog(
        val listener: ConfirmationListener,
        val confirmationData: ConfirmationData,
        val fragmentTag: String
    ) : RefillNavigation()

    data class ToMainPage(
        val destinationId: Int
    ) : RefillNavigation()

    data class ToNewRefillContainer(val currentTabPosition: Int, val destinationId: Int) : RefillNavigation()

    data class ToPickCard(
        val cards: List<CardUi>,
        val requestKey: String
    ) : RefillNavigation()

    /**
     * This case and the tariff case below wrap the same `RefillUi` type, so only the chosen case
     * tells the balance editor from the tariff editor.
     */
    data class ToRefillByBalanceEditPage(val refill: RefillUi) : RefillNavigation()

    data class ToRefillByTariffEditPage(val refill: RefillUi) : RefillNavigation()

    data class ToRefillFaqPage(
        val destinationId: Int
    ) : RefillNavigation()

    data class ToRefillMainPage(
        val launcher: RefillMainLauncher
    )
        : RefillNavigation()

    data class ToResultPage(
        val resultLauncher: ResultLauncher
    ) : RefillNavigation()
}

/*
 * Lists the navigation events of the refill screens as a sealed hierarchy, so a when over them can
 * cover every case without an else. The objects carry no data. The classes carry the launcher,
 * models, request key or destination the target needs.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.refill

import kz.zalvafen.mfs.common.presentation.model.card.CardUi
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.phone.SelectPhoneLauncher
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.existent.RefillMainLauncher
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.RefillUi
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.TariffUi
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher

sealed class RefillNavigation {

    data object Back : RefillNavigation()

    data object ToMainPage : RefillNavigation()

    /**
     * These are plain classes, not data classes, so two events with equal fields are not equal and
     * have no generated toString.
     */
    class ToRefillMainPage(
        val launcher: RefillMainLauncher
    ) : RefillNavigation()

    class ToSelectPhonePage(
        val launcher: SelectPhoneLauncher
    ) : RefillNavigation()

    class ToRefillByTariffEditPage(
        val refill: RefillUi,
        val tariffUi: TariffUi
    ) : RefillNavigation()

    class ToRefillByBalanceEditPage(
        val refill: RefillUi,
    ) : RefillNavigation()

    /**
     * requestKey names the result the picked card comes back under, so the listening screen must
     * use the same key.
     */
    class ToPickCard(
        val cards: List<CardUi>,
        val requestKey: String
    ) : RefillNavigation()

    /**
     * As with ToPickCard, the requestKey must match the screen that awaits the added card.
     */
    class ToAddCardWebViewPage(
        val link: String,
        val requestKey: String
    ) : RefillNavigation()

    class ToConfirmDialog(
        val launcher: ConfirmLauncher
    ) : RefillNavigation()

    class ToResultPage(
        val resultLauncher: ResultLauncher
    ) : RefillNavigation()

    data object ToRefillByPlanFlow : RefillNavigation()

    class ToRefillFaqPage(
        val destinationId: Int,
        val inclusive: Boolean
    ) : RefillNavigation()

    /**
     * Has the same fields as ToRefillFaqPage, so handlers tell the two apart only by type.
     */
    class ToNewRefillContainer(
        val destinationId: Int,
        val inclusive: Boolean
    ) : RefillNavigation()
}

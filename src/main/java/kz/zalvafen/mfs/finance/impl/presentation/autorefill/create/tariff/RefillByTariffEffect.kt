/*
 * Declares the one-shot effects the refill-by-tariff screen emits: opening pages, the add-card web
 * view or a confirm dialog, and showing snackbars, each carrying the data that destination needs.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.tariff

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.common.presentation.model.card.CardUi
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.ConnectedPhoneDvo
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher

sealed interface RefillByTariffEffect : DebounceEffect {

    data class OpenAddCardWebViewPage(val link: String) : RefillByTariffEffect

    data class OpenSelectPhonePage(
        val selectedPhone: ConnectedPhoneDvo,
        val connectedPhonesDvo: List<ConnectedPhoneDvo>,
    ) : RefillByTariffEffect

    data class OpenPickCardPage(val cards: List<CardUi>) : RefillByTariffEffect

    data object OpenAddNewCardConfirmDialog : RefillByTariffEffect

    /**
     * A plain class rather than a data class, so two snackbars with identical message and type are
     * still unequal instances.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : RefillByTariffEffect

    data class OpenResultPage(
        val launcher: ResultLauncher
    ) : RefillByTariffEffect
}

/*
 * Lists the user actions that the archive screen reports, including a click that carries the
 * chosen archived tariff.
 */
package kz.talrevia.tariff.impl.presentation.screen.archive

import kz.talrevia.tariff.impl.domain.model.ArchivedTariff

sealed interface ArchiveAction {

    data object OnBackClick : ArchiveAction

    data object OnRefreshPageAfterError : ArchiveAction

    class OnArchivedTariffItemClick(
        val item: ArchivedTariff,
    ) : ArchiveAction
}

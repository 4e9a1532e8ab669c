/*
 * User events the tariff resource screen can send to its handler.
 */
package kz.talrevia.tariff.impl.presentation.screen.resource

import kz.talrevia.tariff.impl.presentation.screen.resource.model.AdditionalOptionUiModel

internal sealed interface MyTariffResourceAction {
    data object OnBackClick : MyTariffResourceAction
    /**
     * This is a plain class rather than a data class, so two clicks on equal items are not equal
     * values.
     */
    class OnAdditionalOptionItemClick(val item: AdditionalOptionUiModel) : MyTariffResourceAction
    data object OnRefreshPageAfterError : MyTariffResourceAction
}

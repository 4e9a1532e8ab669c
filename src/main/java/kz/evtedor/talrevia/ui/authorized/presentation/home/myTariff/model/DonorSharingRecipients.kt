/*
 * Holds recipient data with an optional selected tariff, action and confirm dialog data. Every
 * field has a default, so an instance can be built with no arguments.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffRequestDTO
import kz.evtedor.talrevia.ui.authorized.domain.models.SharedRecipientData

data class DonorSharingRecipients(
    val recipients: List<SharedRecipientData> = listOf(),
    val selectedTariff: ChangeTariffRequestDTO? = null,
    val selectedAction: ActionsDTO? = null,
    val confirmDialogData: UIConfirmDialogData? = null
)

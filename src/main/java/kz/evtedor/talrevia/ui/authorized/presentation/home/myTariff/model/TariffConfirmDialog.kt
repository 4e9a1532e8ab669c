/*
 * Holds the state of a tariff-change confirmation bottom sheet: whether it was confirmed, the
 * chosen tariff request and action, and its texts.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

import kz.talrevia.core.ui.view.bottomSheetDialog.BottomSheetDialogData
import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffRequestDTO

data class TariffConfirmDialog(
    val isConfirmed: Boolean = false,
    val selectedTariff: ChangeTariffRequestDTO? = null,
    val selectedAction: ActionsDTO? = null,
    val confirmDialogData: UIConfirmDialogData? = null
) : BottomSheetDialogData

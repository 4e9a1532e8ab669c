/*
 * Carries the nullable title and subtitle text shown in a confirmation bottom sheet.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

import kz.talrevia.core.ui.view.bottomSheetDialog.BottomSheetDialogData

data class UIConfirmDialogData(
    val confirmationTitle: String?,
    val confirmationSubtitle: String?
) : BottomSheetDialogData

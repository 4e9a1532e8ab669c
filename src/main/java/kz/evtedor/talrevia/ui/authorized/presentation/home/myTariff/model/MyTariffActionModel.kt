/*
 * Holds an optional url and confirmation texts, all null by default. It implements
 * BottomSheetDialogData, so it can be passed where that type is expected.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

import kz.talrevia.core.ui.view.bottomSheetDialog.BottomSheetDialogData

data class MyTariffActionModel(
    val url: String? = null,
    val confirmationTitle: String? = null,
    val confirmationSubtitle: String? = null,
    val confirmationButton: String? = null
): BottomSheetDialogData

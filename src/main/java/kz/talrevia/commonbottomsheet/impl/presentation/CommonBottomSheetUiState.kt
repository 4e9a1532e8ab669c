/*
 * Snapshot the bottom sheet screen renders. A null banner or null buttons means that section is
 * not drawn.
 */
package kz.talrevia.commonbottomsheet.impl.presentation

import kz.talrevia.commonbottomsheet.api.presentation.CommonBottomSheetLauncher
import kz.zalvafen.core.ui.compose.list.ImmutableList

data class CommonBottomSheetUiState(
    val title: String,
    val subtitle: String,
    val banner: String?,
    val buttons: ImmutableList<CommonBottomSheetLauncher.Button>?
)

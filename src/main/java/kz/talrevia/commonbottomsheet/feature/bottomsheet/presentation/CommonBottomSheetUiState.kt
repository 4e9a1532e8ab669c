/*
 * Immutable snapshot of the bottom sheet's title, subtitle, optional banner and buttons.
 */
package kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation

data class CommonBottomSheetUiState(
    val title: String,
    val subtitle: String,
    val banner: String?,
    val buttons: List<CommonBottomSheetLauncher.Button>?,
)

/*
 * Text, button labels and image URL for a bottom sheet; all fields default empty.
 */
package kz.talrevia.core.ui.view.bottomSheetDialog

data class DefaultBottomSheetDataModel(
    val title: String = "",
    val message: String = "",
    val positiveButtonText: String = "",
    val negativeButtonText: String = "",
    val imageUrl: String = "",
) : BottomSheetDialogData

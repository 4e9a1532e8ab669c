/*
 * Marker type with no members, for data passed to bottom sheet dialogs.
 */
package kz.talrevia.core.ui.view.bottomSheetDialog

interface BottomSheetDialogData

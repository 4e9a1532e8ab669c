/*
 * One-off effect for the fragment: a button click carrying a nullable action string.
 */
package kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation

sealed interface CommonBottomSheetEffect {
    class ButtonClicked(val action: String?) : CommonBottomSheetEffect
}

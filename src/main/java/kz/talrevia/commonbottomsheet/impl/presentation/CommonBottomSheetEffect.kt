/*
 * Models the one outgoing event: a clicked button's action, which may be null.
 */
package kz.talrevia.commonbottomsheet.impl.presentation

internal sealed interface CommonBottomSheetEffect {
    class ButtonClicked(val action: String?) : CommonBottomSheetEffect
}

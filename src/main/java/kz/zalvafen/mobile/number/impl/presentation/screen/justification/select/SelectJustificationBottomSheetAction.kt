/*
 * Declares the actions the bottom sheet screen sends: choosing a justification, which carries it,
 * or closing.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.justification.select

import kz.zalvafen.mobile.number.impl.domain.model.Justification

interface SelectJustificationBottomSheetAction {

    class OnJustificationSelected(val justification: Justification) :
        SelectJustificationBottomSheetAction

    object OnClose : SelectJustificationBottomSheetAction
}

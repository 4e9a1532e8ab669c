/*
 * Holds the justifications the sheet lists; the list starts empty until it is filled.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.justification.select

import kz.zalvafen.mobile.number.impl.domain.model.Justification

data class SelectJustificationBottomSheetState(
    val justifications: List<Justification> = emptyList(),
)

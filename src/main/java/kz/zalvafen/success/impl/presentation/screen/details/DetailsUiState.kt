/*
 * Holds the single bottom-sheet model the details screen draws. The default is an empty title with
 * no fields.
 */
package kz.zalvafen.success.impl.presentation.screen.details

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.success.api.presentation.screen.success.model.BottomSheetDvo

internal data class DetailsUiState(
    val bottomSheet: BottomSheetDvo = BottomSheetDvo(
        title = String.empty,
        fields = emptyList(),
    ),
)

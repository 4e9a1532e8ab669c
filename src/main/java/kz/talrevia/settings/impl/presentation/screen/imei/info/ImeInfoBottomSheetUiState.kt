/*
 * Texts of the info sheet. Every field defaults to String.empty, so no arguments are required.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.info

import kz.zalvafen.core.domain.util.ext.empty

data class ImeInfoBottomSheetUiState(
    val title: String = String.empty,
    val subtitle: String = String.empty,
    val button: String = String.empty
)

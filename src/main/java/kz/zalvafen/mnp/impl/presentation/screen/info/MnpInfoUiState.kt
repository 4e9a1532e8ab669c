/*
 * The info screen's image URL, HTML header and HTML description, each defaulting to String.empty.
 */
package kz.zalvafen.mnp.impl.presentation.screen.info

import kz.zalvafen.core.domain.util.ext.empty

internal data class MnpInfoUiState(
    val imageUrl: String = String.empty,
    val header: String = String.empty,
    val description: String = String.empty
)

/*
 * Holds the info screen's state, which is the icon image URL and defaults to String.empty.
 */
package kz.zalvafen.eshop.presentation.mnp.info

import kz.zalvafen.core.domain.util.ext.empty

data class MnpInfoUiState(val imageUrl: String = String.empty)

/*
 * Screen state holding the page URL, which defaults to String.empty.
 */
package kz.zalvafen.eshop.presentation.screen.common

import kz.zalvafen.core.domain.util.ext.empty

data class InfoWebViewUiState (val url: String = String.empty)

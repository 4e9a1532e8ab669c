/*
 * Holds the page url and loading state, starting with an empty url and content shown.
 */
package kz.zalvafen.esign.impl.presentation.screen.vlink

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class VlinkUiState(
  val url: String = String.empty,
  val lceState: LCEState = LCEState.Content,
)

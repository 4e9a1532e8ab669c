/*
 * Holds the connect screen's state: connect defaults to null and lceState defaults to Loading, so
 * TumarConnectUiState() is a loading state with no data.
 */
package kz.talrevia.tumar.impl.presentation.screen.connect

import kz.talrevia.tumar.impl.domain.model.TumarConnect
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal data class TumarConnectUiState(
  val connect: TumarConnect? = null,
  val lceState: LCEState = LCEState.Loading,
)

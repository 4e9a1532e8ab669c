/*
 * Carries a snackbar message and its type as the outcome of adding a blacklist domain.
 */
package kz.talrevia.tumar.impl.presentation.model.blacklist.result

import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

class TumarBlacklistDomainAddResult(
  val message: ResourceText,
  val snackbarType: SnackbarType
)

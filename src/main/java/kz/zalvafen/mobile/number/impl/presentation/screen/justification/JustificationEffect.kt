/*
 * Defines one-off commands the view model emits for JustificationFragment.handleEffect to carry
 * out. Each one shows a snackbar, closes the screen or navigates, and the navigating ones carry
 * the launcher their destination needs.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.justification

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.esign.api.presentation.screen.init.EsignInitLauncher
import kz.zalvafen.mobile.number.impl.presentation.screen.success.UserVerificationSuccessLauncher

internal sealed interface JustificationEffect : DebounceEffect {

  /**
   * The message becomes text through the fragment's resources only when the snackbar is shown.
   */
  class ShowSnackbar(

    val message: ResourceText,

    val snackbarType: SnackbarType,
  ) : JustificationEffect

  data object CloseCurrentScreen: JustificationEffect

  class OpenJustificationOptionDialog(

    val launcher: SelectJustificationLauncher,
  ): JustificationEffect

  class OpenUserVerificationPassedScreen(

    val launcher: UserVerificationSuccessLauncher,
  ): JustificationEffect

  class OpenEsignInitScreen(

    val launcher: EsignInitLauncher,
  ): JustificationEffect
}

/*
 * Enumerates what the connect screen can trigger: opening details, refill or a bottom sheet,
 * showing a snackbar, or going back. Every case is a DebounceEffect, and the cases that carry a
 * launcher match the arguments of TumarConnectFragmentDirections.
 */
package kz.talrevia.tumar.impl.presentation.screen.connect

import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal sealed interface TumarConnectEffect : DebounceEffect {
  public class OpenTumarDetails(val launcher: TumarShowStatisticLauncher) :
      TumarConnectEffect

  /**
   * As a plain class rather than a data class, two ShowSnackbar instances with equal fields still
   * compare unequal.
   */
  public class ShowSnackbar(
    val message: ResourceText,
    val snackbarType: SnackbarType,
  ) : TumarConnectEffect

  public data object BackToPreviousPage : TumarConnectEffect

  public data object OpenRefillBalancePage : TumarConnectEffect

  public class OpenBottomSheet(val launcher: BottomSheetLauncher) : TumarConnectEffect
}

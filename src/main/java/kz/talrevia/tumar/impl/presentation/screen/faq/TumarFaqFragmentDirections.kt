/*
 * Exposes navigation actions for the FAQ screen as factory functions. Each one delegates to the
 * graph-wide TumarNavGraphDirections with the same arguments.
 */
package kz.talrevia.tumar.impl.presentation.screen.faq

import androidx.navigation.NavDirections
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.talrevia.tumar.impl.TumarNavGraphDirections
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher

/**
 * The private constructor means the class is never instantiated. Callers use only the companion
 * functions.
 */
class TumarFaqFragmentDirections private constructor() {
  companion object {
    fun toRefillBalanceScreen(): NavDirections =
      TumarNavGraphDirections.toRefillBalanceScreen()

    fun toTumarDetail(launcher: TumarShowStatisticLauncher): NavDirections =
      TumarNavGraphDirections.toTumarDetail(launcher)

    fun toInsufficientFundsBottomSheet(launcher: BottomSheetLauncher): NavDirections =
      TumarNavGraphDirections.toInsufficientFundsBottomSheet(launcher)
  }
}

/*
 * Gives the connect screen its navigation targets. Each function delegates to the matching
 * TumarNavGraphDirections function and returns its NavDirections unchanged.
 */
package kz.talrevia.tumar.impl.presentation.screen.connect

import androidx.navigation.NavDirections
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.talrevia.tumar.impl.TumarNavGraphDirections
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher

/**
 * The private constructor keeps the class from being instantiated, so callers reach it only
 * through the companion functions.
 */
public class TumarConnectFragmentDirections private constructor() {
  public companion object {
    public fun toRefillBalanceScreen(): NavDirections =
        TumarNavGraphDirections.toRefillBalanceScreen()

    /**
     * The launcher is handed on unchanged as the destination's argument.
     */
    public fun toTumarDetail(launcher: TumarShowStatisticLauncher): NavDirections =
        TumarNavGraphDirections.toTumarDetail(launcher)

    public fun toInsufficientFundsBottomSheet(launcher: BottomSheetLauncher): NavDirections =
        TumarNavGraphDirections.toInsufficientFundsBottomSheet(launcher)
  }
}

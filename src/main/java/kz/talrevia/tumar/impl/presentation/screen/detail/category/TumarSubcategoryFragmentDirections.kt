/*
 * Supplies the subcategory screen's navigation targets by forwarding each call to the matching
 * destination in the shared TumarNavGraphDirections.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail.category

import androidx.navigation.NavDirections
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.talrevia.tumar.impl.TumarNavGraphDirections
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher

/**
 * The private constructor leaves the companion functions as the only way in, and they add no
 * arguments of their own.
 */
class TumarSubcategoryFragmentDirections private constructor() {

    companion object {
        fun toRefillBalanceScreen(): NavDirections = TumarNavGraphDirections.toRefillBalanceScreen()
        fun toTumarDetail(launcher: TumarShowStatisticLauncher): NavDirections =
            TumarNavGraphDirections.toTumarDetail(launcher)

        fun toInsufficientFundsBottomSheet(launcher: BottomSheetLauncher): NavDirections =
            TumarNavGraphDirections.toInsufficientFundsBottomSheet(launcher)
    }
}

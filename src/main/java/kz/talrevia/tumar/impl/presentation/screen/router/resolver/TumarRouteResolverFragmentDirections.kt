/*
 * Gives the route-resolver screen its navigation targets as NavDirections factories.
 * toTumarConnect builds an action from its own action id. The other three delegate to
 * TumarNavGraphDirections, so those actions and their argument handling are defined there.
 */
package kz.talrevia.tumar.impl.presentation.screen.router.resolver

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.talrevia.tumar.impl.R
import kz.talrevia.tumar.impl.TumarNavGraphDirections
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class TumarRouteResolverFragmentDirections private constructor() {
    companion object {
        fun toTumarConnect(): NavDirections {
            return ActionOnlyNavDirections(R.id.toTumarConnect)
        }

        fun toRefillBalanceScreen(): NavDirections {
            return TumarNavGraphDirections.toRefillBalanceScreen()
        }

        /**
         * The launcher is handed on unchanged to the graph-level action.
         */
        fun toTumarDetail(launcher: TumarShowStatisticLauncher): NavDirections {
            return TumarNavGraphDirections.toTumarDetail(launcher)
        }

        fun toInsufficientFundsBottomSheet(launcher: BottomSheetLauncher): NavDirections {
            return TumarNavGraphDirections.toInsufficientFundsBottomSheet(launcher)
        }
    }
}

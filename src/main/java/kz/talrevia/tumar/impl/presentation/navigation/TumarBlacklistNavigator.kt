/*
 * Sends the blacklist screen's navigation requests to its NavController: going up one level, or
 * opening the delete or add bottom sheet with the launcher the caller passes in. Both sheets are
 * reached through actions defined on the blacklist screen, so these calls fit while that screen is
 * the current destination.
 */
package kz.talrevia.tumar.impl.presentation.navigation

import androidx.navigation.NavController
import kz.talrevia.tumar.api.presentation.navigation.TumarBlacklistDomainAddLauncher
import kz.talrevia.tumar.impl.presentation.screen.blacklist.main.TumarBlacklistFragmentDirections
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.extension.safeNavigate

class TumarBlacklistNavigator(
  private val navController: NavController
) {

  fun backToPreviousPage() {
    navController.navigateUp()
  }

  fun deleteDomain(launcher: BottomSheetLauncher) {
    navController.safeNavigate(
      directions = TumarBlacklistFragmentDirections.toDeleteBottomSheet(
        launcher = launcher
      )
    )
  }

  fun addDomain(launcher: TumarBlacklistDomainAddLauncher) {
    navController.safeNavigate(
      directions = TumarBlacklistFragmentDirections.toAddBottomSheet(
        launcher = launcher
      )
    )
  }

}

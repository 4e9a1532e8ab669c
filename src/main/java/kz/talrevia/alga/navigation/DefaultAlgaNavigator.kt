/*
 * Translates each navigate option into a NavController action built from generated directions
 * classes, so screens only name what they want. Every call runs inside runCatching, so an
 * exception from the controller is swallowed and the request does nothing. One example is
 * navigating from a destination that lacks that action.
 */
package kz.talrevia.alga.navigation

import androidx.navigation.NavController
import kz.talrevia.alga.feature.connect.presentation.ConnectFragmentDirections
import kz.talrevia.alga.feature.detail.presentation.DetailFragmentDirections
import kz.talrevia.alga.feature.router.resolver.RouteResolverFragmentDirections

public class DefaultAlgaNavigator(
  private val navController: NavController,
) : AlgaNavigator {
  public override fun navigate(option: AlgaNavigateOption) {
    runCatching {
      // The option interface is open, so any option not matched below falls through to the no-op
      // branch.
      when (option) {
        is AlgaNavigateOption.OpenDetails -> navController.navigate(ConnectFragmentDirections.toAlgaDetailNavGraph())
        is AlgaNavigateOption.OpenTerms -> navController.navigate(
          ConnectFragmentDirections.actionConnectFragmentToTermsFragment(option.launcher)
        )
        is AlgaNavigateOption.OpenCondition -> navController.navigate(
          DetailFragmentDirections.toBrowserFragment(option.launcher)
        )
        // Pops to the parent destination; its Boolean result is dropped.
        AlgaNavigateOption.BackPressed -> navController.navigateUp()
        is AlgaNavigateOption.OpenCommonBottomSheet -> navController.navigate(
          ConnectFragmentDirections.toCommonBottomSheet(option.launcher)
        )

        AlgaNavigateOption.OpenConnect -> navController.navigate(RouteResolverFragmentDirections.toConnectFragment())
        else -> Unit
      }
    }
  }
}

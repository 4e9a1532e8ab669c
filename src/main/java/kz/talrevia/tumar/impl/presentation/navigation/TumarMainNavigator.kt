/*
 * Routes the Tumar feature's screens to their destinations through one NavController. The connect
 * and detail routes use actions from the route-resolver screen, while every other route uses
 * actions from the main Tumar screen, so each call fits the screen that is current when it runs.
 * Most methods pass a caller-built launcher along unchanged; the browser and notification routes
 * build theirs here.
 */
package kz.talrevia.tumar.impl.presentation.navigation

import androidx.navigation.NavController
import kz.talrevia.commonbottomsheet.api.presentation.CommonBottomSheetLauncher
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.talrevia.tumar.api.presentation.navigation.TumarStatisticBannerLauncher
import kz.talrevia.tumar.impl.presentation.screen.behavior.TumarNotificationBottomSheetBehavior
import kz.talrevia.tumar.impl.presentation.screen.detail.TumarFragmentDirections
import kz.talrevia.tumar.impl.presentation.screen.detail.category.TumarSubcategoryLauncher
import kz.talrevia.tumar.impl.presentation.screen.router.resolver.TumarRouteResolverFragmentDirections
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.ui.extension.safeNavigate

/**
 * appConfigProvider is used only by openSystemNotificationAlert; every other method needs the
 * NavController alone.
 */
class TumarMainNavigator(
  private val navController: NavController,
  private val appConfigProvider: AppConfigProvider
) {
  fun openTumarConnectionPage() {
    navController.safeNavigate(
      directions = TumarRouteResolverFragmentDirections.toTumarConnect()
    )
  }

  fun openTumarDetailsPage(launcher: TumarShowStatisticLauncher) {
    navController.safeNavigate(
      directions = TumarRouteResolverFragmentDirections.toTumarDetail(
        launcher = launcher
      )
    )
  }

  fun closeScreen() {
    navController.navigateUp()
  }

  /**
   * Title and url go into a BrowserLauncher in that order, and the browser screen receives only
   * that launcher.
   */
  fun openConditionsPage(title: String, url: String) {
    navController.safeNavigate(
      directions = TumarFragmentDirections.toBrowserFragment(
        launcher = BrowserLauncher(title, url)
      )
    )
  }

  fun openBottomSheet(launcher: CommonBottomSheetLauncher) {
    navController.safeNavigate(
      directions = TumarFragmentDirections.toCommonBottomSheet(launcher)
    )
  }

  fun openStatisticPage(launcher: TumarStatisticBannerLauncher) {
    navController.safeNavigate(
      directions = TumarFragmentDirections.toTumarStatisticFragment(launcher)
    )
  }

  fun openFaqPage() {
    navController.safeNavigate(
      directions = TumarFragmentDirections.toTumarFaqFragment()
    )
  }

  fun openSubcategoryPage(launcher: TumarSubcategoryLauncher) {
    navController.safeNavigate(
      directions = TumarFragmentDirections.toTumarSubcategoryFragment(launcher)
    )
  }

  /**
   * The launcher is built anew on each call, with a TumarNotificationBottomSheetBehavior that gets
   * the application id read from appConfigProvider at call time.
   */
  fun openSystemNotificationAlert() {
    navController.safeNavigate(
      directions = TumarFragmentDirections.toBottomSheetFragment(
        launcher = BottomSheetLauncher(
          TumarNotificationBottomSheetBehavior(appConfigProvider.applicationId)
        )
      )
    )
  }

  /**
   * Opens the insufficient-funds sheet; the caller supplies its behaviour through the launcher.
   */
  fun openRefillBottomSheet(launcher: BottomSheetLauncher) {
    navController.safeNavigate(
      directions = TumarFragmentDirections.toInsufficientFundsBottomSheet(
        launcher = launcher
      )
    )
  }

  fun openBlackListPage() {
    navController.safeNavigate(
      directions = TumarFragmentDirections.toBlacklistFragment()
    )
  }
}

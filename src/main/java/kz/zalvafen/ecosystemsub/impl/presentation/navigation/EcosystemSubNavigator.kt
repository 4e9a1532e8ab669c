/*
 * Gives the subscription feature's screens a single object for moving between destinations and
 * returning results, built on Router and NavigationResultManager. Forward moves pass Safe Args
 * directions to router.navigate. Most directions come from the main subscription fragment, and the
 * three payment moves come from the replenish balance fragment. Back moves call navigateUp first
 * and then send a result under a string key, which the receiving screen must listen on with the
 * same key.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.navigation

import android.content.Intent
import android.net.Uri

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher
import kz.zalvafen.ecosystemsub.impl.presentation.screens.connection.YandexConnectionLauncher
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.EcosystemSubFragmentDirections
import kz.zalvafen.ecosystemsub.impl.presentation.screens.replenish.ReplenishBalanceFragmentDirections
import kz.zalvafen.ecosystemsub.impl.presentation.screens.service.details.SubServiceDetailsLauncher
import kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info.SubServiceInfoLauncher
import kz.zalvafen.ecosystemsub.impl.presentation.screens.settings.SubscriptionSettingsLauncher
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.refill.api.presentation.autorefill.resolver.RefillRouteResolverLauncher
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher

internal class EcosystemSubNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager
) {
    fun navigateBack() {
        router.navigateUp()
    }

    /**
     * Sends the data-less UnplugSubscriptionNavigationResult object, so the receiver learns only
     * that an unplug happened. The key is the constant declared at the end of this file.
     */
    fun navigateBackAfterUnpluggingSubscription() {
        router.navigateUp()
        navigationResultManager.sendResult(
            result = UnplugSubscriptionNavigationResult,
            key = UNPLUG_SUBSCRIPTION_RESULT_KEY
        )
    }

    /**
     * The action string is wrapped in EcosystemSubNavigationResult. The key is a literal that
     * appears only here, so a listener must repeat exactly the same text.
     */
    fun navigateBackWithResult(action: String) {
        router.navigateUp()
        navigationResultManager.sendResult(
            result = EcosystemSubNavigationResult(buttonAction = action),
            key = "ECOSYSTEM_BOTTOM_SHEET_NAVIGATION_RESULT_KEY"
        )
    }

    fun navigateToServiceInfoScreen(launcher: SubServiceInfoLauncher) {
        router.navigate(
            EcosystemSubFragmentDirections.toServiceInfoFragment(launcher)
        )
    }

    fun navigateToYandexConnectionScreen(yandexConnectionLauncher: YandexConnectionLauncher) {
        router.navigate(
            EcosystemSubFragmentDirections.toYandexConnectionFragment(yandexConnectionLauncher)
        )
    }

    fun navigateToServiceDetailsScreen(launcher: SubServiceDetailsLauncher) {
        router.navigate(
            EcosystemSubFragmentDirections.toServiceDetailsFragment(launcher)
        )
    }

    fun navigateToEcosystemBottomSheetScreen(launcher: BottomSheetLauncher) {
        router.navigate(
            EcosystemSubFragmentDirections.toBottomSheetFragment(launcher)
        )
    }

    fun navigateToCustomReplenishBalanceFragment() {
        router.navigate(
            EcosystemSubFragmentDirections.toReplenishBalanceFragment()
        )
    }

    /**
     * This move and the two after it use ReplenishBalanceFragmentDirections. They resolve against
     * the replenish balance screen's actions, not those of the main subscription screen.
     */
    fun navigateToMfsRefillBalanceScreen(launcher: RefillBalanceLauncher) {
        router.navigate(
            ReplenishBalanceFragmentDirections.toRefillBalanceFragment(launcher)
        )
    }

    fun navigateToAutoRefillBalanceScreen(launcher: RefillRouteResolverLauncher) {
        router.navigate(
            ReplenishBalanceFragmentDirections.toAutoRefillFragment(launcher)
        )
    }

    fun navigateToTrustPaymentScreen(launcher: TrustPaymentLauncher) {
        router.navigate(
            ReplenishBalanceFragmentDirections.toTrustPaymentFragment(launcher)
        )
    }

    fun navigateToSettingsScreen(launcher: SubscriptionSettingsLauncher) {
        router.navigate(
            EcosystemSubFragmentDirections.toSettingsFragment(launcher)
        )
    }

    /**
     * Leaves the navigation graph and starts an activity with an ACTION_VIEW intent for the parsed
     * link. Which app handles it depends on the system's intent resolution.
     */
    fun openDeeplink(link: String) {
        router.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
        )
    }

    /**
     * EcosystemSubDeeplinkNavigator also calls this, after it has switched the bottom tab.
     */
    fun navigateToEcosystemSubscriptionScreen(launcher: EcosystemSubLauncher) {
        router.navigate(
            EcosystemSubFragmentDirections.toEcosystemSubscription(launcher)
        )
    }

    fun navigateToQuizScreen() {
        router.navigate(
            EcosystemSubFragmentDirections.toQuizFragment()
        )
    }

    fun navigateToLoyaltyScreen() {
        router.navigate(
            EcosystemSubFragmentDirections.toLoyaltyFragment()
        )
    }
}

/**
 * Sender and listener of the unplug result must both use this value.
 */
internal const val UNPLUG_SUBSCRIPTION_RESULT_KEY = "UNPLUG_SUBSCRIPTION_RESULT_KEY"

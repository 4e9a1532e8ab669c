/*
 * Turns each MainPageNavigation request into a generated action from
 * MainPageContainerFragmentDirections and hands it to the injected NavController through
 * safeNavigate. navigate is the only public entry point, and it dispatches by subtype to one
 * private helper per destination. List arguments are converted to arrays for the generated
 * actions. The two refill routes each get a launcher carrying the main page container's id.
 */
package kz.zalvafen.finance.presentation.navigation.main.operations

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.finance.R
import kz.zalvafen.finance.presentation.auto_refill.route_resolver.RefillRouteResolverLauncher
import kz.zalvafen.finance.presentation.main.MainPageContainerFragmentDirections
import kz.zalvafen.finance.presentation.ad.banner.BannerLauncher
import kz.zalvafen.finance.presentation.refill.balance.RefillBalanceLauncher

class MainPageNavigator(
    private val navController: NavController,
) {
    /**
     * Argument-less objects are matched by equality and data classes with is, so the data-class
     * branches can read their fields through the smart cast.
     */
    fun navigate(navigation: MainPageNavigation) {
        when (navigation) {
            is MainPageNavigation.ToWebView -> toWebView(navigation.link)
            MainPageNavigation.ToFavouriteListPage -> toFavouriteListPage()
            is MainPageNavigation.ToPaymentListPage -> toPaymentListPage(navigation)
            is MainPageNavigation.ToPaymentPage -> toPaymentPage(navigation)
            is MainPageNavigation.ToPhoneTransferPage -> toPhoneTransferPage(navigation)
            MainPageNavigation.ToRefillRouteResolverPage -> toRefillRouteResolverPage()
            MainPageNavigation.ToScanQrPage -> toScanQrPage()
            is MainPageNavigation.ToSimToCardPage -> toSimToCardPage()
            MainPageNavigation.ToRefillBalancePage -> toRefillBalancePage()
            is MainPageNavigation.ToBannerPage -> toBannerPage(navigation.bannerLauncher)
        }
    }

    private fun toFavouriteListPage() {
        val action = MainPageContainerFragmentDirections.toFavoriteListFragment()
        navController.safeNavigate(action)
    }

    private fun toPaymentPage(navigation: MainPageNavigation.ToPaymentPage) {
        val action = MainPageContainerFragmentDirections.toMfsPaymentFragment(
            navigation.paymentServiceUi,
            navigation.paymentFieldsUi?.toTypedArray()
        )
        navController.safeNavigate(action)
    }

    /**
     * The title is always passed, while code and the operations array may each be null, the array
     * following the same null-preserving conversion as toPaymentPage.
     */
    private fun toPaymentListPage(args: MainPageNavigation.ToPaymentListPage) {
        val action = MainPageContainerFragmentDirections.toPaymentListFragment(
            args.title,
            args.code,
            args.financeOperations?.toTypedArray(),
        )
        navController.safeNavigate(action)
    }

    private fun toPhoneTransferPage(navigation: MainPageNavigation.ToPhoneTransferPage) {
        val action = MainPageContainerFragmentDirections.toPhoneTransferFragment(
            navigation.transferDetails
        )
        navController.safeNavigate(action)
    }

    private fun toRefillRouteResolverPage() {
        // The launcher's navId is the main page container destination, the same id that
        // toRefillBalancePage passes for the balance refill.
        val dir = MainPageContainerFragmentDirections.toRefillRouteResolverFragment(
            RefillRouteResolverLauncher(
                navId = R.id.mainPageContainerFragment,
            )
        )
        navController.safeNavigate(dir)
    }

    private fun toScanQrPage() {
        val action = MainPageContainerFragmentDirections.toScanQrFragment()
        navController.safeNavigate(action)
    }

    private fun toSimToCardPage() {
        val action = MainPageContainerFragmentDirections.toSimToCardFragment()
        navController.safeNavigate(action)
    }

    private fun toWebView(link: String) {
        val action = MainPageContainerFragmentDirections.toMfsPaymentWebViewFragment(link)
        navController.safeNavigate(action)
    }

    private fun toRefillBalancePage() {
        // Builds a RefillBalanceLauncher with the main page container's id, mirroring
        // toRefillRouteResolverPage.
        val action = MainPageContainerFragmentDirections.toRefillBalanceFragment(
            RefillBalanceLauncher(
                navId = R.id.mainPageContainerFragment,
            )
        )
        navController.safeNavigate(action)
    }

    private fun toBannerPage(launcher: BannerLauncher) {
        // The BannerLauncher from the request is forwarded unchanged as the banner screen's
        // argument.
        val action = MainPageContainerFragmentDirections.toBannerFragment(
            launcher
        )
        navController.safeNavigate(action)
    }
}

/*
 * Turns the qazyna feature's navigation requests into calls on Router, the bottom tab flow or
 * PromocodeNavigator. The class keeps no state beyond those three collaborators. Most methods wrap
 * a launcher or plain argument into a directions action and pass it to router.navigate. The three
 * bottom-sheet openers each build a BottomSheetLauncher with their own behavior and share
 * openBottomSheet's single graph-level action. Card and status routes use the study theme screen's
 * actions, and backToThemes returns to that screen; promo, offer, service, game and quiz routes
 * use the main screen's actions.
 */
package kz.talrevia.qazyna.impl.presentation.navigation

import kz.talrevia.qazyna.impl.QazynaNavGraphDirections
import kz.talrevia.qazyna.impl.R
import kz.talrevia.qazyna.impl.domain.model.QazynaContent
import kz.talrevia.qazyna.impl.presentation.navigation.promocode.PromocodeNavigator
import kz.talrevia.qazyna.impl.presentation.screen.main.MainFragmentDirections
import kz.talrevia.qazyna.impl.presentation.screen.study.banner.StudyBannerBehavior
import kz.talrevia.qazyna.impl.presentation.screen.study.cards.CardsLauncher
import kz.talrevia.qazyna.impl.presentation.screen.study.end.error.EndErrorBottomSheetBehavior
import kz.talrevia.qazyna.impl.presentation.screen.study.end.ingame.EndInGameBottomSheetBehavior
import kz.talrevia.qazyna.impl.presentation.screen.study.status.StatusLauncher
import kz.talrevia.qazyna.impl.presentation.screen.study.theme.StudyThemeFragmentDirections
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.tabs.TalreviaMainTab
import kz.zalvafen.core.ui.tabs.BottomNavigationTabFlow
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent
import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher
import kz.zalvafen.gamecenter.api.presentation.screen.browser.GameCenterBrowserLauncher
import kz.zalvafen.gamification.asyq.api.presentation.screen.options.AsyqOptionsLauncher
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.PromoCodeLauncher
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.list.PromoCodesLauncher
import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher

/**
 * Fixed id that openEcosystemSubscription passes as EcosystemSubLauncher.subscriptionId, so every
 * call opens the same subscription.
 */
private const val ECOSYSTEM_SUB_ID = "418075"

internal class QazynaNavigator(
    private val router: Router,
    private val bottomNavigationTabFlow: BottomNavigationTabFlow,
    private val promocodeNavigator: PromocodeNavigator
) {

    fun closeScreen() {
        router.navigateUp()
    }

    /**
     * Changes the selected bottom tab to HOME through the tab flow instead of navigating with the
     * router.
     */
    fun openMainTab() {
        bottomNavigationTabFlow.selectBottomNavigationTab(TalreviaMainTab.HOME)
    }

    /**
     * Single entry point for bottom sheets: the launcher's behavior decides what the sheet shows,
     * while every sheet shares this one action, so adding a sheet needs only a new behavior.
     */
    fun openBottomSheet(launcher: BottomSheetLauncher) {
        router.navigate(QazynaNavGraphDirections.toBottomSheet(launcher))
    }

    /**
     * Maps the onboarding content onto the banner sheet: bannerUrl becomes the image, header the
     * title and description the subtitle.
     */
    fun openStudyBanner(onboarding: QazynaContent.Onboarding) {
        openBottomSheet(
            BottomSheetLauncher(
                behavior = StudyBannerBehavior(
                    imageUrl = onboarding.bannerUrl,
                    title = onboarding.header,
                    subTitle = onboarding.description
                )
            )
        )
    }

    fun openStudySection() {
        router.navigate(QazynaNavGraphDirections.toStudyTheme())
    }

    /**
     * Routes through an action declared for the study theme screen, as openStatus does.
     */
    fun openStudyCard(launcher: CardsLauncher) {
        router.navigate(StudyThemeFragmentDirections.toCards(launcher = launcher))
    }

    /**
     * themeAlias reaches the sheet only inside its behavior; the launcher carries no other
     * argument.
     */
    fun openEndInGameStudy(themeAlias: String) {
        openBottomSheet(
            BottomSheetLauncher(
                behavior = EndInGameBottomSheetBehavior(themeAlias = themeAlias)
            )
        )
    }

    fun openEndErrorStudy() {
        openBottomSheet(
            BottomSheetLauncher(
                behavior = EndErrorBottomSheetBehavior()
            )
        )
    }

    /**
     * inclusive = false keeps the study theme destination itself and removes only the destinations
     * above it, such as cards or status opened from it.
     */
    fun backToThemes() {
        router.popBackStack(R.id.studyThemeFragment, inclusive = false)
    }

    fun openStatus(launcher: StatusLauncher) {
        router.navigate(StudyThemeFragmentDirections.toStatus(launcher = launcher))
    }

    fun openPromoCodes(launcher: PromoCodesLauncher) {
        router.navigate(MainFragmentDirections.toPromoCodes(launcher))
    }

    fun openPromoCode(launcher: PromoCodeLauncher) {
        router.navigate(MainFragmentDirections.toPromoCode(launcher))
    }

    fun openOfferDetail(launcher: DetailsLauncher) {
        router.navigate(MainFragmentDirections.toOfferDetail(launcher = launcher))
    }

    fun openOffersHistory() {
        router.navigate(MainFragmentDirections.toOffersHistory())
    }

    fun openAsyqOptions(launcher: AsyqOptionsLauncher) {
        router.navigate(MainFragmentDirections.toAsyqOptionsScreen(launcher))
    }

    fun openTv() {
        router.navigate(MainFragmentDirections.toTvInfoScreen())
    }

    /**
     * Leaves the navigation graph and starts an activity built from the url by
     * getExternalBrowserIntent.
     */
    fun openExternalBrowser(url: String) {
        router.startActivity(getExternalBrowserIntent(url))
    }

    fun openQinoList() {
        router.navigate(MainFragmentDirections.toQinoList())
    }

    /**
     * Delegates to PromocodeNavigator so the enter-promocode route sits next to that flow's result
     * and offer-detail routes.
     */
    fun openEnterPromocode() {
        promocodeNavigator.openEnterPromocode()
    }

    fun openEcosystemSubscription() {
        router.navigate(
            MainFragmentDirections.toEcosystemSubFragment(
                launcher = EcosystemSubLauncher(
                    subscriptionId = ECOSYSTEM_SUB_ID
                )
            )
        )
    }

    fun openServiceDetail(launcher: ServiceDetailLauncher) {
        router.navigate(MainFragmentDirections.toServiceDetail(launcher))
    }

    fun openServices(launcher: ServiceCatalogLauncher) {
        router.navigate(MainFragmentDirections.toServiceCatalog(launcher))
    }

    fun openGameCenterBrowserScreen() {
        router.navigate(MainFragmentDirections.toGameCenterBrowserFragment())
    }

    /**
     * Uses the same action as openGameCenterBrowserScreen but supplies a GameCenterBrowserLauncher
     * holding the given url; the call above passes no launcher.
     */
    fun openAiGameBrowserScreen(url: String) {
        router.navigate(
            MainFragmentDirections.toGameCenterBrowserFragment(
                GameCenterBrowserLauncher(
                    url = url
                )
            )
        )
    }

    fun openQuiz() {
        router.navigate(MainFragmentDirections.toQuiz())
    }
}

/*
 * Lists the one-off outcomes the main screen's logic can ask the UI to carry out: showing a
 * snackbar, opening a URL in a browser, or moving to another tab, section or feature screen. Every
 * case is a DebounceEffect through the sealed interface. Cases that open another feature's screen
 * carry a launcher object from that feature's API, while destinations that need no arguments are
 * plain objects.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import kz.talrevia.qazyna.impl.domain.model.QazynaContent
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.gamification.asyq.api.presentation.screen.options.AsyqOptionsLauncher
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.PromoCodeLauncher
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.list.PromoCodesLauncher
import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher

internal sealed interface MainEffect : DebounceEffect {
    /**
     * This is a plain class, not a data class, so two snackbar effects with equal fields still
     * compare unequal by reference.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : MainEffect

    class OpenExternalBrowser(val url: String) : MainEffect
    /**
     * Kept apart from OpenExternalBrowser so AI-game links can be handled differently, even though
     * both carry only a URL string.
     */
    class OpenAiGameBrowser(val url: String) : MainEffect
    object OpenGameCenterBrowser : MainEffect
    data object OpenMainTab : MainEffect
    data object OpenStudySection : MainEffect
    object OpenQinoList : MainEffect
    class OpenStudyBanner(val onboarding: QazynaContent.Onboarding) : MainEffect
    object OpenTv : MainEffect
    object OpenQuiz : MainEffect
    /**
     * The sender builds the launcher; this effect only carries it to whoever performs the
     * navigation.
     */
    class OpenServiceDetail(val launcher: ServiceDetailLauncher) : MainEffect
    class OpenAllServicesScreen(val launcher: ServiceCatalogLauncher) : MainEffect
    class OpenAsyqOptionsScreen(val launcher: AsyqOptionsLauncher) : MainEffect
    object OpenEnterPromocode : MainEffect
    class OpenPromoCode(val launcher: PromoCodeLauncher) : MainEffect
    object OpenOffersHistory : MainEffect
    object OpenEcosystemSubscription : MainEffect
    class OpenOfferDetail(val launcher: DetailsLauncher) : MainEffect
    class OpenPromoCodes(val launcher: PromoCodesLauncher) : MainEffect
}

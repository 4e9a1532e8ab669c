/*
 * Lists every user and lifecycle event the main screen can send, as one sealed type so a handler
 * can match them exhaustively with when. Cases with a payload carry the clicked item or a flag,
 * while the rest are singletons.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import kz.talrevia.qazyna.impl.domain.model.Qino
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.gamecenter.api.domain.model.AiGamesBlock
import kz.zalvafen.gamification.offers.api.domain.model.OfferItem
import kz.zalvafen.gamification.offers.api.domain.model.Vas
import kz.zalvafen.gamification.offers.api.domain.model.gameBanner.OptionBanner

internal sealed interface MainAction {
    object OnScreenStarted : MainAction
    /**
     * isPullToRefresh separates a pull gesture from a tapped refresh control, so one action covers
     * both triggers.
     */
    class OnRefreshClicked(val isPullToRefresh: Boolean) : MainAction
    class OnLCEButtonClicked(val button: LCEState.Status.Button) : MainAction
    data object OnGoStudySectionClicked : MainAction
    data object OnGoEventsSectionClicked : MainAction
    data object OnStudyClicked : MainAction
    class OnQinoClicked(val item: Qino.Banner) : MainAction
    data object OnMoreQinoClicked : MainAction
    class OnAiGameClicked(val game: AiGamesBlock.Game) : MainAction
    object OnGameBannerClicked : MainAction
    class OnBannerItemClicked(val item: OptionBanner) : MainAction
    /**
     * Besides the offer itself, carries a toolbar title and whether the offer is personal, both
     * supplied by the sender at click time.
     */
    class OnOfferItemClicked(val item: OfferItem, val toolbarTitle: String, val isPersonal: Boolean) :
        MainAction
    class OnPromocodeClicked(val eventCode: String) : MainAction
    data object OnOffersHistoryClicked : MainAction
    class OnVasItemClicked(val item: Vas) : MainAction
}

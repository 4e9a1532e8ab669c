/*
 * Lists the user events the TV info screen can send through its onAction callback. Classes carry a
 * payload, such as a link, a TvButtonDvo, a television code with its link, or a navigation result.
 * Objects stand for events that need no data.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info

import kz.zalvafen.fmc.tv.impl.domain.model.Television
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvButtonDvo

sealed interface TvInfoAction {
    class OnChannelLinkClick(val link: String) : TvInfoAction
    class OnAdvertisementImageClick(val link: String) : TvInfoAction
    class OnMainButtonClick(val tvButtonDvo: TvButtonDvo) : TvInfoAction
    class OnSubscriptionManagementLinkClick(val link: String) : TvInfoAction
    /**
     * result is typed Any, so any handler has to check its runtime type before using it.
     */
    class OnNavigationResult(val result: Any) : TvInfoAction
    class OnTelevisionBlockAllLinkClick(val code: Television.Code, val link: String) : TvInfoAction
    class OnBackIconColorChange(val isLight: Boolean) : TvInfoAction

    object OnChannelsScroll : TvInfoAction
    object OnCinemaScroll : TvInfoAction
    object OnBackClick : TvInfoAction
    object OnReloadPage : TvInfoAction
}

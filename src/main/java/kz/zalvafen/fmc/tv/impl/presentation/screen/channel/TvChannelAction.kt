/*
 * Defines the inputs the channel screen reports; only OnMainButtonClicked carries data, a URL
 * string.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.channel

sealed interface TvChannelAction {

    object OnBackButtonClicked : TvChannelAction

    object OnActionButtonClicked : TvChannelAction

    class OnMainButtonClicked(val url: String) : TvChannelAction
}

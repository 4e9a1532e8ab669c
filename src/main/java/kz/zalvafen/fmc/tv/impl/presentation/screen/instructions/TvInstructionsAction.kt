/*
 * User inputs the instructions screen can raise; both link actions carry their target link as a
 * string.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.instructions

sealed interface TvInstructionsAction {
    object OnBackClick : TvInstructionsAction
    object OnReloadPage : TvInstructionsAction
    class OnLinkClick(val link: String) : TvInstructionsAction
    class OnPlatformMarketLinkClick(val link: String) : TvInstructionsAction
}

/*
 * One-off commands of the main delete-account screen: open the confirm dialog, go to the
 * unauthorized zone, or close the screen. Each one is a DebounceEffect.
 */
package kz.talrevia.settings.impl.presentation.screen.delete.account.main

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface DeleteAccountEffect : DebounceEffect {

    data object OpenConfirmDialog : DeleteAccountEffect

    data object OpenUnauthorizedZone : DeleteAccountEffect

    data object CloseScreen : DeleteAccountEffect

}

/*
 * One-off my-ringtone screen effects, typed as DebounceEffect; the only one closes the screen.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.my

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface MyRingtoneEffect : DebounceEffect {

    data object CloseScreen : MyRingtoneEffect
}

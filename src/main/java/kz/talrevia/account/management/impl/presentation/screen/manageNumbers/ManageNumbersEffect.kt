/*
 * One-shot effects the manage-numbers screen emits: close it, or open linked or control numbers,
 * all typed as DebounceEffect.
 */
package kz.talrevia.account.management.impl.presentation.screen.manageNumbers

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface ManageNumbersEffect : DebounceEffect {
    object CloseScreen : ManageNumbersEffect

    object OpenLinkedNumbers : ManageNumbersEffect

    object OpenControlNumbers : ManageNumbersEffect
}

package kz.zalvafen.core.ui.compose.mvi

/**
 * Marks an effect that must not be carried out twice in a row: a repeat of an equal effect that
 * comes right after it (a double tap on a button that navigates) is dropped by observeEffect.
 */
interface DebounceEffect

package kz.talrevia.resource.transfer.impl.presentation.screen.conditions

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

/**
 * Эффекты экрана условий перевода ресурсов
 *
 * @see [ResourceTransferConditionsUiState]
 */
internal sealed interface ResourceTransferConditionsEffect : DebounceEffect {
    /**
     * Carries no data, so every emission is the same instance.
     */
    data object OpenPreviousScreen : ResourceTransferConditionsEffect
}

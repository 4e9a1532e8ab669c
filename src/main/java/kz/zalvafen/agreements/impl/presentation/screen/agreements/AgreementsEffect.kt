package kz.zalvafen.agreements.impl.presentation.screen.agreements

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface AgreementsEffect : DebounceEffect {

    /**
     * Нажатие на кнопку
     * @param action действие кнопки
     */
    class ButtonClicked(
        val action: String,
    ) : AgreementsEffect

    /**
     * Passed back to the fragment, which forwards it to the launcher's behavior.
     */
    object CancelButtonClicked : AgreementsEffect
}

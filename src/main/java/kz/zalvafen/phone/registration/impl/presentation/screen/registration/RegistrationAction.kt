package kz.zalvafen.phone.registration.impl.presentation.screen.registration

/**
 * OnInterceptionNavigationResult carries Any, so the type of its result is not checked at compile
 * time.
 */
sealed interface RegistrationAction {

    /**
     * Action, заполняемый при получении результата от других фичей
     */
    data class OnInterceptionNavigationResult(
        val result: Any,
    ) : RegistrationAction

    /**
     * Нажатие на тип клиента
     *
     * @property type Тип документа
     */
    data class OnTypeClicked(
        val type: String,
    ) : RegistrationAction

    /**
     * Нажатие кнопки "Обновить"
     */
    data object OnRefreshClicked : RegistrationAction

    data object OnBackClicked : RegistrationAction
}

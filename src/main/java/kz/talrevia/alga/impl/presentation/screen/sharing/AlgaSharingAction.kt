package kz.talrevia.alga.impl.presentation.screen.sharing

/**
 * User actions on the diagram sharing screen. None of them carries a payload, so each one is a
 * data object.
 */
internal sealed interface AlgaSharingAction {

    /**
     * Обработать нажатие на кнопку "Назад".
     */
    data object OnBackClick : AlgaSharingAction

    /**
     * Обработать повторную загрузку страницы после ошибки.
     */
    data object OnRefreshPageAfterError : AlgaSharingAction

    /**
     * Обработать нажатие на кнопку "Поделиться диаграммой".
     */
    data object OnSharingButtonClick : AlgaSharingAction
}

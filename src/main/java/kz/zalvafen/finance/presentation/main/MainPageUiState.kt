package kz.zalvafen.finance.presentation.main

import kz.zalvafen.core.domain.util.ext.empty

/**
 * Представляет состояние пользовательского интерфейса главной страницы.
 *
 * @property cardId Уникальный идентификатор карты.
 * @property phone Номер телефона пользователя.
 * @property balance Баланс карты.
 * @property cardMask Маска номера карты.
 * @property cardIconUrl URL иконки карты.
 * @property isBalanceCardMaskVisible Флаг видимости баланса и номера карты.
 * @property isOpenCardWidgetVisible Флаг видимости виджета "Открыть карту".
 */
data class MainPageUiState(
    val cardId: String = String.empty,
    val phone: String = String.empty,
    val balance: String = String.empty,
    val cardMask: String = String.empty,
    val cardIconUrl: String = String.empty,
    val isBalanceCardMaskVisible: Boolean = false,
    val isOpenCardWidgetVisible: Boolean = false
)

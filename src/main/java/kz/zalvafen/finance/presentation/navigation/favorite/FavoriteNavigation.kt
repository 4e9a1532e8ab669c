package kz.zalvafen.finance.presentation.navigation.favorite

import kz.zalvafen.finance.presentation.confirm.ConfirmationListener
import kz.zalvafen.finance.presentation.model.confirm.FavoriteConfirmationData
import kz.zalvafen.finance.presentation.model.payment.regular.MfsFieldDataUi
import kz.zalvafen.finance.presentation.model.payment.regular.PaymentServiceUi
import kz.zalvafen.finance.presentation.model.transfer.phone.TransferDetailsUi

/**
 * Назначение:
 *     1. Навигация для избранное
 *     2. Навигация в все экраны
 */
sealed class FavoriteNavigation {

    /**
     * Назначение:
     *     1. Выйти из избранное
     */
    object ExitFromFavorites : FavoriteNavigation()

    /**
     * Назначение:
     *     1. Экран перевода телефона
     */
    data class ToTransferPage(val details: TransferDetailsUi) : FavoriteNavigation()

    /**
     * Назначение:
     *     1. Экран оплаты услуги
     */
    data class ToPaymentPage(val fields: List<MfsFieldDataUi>, val service: PaymentServiceUi) : FavoriteNavigation()

    /**
     * Назначение:
     *     1. Диалог подтверждения
     */
    data class ToConfirmDialog(
        val listener: ConfirmationListener,
        val confirmationData: FavoriteConfirmationData,
        val fragmentTag: String
    ) : FavoriteNavigation()

}

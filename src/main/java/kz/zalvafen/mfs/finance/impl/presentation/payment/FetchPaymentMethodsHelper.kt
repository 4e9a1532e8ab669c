/*
 * Builds the list of payment methods for one service code: the phone balance first, then any saved
 * cards. The balance and the cards are requested at the same time inside one coroutine scope, and
 * the list is filled only after each result is awaited. A balance failure ends the whole call,
 * while a card failure only leaves the cards out.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.mfs.common.domain.repository.CardRepository
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentMethodType
import kz.zalvafen.mfs.finance.impl.domain.repository.PaymentRepository
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.regular.PaymentMethod

internal class FetchPaymentMethodsHelper(
    private val paymentRepository: PaymentRepository,
    private val cardRepository: CardRepository,
    private val resourceManager: ResourceManager,
) {

    suspend operator fun invoke(
        serviceCode: String,
    ): List<PaymentMethod> = coroutineScope {
        // If getBalance throws, coroutineScope cancels the card request and rethrows, so the
        // caller gets no list.
        val balanceDeferred = async { paymentRepository.getBalance() }
        // A failure to load cards is not fatal: the balance entry is still returned.
        val cardsDeferred = async { runCatching { cardRepository.getCards(serviceCode = serviceCode) } }

        mutableListOf<PaymentMethod>().also { paymentMethodList ->
            val balance = balanceDeferred.await()
            paymentMethodList.add(
                PaymentMethod(
                    value = balance.value,
                    label = balance.title,
                    type = PaymentMethodType.PHONE_BALANCE,
                ),
            )
            cardsDeferred.await().onSuccess { cards ->
                if (cards.cardPaymentAvailable) {
                    cards.cardList.map { card ->
                        PaymentMethod(
                            value = "•••• " + card.cardMask.takeLast(n = 4),
                            label = resourceManager.getString(R.string.mfs_card),
                            type = PaymentMethodType.CARD,
                            imageLink = card.imageLink,
                            cardId = card.id,
                        )
                    }.also { paymentMethodList.addAll(it) }
                }
            }
        }
    }
}

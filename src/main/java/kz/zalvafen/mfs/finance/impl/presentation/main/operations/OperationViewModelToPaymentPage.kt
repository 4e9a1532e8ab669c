/*
 * Builds the navigation target for the payment page from a saved favorite and its payment details.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.operations

import kz.zalvafen.mfs.finance.api.presentation.model.payment.regular.PaymentServiceDvo
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.Favorite
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.PaymentDetails
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceNavigation

/**
 * The service object pairs the service code with the favorite's title rather than a service name,
 * and each field goes through the field mapper in list order.
 */
internal fun OperationViewModel.toPaymentPage(
    paymentDetails: PaymentDetails,
    favorite: Favorite,
): FinanceNavigation.ToPaymentPage = FinanceNavigation.ToPaymentPage(
    PaymentServiceDvo(paymentDetails.service.code, favorite.title),
    paymentDetails.fields.map(mfsFieldDataUiMapper::map),
)

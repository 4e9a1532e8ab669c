/*
 * Fetches payment methods into the view model, capturing any failure in a Result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

internal suspend fun ParkingViewModel.loadPaymentMethodsResult() = runCatching {
    fetchPaymentMethods()
}

/*
 * Loads the trust payment from its repository, capturing failures in a Result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

internal suspend fun ParkingViewModel.loadTrustPaymentResult() = runCatching {
    trustPaymentRepository.getPayment()
}

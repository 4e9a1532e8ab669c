package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * Returns normally for every error, so nothing reaches the caller, not even cancellation.
 */
internal suspend fun ParkingViewModel.calculateFeeErrorHandler(e: Throwable) {
    // The error is ignored; only the coroutine's active state is read.
    coroutineContext.isActive
}

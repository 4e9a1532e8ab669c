package kz.talrevia.resource.transfer.impl.presentation.screen.main

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits the remaining seconds from totalSeconds down to 0, one value per second.
internal fun countdownFlow(totalSeconds: Long): Flow<Long> = flow {
    var secondsLeft: Long = totalSeconds
    // Loops while secondsLeft >= 0, so 0 is emitted too. For example, totalSeconds 3 emits 3, 2,
    // 1, 0, and a negative total emits nothing.
    while (-1L < secondsLeft) {
        emit(secondsLeft)
        delay(ONE_SEC)
        secondsLeft -= 1
    }
}

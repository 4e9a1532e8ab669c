/*
 * Logs the given throwable at Timber's error level; the collector receives no value.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class PullToRefreshErrorLogger {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        Timber.e(e)
    }
}

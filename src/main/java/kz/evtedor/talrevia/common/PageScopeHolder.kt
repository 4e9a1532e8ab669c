/*
 * Adds an infix helper that collects a flow into a collector inside the page's lifecycle scope.
 */
package kz.evtedor.talrevia.common

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

interface PageScopeHolder {
    val pageScope: LifecycleCoroutineScope

    infix fun <T> Flow<T>.collectInScope(collector: FlowCollector<T>) : Job {
        // Collection suspends while the lifecycle is below STARTED, and cancelling the returned
        // Job stops it.
        return pageScope.launchWhenStarted {
            collector.emitAll(this@collectInScope)
        }
    } }

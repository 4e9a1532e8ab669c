/*
 * Watches the repository's tech window and tells the UI to navigate to it when the window is
 * enabled. Each check first restarts the repository's retry delay in its own job on the injected
 * dispatcher. It then reads the window in a separate coroutine and emits on navigateTechWindowFlow
 * only when enable is true; a null window counts as disabled. Subscribing turns every repository
 * timer effect into a forced fetch check. All jobs run in the injected scope, so cancelling that
 * scope stops them.
 */
package kz.zalvafen.techwindow.impl.presentation.contoller

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.techwindow.api.domain.repository.TechWindowRepository
import kz.zalvafen.techwindow.api.presentation.controller.TechWindowController

class TechWindowControllerDelegate(
    private val techWindowRepository: TechWindowRepository,
    private val coroutineScope: CoroutineScope,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : TechWindowController {

    /**
     * With no replay and no buffer, emit suspends until current collectors take the value, and the
     * value is lost if nothing is collecting at that moment.
     */
    private val _navigateTechWindowFlow = MutableSharedFlow<Unit>()
    override val navigateTechWindowFlow: SharedFlow<Unit> = _navigateTechWindowFlow.asSharedFlow()

    /**
     * The pending retry delay. Each check replaces it, so a controller keeps one retry chain however
     * often it is checked or ticked, also by another controller's tick.
     */
    private var retryDelayJob: Job? = null

    override fun checkTechWindowStatus(shouldFetch: Boolean) {
        startRetryDelayIfNotExpired()
        coroutineScope.launchSafe(
            block = {
                val window = techWindowRepository.getTechWindow(shouldFetch)
                if (window?.enable == true) {
                    _navigateTechWindowFlow.emit(Unit)
                }
            }
        )
    }

    override fun subscribeToTechWindowStatus() {
        // Each call starts another collector, so calling this twice makes every tick run two
        // checks.
        techWindowRepository.getTechWindowTimerEffect()
            .onEach { checkTechWindowStatus(shouldFetch = true) }
            .launchIn(coroutineScope)
    }

    private fun startRetryDelayIfNotExpired() {
        retryDelayJob?.cancel()
        retryDelayJob = coroutineScope.launchSafe(
            context = coroutineDispatcher,
            block = { techWindowRepository.startRetryDelayIfNotExpired() },
        )
    }
}

/*
 * Produces an endless cold flow of scene ticks: after a first 10 ms wait it emits 10f about every
 * 10 ms until the collector is cancelled.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.time

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** @see AsyqTimeController */
class AsyqTimeControllerDelegate : AsyqTimeController {

    override fun observeSceneTime(): Flow<Float> =
        flow {
            delay(10L)
            while (true) {
                emit(10f)
                delay(10L)
            }
        }
}

/*
 * Declares the playback contract the collapsed player relies on: a suspending start from a URL,
 * transport controls, seeking by seconds or by percent, duration formatting, and streams for
 * progress, duration and playing state.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.player.collapsed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

public interface PlayerController {

    public val progressInSec: Int

    public suspend fun start(url: String)
    public fun release()
    public fun play()
    public fun pause()
    public fun stop()
    public fun updateProgress(progressInPercent: Float)
    public fun togglePlayPause()
    public fun seekTo(progressInSec: Int)

    public fun formatDuration(durationInSec: Int): String

    public fun observeProgressInPercent(): StateFlow<Float>
    public fun observeProgressInSec(): Flow<Int>
    public fun observeDurationInSec(): StateFlow<Int>
    public fun observeIsPlaying(): StateFlow<Boolean>
}

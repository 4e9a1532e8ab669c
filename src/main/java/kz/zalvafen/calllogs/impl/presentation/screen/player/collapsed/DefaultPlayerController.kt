/*
 * Wraps an Android MediaPlayer that plays one URL at a time and publishes its state as flows.
 * start clears the old values and then prepares and starts the source on the IO dispatcher. The
 * prepared listener fills in the duration. A coroutine in the injected scope polls the player once
 * a second to refresh the playing flag and the percent progress. release frees the player and
 * cancels the scope, so it must be the last call.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.player.collapsed

import android.media.MediaPlayer
import java.time.LocalTime
import kotlin.math.abs
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.util.ext.toString
import kz.zalvafen.core.ui.extension.launchSafe
import timber.log.Timber

/**
 * Divisor and multiplier for converting between the player's milliseconds and the whole seconds
 * used here.
 */
private const val ONE_MILLISECONDS = 1000

class DefaultPlayerController(
    private val scope: CoroutineScope,
) : PlayerController {

    private val mediaPlayer = MediaPlayer()

    private val progressInPercent = MutableStateFlow(0f)

    /**
     * Seconds are derived from the percent, not from the player. For example, 0.5 with a
     * 120-second duration emits 60. The duration is read only when a percent value arrives.
     */
    private val progressInSecFlow = progressInPercent.map { (it * durationInSec.value).toInt() }

    private val durationInSec = MutableStateFlow(0)

    private val isPlaying = MutableStateFlow(false)

    override fun observeProgressInPercent(): StateFlow<Float> = progressInPercent

    override fun observeProgressInSec(): Flow<Int> = progressInSecFlow

    override fun observeDurationInSec(): StateFlow<Int> = durationInSec

    override fun observeIsPlaying(): StateFlow<Boolean> = isPlaying

    init {
        mediaPlayer.setOnPreparedListener { mediaPlayer ->
            durationInSec.value = mediaPlayer.duration / ONE_MILLISECONDS
        }
        mediaPlayer.setOnCompletionListener {
            isPlaying.value = false
        }
        // Polls the player state and progress once a second
        scope.launchSafe(onError = { Timber.e(it) }) {
            // Runs until the scope is cancelled in release.
            while (true) {
                isPlaying.value = mediaPlayer.isPlaying
                progressInPercent.value = calculateProgressInPercent(progressInSec, durationInSec.value)
                delay(1.seconds)
            }
        }
    }

    override fun release() {
        mediaPlayer.release()
        // This cancels the caller's scope, which also stops any other coroutines running in it.
        scope.cancel()
    }

    override suspend fun start(url: String) {
        try {
            // Cleared first so observers never see the previous track's values while the new one
            // prepares.
            durationInSec.value = 0
            progressInPercent.value = 0f
            withContext(Dispatchers.IO) {
                mediaPlayer.setDataSource(url)
                // prepare blocks until the source is ready, which is why this runs on IO.
                mediaPlayer.prepare()
                mediaPlayer.start()
                isPlaying.value = true
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            isPlaying.value = false
        }
    }

    override fun stop() {
        try {
            mediaPlayer.stop()
            // reset returns the player to idle, so start can set a new data source afterwards.
            mediaPlayer.reset()
        } catch (t: Throwable) {
            Timber.e(t)
        }
        isPlaying.value = false
    }

    override fun play() {
        try {
            mediaPlayer.start()
            isPlaying.value = true
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    override fun pause() {
        try {
            mediaPlayer.pause()
            isPlaying.value = false
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    override fun seekTo(progressInSec: Int) {
        try {
            mediaPlayer.seekTo(progressInSec * ONE_MILLISECONDS)
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    override fun togglePlayPause() {
        if (isPlaying.value) {
            pause()
        } else {
            play()
        }
    }

    override val progressInSec: Int get() = mediaPlayer.currentPosition / ONE_MILLISECONDS

    override fun formatDuration(durationInSec: Int): String {
        // ofSecondOfDay accepts only 0 to 86399. For example, 3725 gives 01:02:05 and takes the
        // hour pattern, while 125 formats as 02:05.
        val time = LocalTime.ofSecondOfDay(durationInSec.toLong())
        val pattern = if (time.hour > 0) "HH:mm:ss" else "mm:ss"
        return time.toString(pattern)
    }

    override fun updateProgress(progressInPercent: Float) {
        // For example, 0.25 of a 200-second track seeks to 50 s.
        seekTo((progressInPercent * durationInSec.value).toInt())
    }

    private fun calculateProgressInPercent(progressInSec: Int, durationInSec: Int): Float =
        runCatching { (progressInSec.toFloat() / durationInSec).takeIf { abs(it) <= Float.MAX_VALUE } ?: 0f }
            .getOrDefault(0f)

}

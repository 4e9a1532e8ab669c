/*
 * Drives one Android MediaPlayer through a playlist of ringtones and exposes its state as flows
 * for the player screen. start resets the player, stores the playlist, recomputes the next and
 * previous flags, then prepares and plays the ringtone's URL on the IO dispatcher. The next and
 * previous calls find the current ringtone by id and call start again with a copy of the playlist.
 * A loop on the injected scope polls the player once per second for the playing state and
 * progress, while the prepared listener sets the duration. release frees the player and cancels
 * the injected scope.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.player

import android.media.MediaPlayer
import java.time.LocalTime
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.util.ext.toString
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.ringtone.impl.domain.model.Ringtone
import timber.log.Timber

internal class RingtonePlayerController(
    private val applicationScope: CoroutineScope,
) {

    private val mediaPlayer = MediaPlayer()

    private val progressInPercent = MutableStateFlow(0f)
    /**
     * This re-emits only when the fraction changes and reads the duration at that moment, so a
     * duration change alone emits nothing: 0.5 of a 180 s duration gives 90.
     */
    private val progressInSec = progressInPercent.map {
        (it * durationInSec.value.toFloat()).toInt()
    }
    private val durationInSec = MutableStateFlow(0)
    private val isPlaying = MutableStateFlow(false)

    private val _currentPlayingRingtone = MutableStateFlow<Ringtone?>(null)
    val currentPlayingRingtone: StateFlow<Ringtone?> = _currentPlayingRingtone.asStateFlow()

    private val currentRingtonesPlaylist: CopyOnWriteArrayList<Ringtone> = CopyOnWriteArrayList()

    private val hasNextRingtone = MutableStateFlow(false)
    private val hasPreviousRingtone = MutableStateFlow(false)

    private var hasInitialized = false

    init {
        // The duration comes in milliseconds and integer division drops the remainder: 125400 ms
        // becomes 125 s.
        mediaPlayer.setOnPreparedListener { player ->
            durationInSec.update { player.duration / MILLIS_IN_SECOND }
        }

        mediaPlayer.setOnCompletionListener {
            isPlaying.update { false }
        }

        // Polls the player once per second to keep the playing state and progress in sync
        applicationScope.launchSafe(
            block = {
                while (true) {
                    isPlaying.update { mediaPlayer.isPlaying }
                    // While the duration is still zero, the division guard turns the result into
                    // 0.
                    progressInPercent.update { calculateProgressInPercent(getProgressInSec(), durationInSec.value) }
                    delay(1.seconds)
                }
            },
            onError = { Timber.e(it) }
        )
    }

    fun initPlayer() {
        hasInitialized = true
    }

    fun hasInitialized(): Boolean = hasInitialized

    fun observeProgressInPercent(): StateFlow<Float> = progressInPercent

    fun observeProgressInSec(): Flow<Int> = progressInSec

    fun observeDurationInSec(): StateFlow<Int> = durationInSec

    fun observeIsPlaying(): StateFlow<Boolean> = isPlaying

    fun observeHasNextRingtone(): StateFlow<Boolean> = hasNextRingtone

    fun observeHasPreviousRingtone(): StateFlow<Boolean> = hasPreviousRingtone

    fun release() {
        mediaPlayer.release()
        // This cancels the injected scope itself, which stops the polling loop and any other work
        // launched on that scope.
        applicationScope.cancel()
    }

    /**
     * The default argument is the live list that this method clears, which is why it is copied
     * first. Failures are logged and leave the playing flag false rather than being thrown to the
     * caller.
     */
    suspend fun start(ringtone: Ringtone, ringtonesPlaylist: List<Ringtone> = currentRingtonesPlaylist) =
        runCatching {
            // Resetting returns the player to its idle state, which setDataSource needs. The
            // zeroed duration and progress keep the previous ringtone's values from showing.
            mediaPlayer.stop()
            mediaPlayer.reset()
            durationInSec.update { 0 }
            progressInPercent.update { 0f }

            // Copied before clearing, since the default playlist is the one being cleared
            val playlist = ringtonesPlaylist.toList()
            currentRingtonesPlaylist.clear()

            withContext(Dispatchers.IO) {
                // This must happen before the playlist position is computed, because that step
                // looks up the playlist by the current ringtone's id.
                _currentPlayingRingtone.update { ringtone }
                currentRingtonesPlaylist.addAll(playlist)

                setupRingtonePlaylistPosition()

                mediaPlayer.setDataSource(ringtone.melodyUrl)
                mediaPlayer.prepare()

                mediaPlayer.start()
                isPlaying.update { true }
            }
        }.getOrElse {
            Timber.e(it)
            isPlaying.update { false }
        }

    suspend fun startPlayingNextRingtone() {
        // If the current ringtone is not in the playlist, nothing happens. Otherwise indexOf gives
        // the first equal element. In a 3-item playlist, index 2 has no next ringtone.
        val currentPlayingRingtone = currentRingtonesPlaylist.find {
            _currentPlayingRingtone.value?.id == it.id
        } ?: return

        val indexOfCurrentRingtone = currentRingtonesPlaylist.indexOf(currentPlayingRingtone)

        if (indexOfCurrentRingtone < currentRingtonesPlaylist.size - 1) {
            val nextRingtone = currentRingtonesPlaylist[indexOfCurrentRingtone + 1]
            // A copy is passed because start clears the live list before refilling it.
            start(nextRingtone, currentRingtonesPlaylist.toList())
        }
    }

    suspend fun startPlayingPreviousRingtone() {
        val currentPlayingRingtone = currentRingtonesPlaylist.find {
            _currentPlayingRingtone.value?.id == it.id
        } ?: return

        val indexOfCurrentRingtone = currentRingtonesPlaylist.indexOf(currentPlayingRingtone)

        if (indexOfCurrentRingtone > 0) {
            val previousRingtone =
                currentRingtonesPlaylist[indexOfCurrentRingtone - 1]

            start(previousRingtone, currentRingtonesPlaylist.toList())
        }
    }

    /**
     * The player is reset to idle here, and the playing flag is cleared even if stopping failed.
     */
    fun stop() {
        runCatching {
            mediaPlayer.stop()
            mediaPlayer.reset()
        }.getOrElse {
            Timber.e(it)
        }
        isPlaying.update { false }
    }

    fun play() {
        runCatching {
            mediaPlayer.start()
            isPlaying.update { true }
        }.getOrElse {
            Timber.e(it)
        }
    }

    fun pause() {
        runCatching {
            mediaPlayer.pause()
            isPlaying.update { false }
        }.getOrElse {
            Timber.e(it)
        }
    }

    fun seekTo(progressInSec: Int) {
        runCatching {
            mediaPlayer.seekTo(progressInSec * MILLIS_IN_SECOND)
        }.getOrElse {
            Timber.e(it)
        }
    }

    fun togglePlayPause() {
        // This relies on the last polled or set state, so it can be up to a second behind the
        // player.
        when (isPlaying.value) {
            true -> pause()
            false -> play()
        }
    }

    fun getProgressInSec(): Int = mediaPlayer.currentPosition / MILLIS_IN_SECOND

    fun formatDuration(durationInSec: Int): String {
        // 3725 s gives 01:02:05 with the hour pattern, and 125 s gives 02:05. Values of 86400 or
        // more throw, since LocalTime only covers one day.
        val duration = LocalTime.ofSecondOfDay(durationInSec.toLong())
        val pattern = if (duration.hour > 0) "HH:mm:ss" else "mm:ss"
        return duration.toString(pattern = pattern)
    }

    fun updateProgress(progressInPercent: Float) {
        // This is in seconds: 0.25 of a 200 s duration seeks to 50 s.
        val seekPositionInSec = progressInPercent * durationInSec.value.toFloat()
        seekTo(seekPositionInSec.toInt())
    }

    private fun calculateProgressInPercent(progressInSec: Int, durationInSec: Int): Float {
        val result = progressInSec.toFloat() / durationInSec.toFloat()
        // Dividing by a zero duration gives NaN or Infinity, and either is reported as 0.
        return if (result.isFinite()) result else 0f
    }

    private fun setupRingtonePlaylistPosition() {
        val playingRingtonePosition = currentRingtonesPlaylist.find { _currentPlayingRingtone.value?.id == it.id }

        if (playingRingtonePosition == null) {
            hasNextRingtone.update { false }
            hasPreviousRingtone.update { false }
            return
        }

        val positionInPlaylist = currentRingtonesPlaylist.indexOf(playingRingtonePosition)

        // In a 4-item playlist, position 3 equals lastIndex, so there is no next ringtone, while
        // position 0 has no previous one.
        hasNextRingtone.update { positionInPlaylist < currentRingtonesPlaylist.lastIndex }
        hasPreviousRingtone.update { positionInPlaylist > 0 }
    }
}

private const val MILLIS_IN_SECOND = 1000

/*
 * Drives the expanded ringtone player screen: it loads a ringtone page, forwards next and previous
 * taps to the shared player controller, and turns the primary button into a service check followed
 * by setting the ringtone or opening a connect screen. UI actions enter through action(), and
 * results leave as state updates or one-off effects through the delegated ChannelScreenController.
 * Most work runs in viewModelScope.launchSafe coroutines. The primary button flow depends on
 * getData() having filled ringtonePrimaryButton first.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.player.expanded

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.ringtone.api.presentation.analytics.RingtoneAnalytics
import kz.zalvafen.ringtone.impl.domain.model.RingtoneStatus
import kz.zalvafen.ringtone.impl.domain.repository.RingtonesRepository
import kz.zalvafen.ringtone.impl.presentation.mapper.RingtonePrimaryButtonDvoMapper
import kz.zalvafen.ringtone.impl.presentation.screen.artist.RingtoneArtistLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.player.RingtonePlayerController
import kz.zalvafen.ringtone.impl.presentation.screen.plug.PlugRingtoneLauncher

/**
 * Matched against RingtoneStatus.connectionStatus; any other status value makes
 * checkRingtoneStatus take neither branch.
 */
private const val CONNECTED = "connected"

private const val DISCONNECTED = "disconnected"

internal class ExpandedPlayerViewModel(
    private val launcher: ExpandedPlayerLauncher,
    private val ringtonesRepository: RingtonesRepository,
    private val ringtonePrimaryButtonDvoMapper: RingtonePrimaryButtonDvoMapper,
    private val playerController: RingtonePlayerController,
    private val ringtoneAnalytics: RingtoneAnalytics
) : ViewModel(), ScreenController<ExpandedPlayerAction, ExpandedPlayerUiState, ExpandedPlayerEffect> by ChannelScreenController(
    ExpandedPlayerUiState()
) {

    /**
     * The page is requested once per ViewModel instance, as soon as it is created.
     */
    init {
        getData()
    }

    override fun action(action: ExpandedPlayerAction) {
        when (action) {
            is ExpandedPlayerAction.OnCloseScreen -> setEffectSafely(ExpandedPlayerEffect.CloseScreen)
            is ExpandedPlayerAction.OnNextRingtoneClicked -> startNextRingtone()
            is ExpandedPlayerAction.OnPreviousRingtoneClicked -> startPreviousRingtone()
            is ExpandedPlayerAction.OnArtistClicked -> onArtistClicked(action.artistId)
            is ExpandedPlayerAction.OnServicePrimaryButtonClicked -> onServicePrimaryButtonClicked()
        }
    }

    /**
     * Loads the page for the launcher's action and derives the primary button from its widgets;
     * copy() keeps any other state fields unchanged.
     */
    private fun getData() = viewModelScope.launchSafe {
        val page = ringtonesRepository.getRingtonesPage(launcher.action)
        val primaryButton = ringtonePrimaryButtonDvoMapper.map(page.widgets)
        setState(
            uiState.value.copy(
                page = page,
                ringtonePrimaryButton = primaryButton
            )
        )
    }

    private fun onArtistClicked(artistId: String) {
        val rootId = launcher.rootDestinationId
        val currentState = uiState.value
        // Takes the link of the first "linkText" block inside the first "ringtonePlayer" widget;
        // if the page isn't loaded or either match is missing, the action becomes an empty string.
        val linkTextBlock = currentState.page?.widgets
            ?.firstOrNull { it.type == "ringtonePlayer" }
            ?.blocks
            ?.firstOrNull { it.type == "linkText" }
        val linkText = linkTextBlock?.link ?: ""
        // From here on, this local launcher shadows the constructor's launcher, which is why the
        // root id was read beforehand.
        val launcher = RingtoneArtistLauncher(
            rootDestinationId = rootId,
            action = linkText,
            artistId = artistId
        )
        setEffectSafely(ExpandedPlayerEffect.OpenArtistScreen(launcher))
    }

    private fun startNextRingtone() = viewModelScope.launchSafe {
        playerController.startPlayingNextRingtone()
    }

    private fun startPreviousRingtone() = viewModelScope.launchSafe {
        playerController.startPlayingPreviousRingtone()
    }

    private fun onServicePrimaryButtonClicked() {
        viewModelScope.launchSafe {
            val primaryButton = uiState.value.ringtonePrimaryButton
            // Taps before the page has loaded (button still null), or on a button whose action is
            // anything other than "checkService", do nothing.
            if (primaryButton != null && primaryButton.action == "checkService") {
                val serviceName = primaryButton.service
                val status = ringtonesRepository.getRingtoneServiceStatus(serviceName)
                checkRingtoneStatus(serviceName, status)
            }
        }
    }

    private fun checkRingtoneStatus(serviceName: String, ringtoneStatus: RingtoneStatus) {
        // The install click is logged for every status returned, before branching, even when
        // neither branch matches.
        ringtoneAnalytics.ringtoneInstallMelodyClicked()
        when (ringtoneStatus.connectionStatus) {
            CONNECTED -> {
                setRingtone(serviceName)
            }

            DISCONNECTED -> {
                setEffectSafely(
                    ExpandedPlayerEffect.OpenPlugRingtoneScreen(
                        PlugRingtoneLauncher(
                            rootDestinationId = launcher.rootDestinationId,
                            destinationIdAfterBalanceRefilling = launcher.destinationIdAfterBalanceRefilling,
                            link = ringtoneStatus.link,
                            service = serviceName
                        )
                    )
                )
            }
        }
    }

    private fun setRingtone(serviceName: String) {
        // With nothing currently playing, the tap ends here and no effect is sent.
        val currentPlayingRingtone = playerController.currentPlayingRingtone.value ?: return
        viewModelScope.launchSafe {
            // The id must parse as a Long: "123" becomes 123 and proceeds, while "abc" gives null
            // and the request is skipped silently.
            val ringtoneId = currentPlayingRingtone.id.toLongOrNull()
            if (ringtoneId != null) {
                val data =
                    ringtonesRepository.setRingtone(serviceName, ringtoneId)
                setEffectSafely(
                    ExpandedPlayerEffect.OpenRootScreen(
                        launcher.rootDestinationId,
                        data.firstOrNull()?.title.orEmpty(),
                    )
                )
            }
        }
    }
}

/*
 * Backs the artist ringtone screen. On creation and on refresh it loads a repository page, moving
 * the LCE state from Loading to Content, or to Error on failure. It then publishes a paged list of
 * the artist's ringtones, a header title and an empty state, both taken from the page's widgets.
 * Actions come in through action() and become state copies or effects on the delegated
 * ChannelScreenController. Ringtone clicks use the shared player controller to choose between
 * starting playback and opening the expanded player sheet.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.artist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.utils.ext.paging.pagingPager
import kz.zalvafen.ringtone.impl.R
import kz.zalvafen.ringtone.api.presentation.analytics.RingtoneAnalytics
import kz.zalvafen.ringtone.impl.domain.model.Ringtone
import kz.zalvafen.ringtone.impl.domain.repository.RingtonesRepository
import kz.zalvafen.ringtone.impl.presentation.screen.player.RingtonePlayerController
import kz.zalvafen.ringtone.impl.presentation.screen.player.expanded.ExpandedPlayerLauncher

/**
 * State and effects live in the delegated controller, seeded with a default RingtoneArtistUiState;
 * every update here copies uiState.value rather than mutating it.
 */
internal class RingtoneArtistViewModel(
    private val launcher: RingtoneArtistLauncher,
    private val ringtonesRepository: RingtonesRepository,
    private val playerController: RingtonePlayerController,
    private val ringtoneAnalytics: RingtoneAnalytics,
) : ViewModel(), ScreenController<
    RingtoneArtistAction,
    RingtoneArtistUiState,
    RingtoneArtistEffect,
    > by ChannelScreenController(RingtoneArtistUiState()) {

    init {
        // Loading starts at construction, so the first render already has a request in flight.
        getData()
    }

    override fun action(action: RingtoneArtistAction) {
        when (action) {
            is RingtoneArtistAction.OnRefreshClicked -> {
                getData()
            }
            is RingtoneArtistAction.OnCloseScreenClicked -> {
                setEffectSafely(RingtoneArtistEffect.CloseScreen)
            }
            is RingtoneArtistAction.OnRingtoneClicked -> {
                onRingtoneClicked(action.ringtone, action.ringtonePlaylist)
            }
            is RingtoneArtistAction.OnMiniPlayerClicked ->
                openRingtoneBottomSheet()
        }
    }

    /**
     * Refresh reuses this path, so a retry after an error replaces the whole state, including a
     * new pager.
     */
    private fun getData() {
        viewModelScope.launchSafe(
            onError = { error ->
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Error(error)
                    )
                )
            },
        ) {
            // Loading is set inside the guarded block, so a retry after an error shows progress
            // again before the request.
            setState(
                uiState.value.copy(
                    lceState = LCEState.Loading
                )
            )
            // This request is keyed by launcher.action and only supplies widgets; the ringtone
            // list itself comes from the pager, keyed by artistId.
            val page = ringtonesRepository.getRingtonesPage(
                action = launcher.action
            )
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    ringtones = viewModelScope.pagingPager {
                        // The pager passes the page to load as it and is tied to viewModelScope,
                        // so paging stops when the ViewModel is cleared.
                        ringtonesRepository.getRingtonesByArtist(
                            artistId = launcher.artistId,
                            page = it
                        )
                    },
                    paginationEmptyState = (page.widgets.firstOrNull { it.type == "emptyState" })?.let { widget ->
                        LCEState.Status(
                            title = ResourceText.String(widget.title.orEmpty()),
                            description = ResourceText.String(widget.description.orEmpty()),
                            image = ResourceImage.Url(widget.imgUrl.orEmpty())
                        )
                    } ?: LCEState.Error(Throwable("Empty state not found")),
                    headerTitle = (page.widgets.firstOrNull { it.type == "header" })?.title ?: ""
                )
            )
        }
    }

    private fun openRingtoneBottomSheet() {
        // After a balance refill the sheet returns to this screen's fragment id, not to the root
        // destination.
        setEffectSafely(
            RingtoneArtistEffect.OpenRingtoneBottomSheet(
                ExpandedPlayerLauncher(
                    rootDestinationId = launcher.rootDestinationId,
                    destinationIdAfterBalanceRefilling =
                    R.id.ringtoneArtistFragment,
                    action = launcher.action
                )
            )
        )
    }

    private fun onRingtoneClicked(ringtone: Ringtone, ringtonePlaylist: List<Ringtone>) {
        viewModelScope.launchSafe {
            // Logged on every click, before the player state is checked.
            ringtoneAnalytics.ringtoneMelodyClicked()
            // Nothing playing: start this ringtone with the playlist and open the sheet.
            if (playerController.currentPlayingRingtone.value == null) {
                playerController.start(
                    ringtone = ringtone,
                    ringtonesPlaylist = ringtonePlaylist
                )
                openRingtoneBottomSheet()
            } else {
                // Same id already playing: only open the sheet, with no restart. A different
                // ringtone: start it and leave the sheet closed.
                if (playerController.currentPlayingRingtone.value?.id == ringtone.id)
                    openRingtoneBottomSheet()
                else playerController.start(
                    ringtone = ringtone,
                    ringtonesPlaylist = ringtonePlaylist
                )
            }
        }
    }
}

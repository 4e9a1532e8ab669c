/*
 * Drives the ringtone list screen. It loads a page description from the repository and turns its
 * widgets into a header title, genre chips and an empty-state status. It also exposes a paged
 * ringtone stream that follows the selected chip. Actions arrive through action and then either
 * update state, start playback on the player controller, or send one-off effects such as closing
 * the screen or opening the expanded player or the menu. The player and the Koin scope are
 * released on clear only when the player was not yet set up when this view model was built.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.utils.ext.paging.pagingPager
import kz.zalvafen.page.api.domain.model.Page
import kz.zalvafen.ringtone.api.presentation.analytics.RingtoneAnalytics
import kz.zalvafen.ringtone.api.presentation.screen.list.RingtoneListLauncher
import kz.zalvafen.ringtone.impl.R
import kz.zalvafen.ringtone.impl.domain.model.Ringtone
import kz.zalvafen.ringtone.impl.domain.repository.RingtonesRepository
import kz.zalvafen.ringtone.impl.presentation.model.ChipDvo
import kz.zalvafen.ringtone.impl.presentation.screen.main.RingtonesViewModel
import kz.zalvafen.ringtone.impl.presentation.screen.menu.RingtoneMenuLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.player.RingtonePlayerController
import kz.zalvafen.ringtone.impl.presentation.screen.player.expanded.ExpandedPlayerLauncher
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * uiState and its starting value, a default RingtoneListUiState, come from the delegated
 * ChannelScreenController, and every state change below copies the current uiState value.
 */
internal class RingtoneListViewModel(
    private val launcher: RingtoneListLauncher,
    private val ringtonesRepository: RingtonesRepository,
    private val playerController: RingtonePlayerController,
    private val ringtoneAnalytics: RingtoneAnalytics,
) : ViewModel(), ScreenController<RingtoneListAction, RingtoneListUiState, RingtoneListEffect> by ChannelScreenController(
    RingtoneListUiState()
), KoinScopeComponent {

    /**
     * The scope id and qualifier are fixed to RingtonesViewModel, so an existing scope under that
     * id is reused instead of a new one being made per instance.
     */
    override val scope: Scope = getKoin().getOrCreateScope(
        RingtonesViewModel::class.java.name,
        TypeQualifier(RingtonesViewModel::class),
    )

    // The scope is owned here only when the player has not been set up by a parent screen
    private val isParentScope = !playerController.hasInitialized()

    /**
     * Loading starts at construction, so the screen shows Loading without waiting for any action.
     */
    init {
        getRingtoneListPage()
    }

    /**
     * Each emission of uiState is reduced to the selected chip id, and flatMapLatest drops the
     * previous pager whenever a new id arrives, so only the latest genre keeps paging.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val ringtonePaging: Flow<PagingData<Ringtone>> = uiState
        .map { it.selectedChip?.chipId }
        .flatMapLatest { genreId ->
            viewModelScope.pagingPager {
                // A null chip, meaning none selected or no filter bar in the page, falls back to
                // the launcher's genreId and then to an empty string; it is the page key passed by
                // pagingPager.
                ringtonesRepository.getRingtonesByGenres(
                    genreId ?: launcher.genreId.orEmpty(),
                    it,
                )
            }
        }

    /**
     * Refresh reruns the full page load. The menu effect carries the ringtone's artist id as a
     * string, or an empty string when the artist or its id is null.
     */
    override fun action(action: RingtoneListAction) {
        return when (action) {
            is RingtoneListAction.OnCloseScreenClicked -> {
                setEffectSafely(RingtoneListEffect.CloseScreen)
            }
            is RingtoneListAction.OnRefreshClicked -> {
                getRingtoneListPage()
            }
            is RingtoneListAction.OnMiniPlayerClicked -> {
                openRingtoneBottomSheet()
            }
            is RingtoneListAction.OnRingtoneClicked -> {
                onRingtoneClicked(
                    ringtone = action.ringtone,
                    ringtonePlaylist = action.ringtonePlaylist,
                )
            }
            is RingtoneListAction.OnRingtoneMenuClicked -> setEffectSafely(
                RingtoneListEffect.OpenRingtoneMenuScreen(
                    RingtoneMenuLauncher(
                        launcher.rootDestinationId,
                        launcher.action,
                        action.ringtone.artist?.id?.toString().orEmpty(),
                    ),
                )
            )
            is RingtoneListAction.OnSelectChip -> {
                onGenreChanged(action.name)
            }
        }
    }

    @Deprecated("not used internaly anymore")
    override fun closeScope() {
        // Only delegates to the default; the actual release happens in onCleared.
        super.closeScope()
    }

    private fun getRingtoneListPage() {
        // A failure at any step, including the repository call, replaces lceState with Error
        // holding the throwable and leaves the other fields as they were.
        viewModelScope.launchSafe(
            onError = { error ->
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Error(
                            throwable = error,
                        ),
                    )
                )
            },
        ) {
            setState(
                uiState.value.copy(
                    lceState = LCEState.Loading,
                )
            )
            // Every load, including one started by OnRefreshClicked, asks with resetCache = true.
            val response: Page = ringtonesRepository.getRingtonesPage(
                action = launcher.action,
                resetCache = true,
            )

            // The first block of the first quickFilterBar widget becomes the initial selection;
            // for blocks titled Pop and Rock, Pop is selected. Missing id, link or title become
            // empty strings.
            val genreName = response.widgets.find { it.type == "quickFilterBar" }?.blocks?.firstOrNull()
                ?.let { block ->
                    ChipDvo(
                        chipId = block.data.firstOrNull()?.value ?: "",
                        link = block.link ?: "",
                        title = block.title ?: "",
                    )
                }

            // The chips come from the same quickFilterBar widget and form an empty list when it is
            // absent. A missing emptyState widget yields an Error status instead of a Status.
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    selectedChip = genreName,
                    ringtones = ringtonePaging,
                    headerTitle = response.widgets.find { widget ->
                        widget.type == "header"
                    }?.title.orEmpty(),
                    chips = immutableListOf(
                        response.widgets.find { widget ->
                            widget.type == "quickFilterBar"
                        }?.blocks?.map { chipWidget ->
                            ChipDvo(
                                chipId = chipWidget.data.firstOrNull()?.value ?: "",
                                link = chipWidget.link ?: "",
                                title = chipWidget.title ?: "",
                            )
                        }.orEmpty()
                    ),
                    paginationEmptyState = response.widgets.find { widget ->
                        widget.type == "emptyState"
                    }?.let { widget ->
                        LCEState.Status(
                            title = ResourceText.String(
                                value = widget.title.orEmpty(),
                            ),
                            description = ResourceText.String(
                                value = widget.description.orEmpty(),
                            ),
                            image = ResourceImage.Url(
                                url = widget.imgUrl.orEmpty(),
                            ),
                        )
                    } ?: LCEState.Error(
                        throwable = Throwable("Empty state not found"),
                    ),
                )
            )
        }
    }

    private fun onGenreChanged(name: String) {
        // Chips are matched by title, not id: an unknown title changes nothing, and with duplicate
        // titles the first one wins.
        val chip = uiState.value.chips.firstOrNull { chip ->
            chip.title == name
        } ?: return
        // Changing selectedChip makes ringtonePaging switch to a new pager for that chip's id.
        setState(
            uiState.value.copy(
                selectedChip = chip,
            )
        )
    }

    private fun openRingtoneBottomSheet() {
        // The list fragment's id is passed along with the root destination and the action so the
        // expanded player is tied to this screen.
        setEffectSafely(
            RingtoneListEffect.OpenRingtoneBottomSheet(
                ExpandedPlayerLauncher(
                    launcher.rootDestinationId,
                    R.id.ringtoneListFragment,
                    launcher.action,
                ),
            )
        )
    }

    private fun onRingtoneClicked(ringtone: Ringtone, ringtonePlaylist: List<Ringtone>) {
        // The analytics event is sent before playback is decided.
        viewModelScope.launchSafe {
            ringtoneAnalytics.ringtoneMelodyClicked()
            // With nothing playing, the tapped ringtone starts and the player sheet opens.
            if ((playerController.currentPlayingRingtone.value) == null) {
                playerController.start(ringtone, ringtonePlaylist)
                openRingtoneBottomSheet()
            } else {
                val current = playerController.currentPlayingRingtone.value
                // A different id restarts playback with the new playlist without opening the
                // sheet. The same id, for example tapping ringtone 7 while 7 plays, only opens the
                // sheet.
                if ((current?.id) != ringtone.id) {
                    playerController.start(ringtone, ringtonePlaylist)
                } else {
                    openRingtoneBottomSheet()
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // When a parent screen had already set up the player, it keeps the player and the scope
        // alive here.
        if (isParentScope) {
            playerController.release()
            scope.close()
        }
    }
}

/*
 * Drives the ringtone search screen. It loads the page on start and on refresh, turns user actions
 * into state updates or one-off effects, and rebuilds the paging stream whenever the selected chip
 * or the typed text settles. getData fills the state from the page, including selecting the first
 * chip, and that non-blank chip link is what lets pagingData start emitting. Each update copies
 * uiState.value, so it keeps all other fields. Clicks on artists and ringtones also record the
 * current query in search history, typed by the selected chip's link.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.utils.ext.paging.pagingPager
import kz.zalvafen.ringtone.api.presentation.analytics.RingtoneAnalytics
import kz.zalvafen.ringtone.impl.R
import kz.zalvafen.ringtone.impl.domain.model.Ringtone
import kz.zalvafen.ringtone.impl.domain.repository.RingtonesRepository
import kz.zalvafen.ringtone.impl.presentation.screen.artist.RingtoneArtistLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.menu.RingtoneMenuLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.player.RingtonePlayerController
import kz.zalvafen.ringtone.impl.presentation.screen.player.expanded.ExpandedPlayerLauncher

/**
 * Milliseconds the typed text must stay unchanged before it reaches the search. If a, ab and abc
 * are typed within 300 ms of each other, only abc is searched.
 */
private const val SEARCH_DEBOUNCE = 300L

private const val ARTISTS = "artists"

private const val RINGTONES = "ringtones"

internal class RingtoneSearchViewModel(
    private val launcher: RingtoneSearchLauncher,
    private val ringtonesRepository: RingtonesRepository,
    private val playerController: RingtonePlayerController,
    private val ringtoneAnalytics: RingtoneAnalytics
) : ViewModel(), ScreenController<RingtoneSearchAction, RingtoneSearchUiState, RingtoneSearchEffect> by ChannelScreenController(
    RingtoneSearchUiState()
) {

    /**
     * Loads the page as soon as the view model is created, so the screen moves from Loading to
     * Content or Error.
     */
    init {
        getData()
    }

    /**
     * Nothing is emitted until a chip link is known, because blank links are filtered out. combine
     * pairs the latest link with the latest debounced text, and distinctUntilChanged drops repeats
     * of the same pair. transformLatest cancels the running pager when a new pair arrives, so
     * switching chips mid-load abandons the old results. Whitespace-only text is not empty, so it
     * runs a chip search rather than showing history.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    private val pagingData: Flow<PagingData<out Any>> = uiState
        .map { it.selectedChipLink }
        .filter { it.isNotBlank() }
        .combine(
            uiState
                .map { it.searchText }
                .debounce(SEARCH_DEBOUNCE)
        ) { selectedChipLink, searchText -> selectedChipLink to searchText }
        .distinctUntilChanged()
        .transformLatest { (selectedChipLink, searchText) ->
            val pager = when {
                // Empty text shows history for the current service value as at most one
                // RecentSearches item, or no items when history is empty.
                searchText.isEmpty() -> viewModelScope.pagingPager(
                    // Search history is loaded as a single page
                    nextKey = { _, _ -> null },
                    getItems = {
                        val historyList = ringtonesRepository.getSearchHistory(service = uiState.value.serviceValue)
                            .takeIf { it.isNotEmpty() }
                            ?.let { listOf(RingtoneSearchUiState.RecentSearches(items = it.immutableListOf())) }
                        return@pagingPager historyList ?: emptyList()
                    }
                )

                // Each page number requested by the pager is passed to the repository together
                // with the debounced text.
                selectedChipLink == CHIP_RINGTONES -> viewModelScope.pagingPager(
                    getItems = { page ->
                        return@pagingPager ringtonesRepository.getSearchRingtones(
                            query = searchText,
                            page = page
                        )
                    }
                )

                selectedChipLink == CHIP_ARTISTS -> viewModelScope.pagingPager(
                    getItems = { page ->
                        return@pagingPager ringtonesRepository.getSearchArtists(
                            query = searchText,
                            page = page
                        )
                    }
                )

                else -> flowOf<PagingData<out Any>>()
            }

            // Forwards the chosen pager until the next pair cancels it. For a link matching
            // neither chip constant, nothing is emitted.
            emitAll(pager)
        }

    /**
     * Close and menu clicks become effects, chip and text changes update state, and refresh
     * reloads the whole page.
     */
    override fun action(action: RingtoneSearchAction) {
        when (action) {
            is RingtoneSearchAction.OnCloseScreenClicked -> setEffectSafely(RingtoneSearchEffect.CloseScreen)
            is RingtoneSearchAction.OnRefreshClicked -> getData()
            is RingtoneSearchAction.OnMiniPlayerClicked -> openRingtoneBottomSheet()
            is RingtoneSearchAction.OnChipClicked -> onChipClicked(action.chipName)
            is RingtoneSearchAction.OnSearchTextChanged -> onSearchTextChanged(action.searchText)
            is RingtoneSearchAction.OnArtistClicked -> onArtistClicked(action.artistId)
            is RingtoneSearchAction.OnRingtoneClicked -> onRingtoneClicked(action.ringtone, action.ringtonePlaylist)
            is RingtoneSearchAction.OnRingtoneMenuClicked -> onRingtoneMenuClicked(action.ringtone.artist?.id?.toString().orEmpty())
        }
    }

    /**
     * Fetches the page for launcher.code and pulls every display field out of its widgets. Any
     * failure sets lceState to Error and leaves the rest of the state as it was.
     */
    private fun getData() {
        // selectedChip starts as the first chips block's title. That makes selectedChipLink
        // non-blank, which starts pagingData. serviceValue comes from the history widget's first
        // data entry and later scopes history reads and writes.
        viewModelScope.launchSafe(
            onError = { error ->
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Error(error),
                    )
                )
            },
            block = {
                val ringtonePage = ringtonesRepository.getRingtonesPage(
                    action = launcher.code,
                )
                @Suppress("UNCHECKED_CAST")
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Content,
                        page = ringtonePage,
                        searchBarPlaceholder = ringtonePage.widgets
                            .find { it.type == "searchBar" && it.code == "ringtoneSearchBar" }
                            ?.title.orEmpty(),
                        selectedChip = ringtonePage.widgets
                            .find { it.type == "quickFilterBar" }
                            ?.blocks
                            ?.find { it.type == "chips" }
                            ?.title.orEmpty(),
                        recentSearchTitle = ringtonePage.widgets
                            .find { it.type == "ringtoneSearchHistory" }
                            ?.title.orEmpty(),
                        serviceValue = ringtonePage.widgets
                            .find { it.type == "ringtoneSearchHistory" }
                            ?.data
                            ?.firstOrNull()
                            ?.value.orEmpty(),
                        chips = ringtonePage.widgets
                            .find { it.type == "quickFilterBar" }
                            ?.blocks
                            ?.filter { it.type == "chips" }
                            ?.map { block ->
                                block.title.orEmpty()
                            }
                            .orEmpty()
                            .immutableListOf(),
                        pagingData = pagingData as Flow<PagingData<Any>>
                    )
                )
            }
        )
    }

    /**
     * Only the title is stored, and the link is looked up by title. A name matching no chip gives
     * a blank link, so pagingData keeps its previous results.
     */
    private fun onChipClicked(chipName: String) {
        setState(
            uiState.value.copy(
                selectedChip = chipName
            )
        )
    }

    /**
     * State updates on every keystroke, and the search itself waits for the debounce in
     * pagingData.
     */
    private fun onSearchTextChanged(searchText: String) {
        setState(
            uiState.value.copy(
                searchText = searchText
            )
        )
    }

    /**
     * Navigation is emitted first, then the query is saved in the background. The saved type is
     * ringtone or artist, depending on the selected chip link. If the link matches neither chip,
     * nothing is saved.
     */
    private fun onArtistClicked(artistId: String) {
        setEffectSafely(
            RingtoneSearchEffect.OpenArtistScreen(
                launcher = RingtoneArtistLauncher(
                    rootDestinationId = launcher.rootDestinationId,
                    action = launcher.action,
                    artistId = artistId,
                )
            )
        )
        viewModelScope.launchSafe(
            block = {
                val searchText = this@RingtoneSearchViewModel.uiState.value.searchText
                val serviceValue = this@RingtoneSearchViewModel.uiState.value.serviceValue
                val type = when (this@RingtoneSearchViewModel.uiState.value.selectedChipLink) {
                    CHIP_RINGTONES -> "ringtone"
                    CHIP_ARTISTS -> "artist"
                    else -> return@launchSafe
                }
                ringtonesRepository.addSearchResult(searchText, serviceValue, type)
            }
        )
    }

    /**
     * The menu is opened with the ringtone's artist id. action passes an empty string when the
     * ringtone has no artist or its id is null.
     */
    private fun onRingtoneMenuClicked(artistId: String) {
        setEffectSafely(
            RingtoneSearchEffect.OpenRingtoneMenuScreen(
                launcher = RingtoneMenuLauncher(
                    rootDestinationId = launcher.rootDestinationId,
                    action = launcher.action,
                    artistId = artistId,
                )
            )
        )
    }

    /**
     * The outcome depends on what is playing. Clicking the ringtone already playing only opens the
     * player sheet. Clicking another ringtone while something plays switches playback without the
     * sheet. With nothing playing, playback starts and the sheet opens. The playlist becomes empty
     * if the argument is not a List. Afterwards the query is saved to history the same way as for
     * artist clicks.
     */
    private fun onRingtoneClicked(ringtone: Ringtone, ringtonePlaylist: List<Any>) {
        viewModelScope.launchSafe(
            block = {
                ringtoneAnalytics.ringtoneMelodyClicked()

                @Suppress("UNCHECKED_CAST")
                val playlist = ringtonePlaylist as? List<Ringtone> ?: emptyList()

                if (playerController.currentPlayingRingtone.value != null &&
                    playerController.currentPlayingRingtone.value?.id == ringtone.id
                ) {
                    openRingtoneBottomSheet()
                } else if (playerController.currentPlayingRingtone.value != null &&
                    playerController.currentPlayingRingtone.value?.id != ringtone.id
                ) {
                    playerController.start(ringtone = ringtone, ringtonesPlaylist = playlist)
                } else {
                    playerController.start(ringtone = ringtone, ringtonesPlaylist = playlist)
                    openRingtoneBottomSheet()
                }

                val searchText = this@RingtoneSearchViewModel.uiState.value.searchText
                val serviceValue = this@RingtoneSearchViewModel.uiState.value.serviceValue
                val type = when (this@RingtoneSearchViewModel.uiState.value.selectedChipLink) {
                    CHIP_RINGTONES -> "ringtone"
                    CHIP_ARTISTS -> "artist"
                    else -> return@launchSafe
                }
                ringtonesRepository.addSearchResult(searchText, serviceValue, type)
            }
        )
    }

    /**
     * Passes the search fragment id as the destination to return to after balance refilling.
     */
    private fun openRingtoneBottomSheet() {
        setEffectSafely(
            RingtoneSearchEffect.OpenRingtoneBottomSheet(
                launcher = ExpandedPlayerLauncher(
                    rootDestinationId = launcher.rootDestinationId,
                    destinationIdAfterBalanceRefilling = R.id.ringtoneSearchFragment,
                    action = launcher.action
                )
            )
        )
    }

    /**
     * Values compared against selectedChipLink to choose both the search type and the history
     * record type.
     */
    private companion object {

        const val CHIP_RINGTONES = "ringtones"
        const val CHIP_ARTISTS = "artists"
    }
}

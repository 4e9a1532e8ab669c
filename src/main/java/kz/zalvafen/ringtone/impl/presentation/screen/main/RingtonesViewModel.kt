/*
 * Drives the ringtone main screen. On creation it loads the page description for the product
 * chosen by the launcher action, turns its widgets into titles, headers and chips, and fetches two
 * ringtone lists in separate coroutines. User actions come in through action() and end either as
 * state copies via setState or as one-shot navigation effects via setEffectSafely. The horizontal
 * list follows the selected chip and drops stale responses using a request counter, while the
 * vertical list always uses genre 1150. The player controller is initialised at start, started on
 * ringtone clicks and released in onCleared.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.ringtone.api.presentation.analytics.RingtoneAnalytics
import kz.zalvafen.ringtone.api.presentation.screen.list.RingtoneListLauncher
import kz.zalvafen.ringtone.api.presentation.screen.main.RingtonesLauncher
import kz.zalvafen.ringtone.impl.R
import kz.zalvafen.ringtone.impl.domain.model.Ringtone
import kz.zalvafen.ringtone.impl.domain.repository.RingtonesRepository
import kz.zalvafen.ringtone.impl.presentation.model.ChipDvo
import kz.zalvafen.ringtone.impl.presentation.model.CollectionHeaderDvo
import kz.zalvafen.ringtone.impl.presentation.model.RingtonesState
import kz.zalvafen.ringtone.impl.presentation.screen.menu.RingtoneMenuLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.my.MyRingtoneLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.player.RingtonePlayerController
import kz.zalvafen.ringtone.impl.presentation.screen.player.expanded.ExpandedPlayerLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.search.RingtoneSearchLauncher
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.getScopeName
import org.koin.core.scope.Scope

private const val SERVICE_RBT = "RBT"
private const val SERVICE_RFT = "RFT"
private const val RBT_MAIN = "rbt-main"
private const val RFT_MAIN = "rft-main"
private const val RINGTONE_NEWS_GENRE_ID = "1150"

/**
 * State, effects and action handling come by delegation from ChannelScreenController, which is
 * seeded with a default RingtonesUiState.
 */
internal class RingtonesViewModel(
    private val launcher: RingtonesLauncher,
    private val ringtonesRepository: RingtonesRepository,
    private val playerController: RingtonePlayerController,
    private val ringtoneAnalytics: RingtoneAnalytics
) : ViewModel(),
    KoinScopeComponent,
    ScreenController<RingtonesAction, RingtonesUiState, RingtonesEffect> by ChannelScreenController(
        RingtonesUiState()
    ) {

    /**
     * Koin scope keyed by this class name and closed in onCleared, so nothing resolved from it may
     * outlive the ViewModel.
     */
    override val scope: Scope = getKoin().getOrCreateScope(RingtonesViewModel::class.java.name, getScopeName())

    /**
     * Incremented for each horizontal-list load. A load publishes its result only while its number
     * is still the latest.
     */
    private var horizontalTracksRequest = 0

    init {
        // Launching returns at once, so initPlayer does not wait for the page request.
        getRingtonesPage()
        playerController.initPlayer()
    }

    override fun action(action: RingtonesAction) {
        when (action) {
            is RingtonesAction.OnCloseScreenClicked -> {
                setEffectSafely(
                    RingtonesEffect.CloseScreen
                )
            }

            is RingtonesAction.OnSearchClicked -> {
                onSearchClicked()
            }

            is RingtonesAction.OnRefreshClicked -> {
                // Reruns the full load, including the my-ringtone check and both list fetches.
                getRingtonesPage()
            }

            is RingtonesAction.OnRingtoneClicked -> {
                onRingtoneClicked(action.ringtone, action.ringtonesPlaylist)
            }

            is RingtonesAction.OnMiniPlayerClicked -> {
                openRingtoneBottomSheet()
            }

            is RingtonesAction.OnRingtoneMenuClicked -> onRingtoneMenuClicked(action.ringtone.artist?.id?.toString().orEmpty())
            is RingtonesAction.OnHeaderButtonClicked -> onHeaderClicked(action.link)
            is RingtonesAction.OnSelectChip -> onGenreChanged(action.name)
        }
    }

    override fun onCleared() {
        super.onCleared()
        playerController.release()
        scope.close()
    }

    /**
     * Any failure in this coroutine sets lceState to Error with the exception. The other fields
     * keep their previous values because only lceState is copied.
     */
    private fun getRingtonesPage() {
        viewModelScope.launchSafe(
            onError = {
                setState(
                    state = uiState.value.copy(
                        lceState = LCEState.Error(it)
                    )
                )
            }
        ) {
            setState(
                state = uiState.value.copy(
                    lceState = LCEState.Loading
                )
            )

            // Runs before the action check, so it can fire on every load, refresh included.
            openMyRingtone(launcher)

            // An unrecognised launcher action ends the load here, after Loading was set and before
            // any network call.
            val action = getAction() ?: return@launchSafe

            val page = ringtonesRepository.getRingtonesPage(action, true)
            // The initial chip comes from the first block of the first quickFilterBar widget: its
            // first data value is the chip id, followed by the link and the title, and each
            // defaults to an empty string. If the widget is missing or has no blocks, the result
            // is null.
            val chipId = page.widgets
                .firstOrNull { it.type == "quickFilterBar" }
                ?.blocks
                ?.firstOrNull()?.let {
                    ChipDvo(
                        it.data.firstOrNull()?.value ?: "",
                        it.link ?: "",
                        it.title ?: ""
                    )
                }

            // Both loads are launched, not awaited, so Content below can be set while the lists
            // still show Loading. Without a quick filter bar, the horizontal list is requested
            // with an empty genre id.
            loadHorizontalTracks(chipId?.chipId ?: "")
            loadVerticalTracks()

            // Only the first widget matching each type and code is used. Missing widgets yield
            // empty titles or null headers.
            setState(
                state = uiState.value.copy(
                    lceState = LCEState.Content,
                    page = page,
                    selectedChip = chipId,
                    headerTitle = page.widgets
                        .firstOrNull { it.type == "header" }
                        ?.title ?: "",
                    searchBarTitle = page.widgets
                        .firstOrNull { it.type == "searchBar" && it.code == "ringtoneSearch" }
                        ?.title ?: "",
                    genreHeader = page.widgets
                        .firstOrNull {
                            // The button title and link come from the first titleBlock inside the
                            // widget and are empty when there is none.
                            it.type == "titleBar" && it.code == "ringtoneGenreTitle"
                        }
                        ?.let {
                            CollectionHeaderDvo(
                                title = it.title ?: "",
                                code = it.code ?: "",
                                buttonTitle = it.blocks?.
                                firstOrNull { block -> block.type == "titleBlock" }?.title ?: "",
                                buttonLink = it.blocks?.
                                firstOrNull { block -> block.type == "titleBlock" }?.link ?: ""
                            )
                        },
                    newItemsHeader = page.widgets
                        .firstOrNull {
                            it.type == "titleBar" && it.code == "ringtoneNewsTitle"
                        }
                        ?.let {
                            CollectionHeaderDvo(
                                title = it.title ?: "",
                                code = it.code ?: "",
                                buttonTitle = it.blocks?.
                                firstOrNull { block -> block.type == "titleBlock" }?.title ?: "",
                                buttonLink = it.blocks?.
                                firstOrNull { block -> block.type == "titleBlock" }?.link ?: ""
                            )
                        },
                    chips = immutableListOf(
                        page.widgets
                            .firstOrNull { it.type == "quickFilterBar" }
                            ?.blocks
                            ?.map {
                                // Every filter-bar block becomes a chip in order, so when chips
                                // exist the selected chip built above equals the first one.
                                ChipDvo(
                                    it.data.firstOrNull()?.value ?: "",
                                    it.link ?: "",
                                    it.title ?: ""
                                )
                            }.orEmpty()
                    ),
                )
            )
        }
    }

    /**
     * Example: choosing chip A and then chip B gives requests 1 and 2. If A's response arrives
     * after B was requested, 1 differs from the counter value 2 and the response is discarded. A
     * failure still sets the whole screen's lceState to Error.
     */
    private fun loadHorizontalTracks(genreId: String) {
        val request = ++horizontalTracksRequest
        viewModelScope.launchSafe(
            onError = {
                setState(
                    state = uiState.value.copy(
                        lceState = LCEState.Error(it)
                    )
                )
            }
        ) {

            setState(
                state = uiState.value.copy(
                    horizontalRingtonesListState = RingtonesState.Loading
                )
            )

            val ringtones = ringtonesRepository.getRingtonesByGenres(genreId)
            // Checked after the suspending fetch because a newer call may have incremented the
            // counter in the meantime.
            if (request != horizontalTracksRequest) return@launchSafe

            setState(
                state = uiState.value.copy(
                    horizontalRingtonesListState = RingtonesState.Success(
                        ringtones = immutableListOf(ringtones)
                    )
                )
            )
        }
    }

    /**
     * There is no request counter here because the genre id is fixed. Each refresh simply starts
     * another fetch.
     */
    private fun loadVerticalTracks() {
        viewModelScope.launchSafe(
            onError = {
                setState(
                    state = uiState.value.copy(
                        lceState = LCEState.Error(it)
                    )
                )
            }
        ) {

            setState(
                state = uiState.value.copy(
                    verticalRingtonesListState = RingtonesState.Loading
                )
            )

            val ringtones = ringtonesRepository.getRingtonesByGenres("1150")

            setState(
                state = uiState.value.copy(
                    verticalRingtonesListState = RingtonesState.Success(
                        ringtones = immutableListOf(ringtones)
                    )
                )
            )
        }
    }

    private fun onGenreChanged(name: String) {
        // The first chip with this title wins. An unknown title changes nothing.
        val chip = uiState.value.chips.find { it.title == name } ?: return

        // The selection is updated before the reload, so the chip is marked as selected while its
        // list shows Loading.
        setState(
            state = uiState.value.copy(selectedChip = chip)
        )

        loadHorizontalTracks(chip.chipId)
    }

    private fun onHeaderClicked(link: String) {
        setEffectSafely(
            RingtonesEffect.OpenRingtoneListScreen(
                launcher = RingtoneListLauncher(
                    rootDestinationId = launcher.rootDestinationId,
                    action = link,
                    genreId = if (link == "rbt-all-genres" || link == "rft-all-genres") null else "news"
                )
            )
        )
    }

    /**
     * The elvis return inside the constructor arguments exits the whole function, so no effect is
     * emitted for an unknown launcher action. The same applies to search and the player sheet.
     */
    private fun onRingtoneMenuClicked(artistId: String) {
        setEffectSafely(
            RingtonesEffect.OpenRingtoneMenuScreen(
                launcher = RingtoneMenuLauncher(
                    rootDestinationId = launcher.rootDestinationId,
                    action = getAction() ?: return,
                    artistId = artistId
                )
            )
        )
    }

    /**
     * The code is the link of the current page's ringtoneSearch bar, or empty before any page has
     * loaded.
     */
    private fun onSearchClicked() {
        setEffectSafely(
            RingtonesEffect.OpenRingtoneSearchScreen(
                launcher = RingtoneSearchLauncher(
                    rootDestinationId = launcher.rootDestinationId,
                    code = uiState.value.page?.widgets
                        ?.firstOrNull { it.type == "searchBar" && it.code == "ringtoneSearch" }
                        ?.link ?: "",
                    action = getAction() ?: return
                )
            )
        )
    }

    /**
     * Analytics is recorded first. If nothing is playing, the tapped ringtone starts and the
     * player opens. Tapping the ringtone already playing (same id) only opens the player. Tapping
     * another ringtone switches playback without opening it.
     */
    private fun onRingtoneClicked(ringtone: Ringtone, ringtonesPlaylist: List<Ringtone>) {
        viewModelScope.launchSafe {
            ringtoneAnalytics.ringtoneMelodyClicked()
            if (playerController.currentPlayingRingtone.value == null) {
                playerController.start(ringtone, ringtonesPlaylist)
                openRingtoneBottomSheet()
            } else {
                val isClickedCurrentRingtone =
                    playerController.currentPlayingRingtone.value?.id == ringtone.id
                if (isClickedCurrentRingtone) {
                    openRingtoneBottomSheet()
                } else {
                    playerController.start(ringtone, ringtonesPlaylist)
                }
            }
        }
    }

    private fun openRingtoneBottomSheet() {
        setEffectSafely(
            RingtonesEffect.OpenRingtoneBottomSheet(
                launcher = ExpandedPlayerLauncher(
                    rootDestinationId = launcher.rootDestinationId,
                    destinationIdAfterBalanceRefilling = R.id.ringtonesFragment,
                    action = getAction() ?: return
                )
            )
        )
    }

    /**
     * Maps the launcher action to the page code: show-ringtones-rbt gives rbt-main,
     * show-ringtones-rft gives rft-main, and anything else gives null, which every caller treats
     * as a reason to stop.
     */
    private fun getAction(): String? {
        return when (launcher.action) {
            "show-ringtones-rbt" -> "rbt-main"
            "show-ringtones-rft" -> "rft-main"
            else -> null
        }
    }

    private fun openMyRingtone(launcher: RingtonesLauncher) {
        // Navigation happens only when the launcher has a myRingtoneAction and a known action. The
        // product type follows the same mapping as getAction.
        val ringtoneAction = launcher.myRingtoneAction
        if (ringtoneAction != null) {
            var productType = ""
            when (launcher.action) {
                "show-ringtones-rbt" -> {
                    productType = "RBT"
                }

                "show-ringtones-rft" -> {
                    productType = "RFT"
                }

                else -> return
            }
            setEffectSafely(
                RingtonesEffect.OpenMyRingtoneScreen(
                    launcher = MyRingtoneLauncher(
                        ringtoneAction,
                        productType
                    )
                )
            )
        }
    }
}

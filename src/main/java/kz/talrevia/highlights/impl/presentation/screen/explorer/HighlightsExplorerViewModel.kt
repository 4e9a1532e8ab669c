/*
 * Loads a list of story-like highlights when the view model is created, preloads their background
 * bitmaps on the IO context, maps the stories to display objects and shows the first one. User
 * actions come in through action and go to story navigation, pause toggling and the sharing, bonus
 * and next-story button handlers. The current story, its index and its cached background are kept
 * in atomic fields, and setCurrentHighlightsInformation copies them into the UI state. Navigation
 * reads highlightsList, which only getHighlights fills. Button handlers mark the pressed button as
 * loading in the state and emit effects for sharing, snackbars, PDFs and closing.
 */
package kz.talrevia.highlights.impl.presentation.screen.explorer

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.talrevia.core.ui.image.manager.ImageManager
import kz.talrevia.highlights.api.presentation.screen.explorer.HighlightsLauncher
import kz.talrevia.highlights.impl.domain.repository.HighlightsRepository
import kz.talrevia.highlights.impl.presentation.analytics.HighlightsAnalytics
import kz.talrevia.highlights.impl.presentation.mapper.HighlightsDetailDvoMapper
import kz.talrevia.highlights.impl.presentation.model.HighlightsDetailDvo
import kz.talrevia.highlights.impl.presentation.model.HighlightsTransitionReason
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.errorResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely

/**
 * State, effects and setState/setEffect come from DefaultScreenController, which starts from a
 * default HighlightsExplorerUiState.
 */
internal class HighlightsExplorerViewModel(
    private val launcher: HighlightsLauncher,
    private val highlightsRepository: HighlightsRepository,
    private val coroutineContextDefault: CoroutineContext,
    private val coroutineContextIO: CoroutineContext,
    private val highlightsAnalytics: HighlightsAnalytics,
    private val highlightsDetailDvoMapper: HighlightsDetailDvoMapper,
    private val imageManager: ImageManager,
) : ViewModel(),
    ScreenController<HighlightsExplorerAction, HighlightsExplorerUiState, HighlightsExplorerEffect> by DefaultScreenController(
        HighlightsExplorerUiState(),
    ) {

    /**
     * Replaced as a whole on each successful load; its lastIndex sets the upper bound for forward
     * navigation.
     */
    private val highlightsList = AtomicReference<ImmutableList<HighlightsDetailDvo>>()
    private val currentHighlights = AtomicReference<HighlightsDetailDvo?>()
    /**
     * Null when no story exists at the current index or when no bitmap was cached for its
     * background.
     */
    private val currentCachedBackground = AtomicReference<Bitmap?>()
    private val currentHighlightsIndex = AtomicInteger()
    /**
     * Code name of the last loaded highlights, sent to getSharingResource; it stays at its initial
     * value until a load succeeds.
     */
    private var highlightsCode = String.empty
    /**
     * Keyed by background value; putAll merges, so entries from earlier loads remain after a
     * refresh.
     */
    private val cachedBackgrounds = mutableMapOf<String, Bitmap?>()

    init {
        // Loading starts at construction, so the screen needs no action to show its first story.
        getHighlights()
    }

    /**
     * Timer finish and right-edge tap both call showNextHighlights, but only the tap reason sends
     * analytics.
     */
    override fun action(action: HighlightsExplorerAction) {
        when (action) {
            HighlightsExplorerAction.OnBackClick -> openPreviousScreen()
            HighlightsExplorerAction.OnRefreshPage -> getHighlights()
            HighlightsExplorerAction.OnFinishedProgress -> showNextHighlights(
                HighlightsTransitionReason.TIMER_FINISHED,
            )

            is HighlightsExplorerAction.OnPauseStateChanged -> updatePauseState(action.isPaused)
            HighlightsExplorerAction.OnRightEdgeClick -> showNextHighlights(
                HighlightsTransitionReason.TAP_ON_RIGHT_ZONE,
            )

            HighlightsExplorerAction.OnLeftEdgeClick -> showPreviousHighlights()
            is HighlightsExplorerAction.OnButtonClick -> handleButtonClick(action.action)
            HighlightsExplorerAction.OnConditionsClick -> handleConditionsClick()
        }
    }

    private fun openPreviousScreen() {
        highlightsAnalytics.onClose()
        setEffectSafely(HighlightsExplorerEffect.OpenPreviousScreen)
    }

    /**
     * Also runs again on OnRefreshPage; on failure it reports the "error" status with the unknown
     * code and switches to the Error state.
     */
    private fun getHighlights() {
        viewModelScope.launchSafe(
            onError = {
                val status = "error"
                highlightsAnalytics.onOpeningPageByClick(status, STATUS_TYPE_UNKNOWN)
                setState { copy(lceState = LCEState.Error(it)) }
            },
        ) {
            setState { copy(lceState = LCEState.Loading) }
            val highlights = highlightsRepository.getHighlights()
            val cachedBackgrounds = withContext(coroutineContextIO) {
                imageManager.preloadImages(highlights.stories.map { it.background })
            }
            highlightsCode = highlights.code.name
            highlightsList.set(highlightsDetailDvoMapper.map(highlights.stories))
            this@HighlightsExplorerViewModel.cachedBackgrounds.putAll(cachedBackgrounds)
            // Every load, refresh included, goes back to the first story.
            setCurrentHighlightsInformation(0)

            // Opening analytics are sent only when the screen was launched from content options.
            if (launcher.openingResource == HighlightsLauncher.OpeningResource.CONTENT_OPTIONS) {
                val contentStatus = highlights.status.name
                highlightsAnalytics.onOpeningPageByClick(
                    status = contentStatus,
                    code = highlights.code.name,
                )
            }

            // highlightsCount is read after highlightsList was set above, so it matches the new
            // list.
            setState {
                copy(
                    lceState = LCEState.Content,
                    header = highlights.header,
                    highlightsCount = highlightsList.get().size,
                )
            }
        }
    }

    /**
     * getOrNull turns an out-of-range index, such as 0 on an empty list, into a null current story
     * instead of throwing.
     */
    private fun setCurrentHighlightsInformation(newIndex: Int) {
        currentHighlightsIndex.set(newIndex)
        currentHighlights.set(highlightsList.get().getOrNull(index = newIndex))
        currentCachedBackground.set(
            cachedBackgrounds[currentHighlights.get()?.background.orEmpty()],
        )
        setState {
            this.copy(
                currentHighlights = this@HighlightsExplorerViewModel.currentHighlights.get(),
                currentHighlightsIndex = this@HighlightsExplorerViewModel.currentHighlightsIndex.get(),
                currentCachedBackground = this@HighlightsExplorerViewModel.currentCachedBackground.get(),
            )
        }
    }

    /**
     * Moves forward only below the last index; with 3 stories, index 2 equals lastIndex, so a
     * finished timer leaves the last story on screen.
     */
    private fun showNextHighlights(reason: HighlightsTransitionReason) {
        viewModelScope.launchSafe {
            if (currentHighlightsIndex.get() != highlightsList.get().lastIndex) {
                when (reason) {
                    HighlightsTransitionReason.GO_BUTTON_CLICK -> highlightsAnalytics.onGoButtonClick()
                    HighlightsTransitionReason.TAP_ON_RIGHT_ZONE -> highlightsAnalytics.onRightZoneClick()
                    HighlightsTransitionReason.TIMER_FINISHED -> {}
                }

                val newIndex = currentHighlightsIndex.get() + 1
                setCurrentHighlightsInformation(newIndex)
            }
        }
    }

    private fun showPreviousHighlights() {
        viewModelScope.launchSafe {
            // Index 0 is the lower bound, so a left tap on the first story does nothing.
            if (currentHighlightsIndex.get() != 0) {
                val newIndex = currentHighlightsIndex.get() - 1
                setCurrentHighlightsInformation(newIndex)
            }
        }
    }

    private fun updatePauseState(isPaused: Boolean) {
        setState { copy(isPaused = isPaused) }
    }

    /**
     * Only "SHARE", "ENABLE_BONUS" and "NEXT_SCREEN" are handled; any other action string is
     * ignored.
     */
    private fun handleButtonClick(action: String) {
        viewModelScope.launchSafe {
            when (action) {
                "SHARE" -> shareStoryToInstagram()
                "ENABLE_BONUS" -> takeGift()
                "NEXT_SCREEN" ->
                    showNextHighlights(
                        HighlightsTransitionReason.GO_BUTTON_CLICK,
                    )
            }
        }
    }

    /**
     * Reads the story from the UI state, not the atomic field, and flags only buttons whose action
     * matches. A later setCurrentHighlightsInformation puts back the mapped story with its
     * original button flags.
     */
    private suspend fun setLoadingStateForButtonByAction(action: String, isLoading: Boolean) {
        val updatedButtons = withContext(coroutineContextDefault) {
            uiState.value.currentHighlights?.buttons?.map { button ->
                if (button.action == action) {
                    button.copy(isLoading = isLoading)
                } else {
                    button
                }
            }.orEmpty()
        }

        setState {
            this.copy(
                currentHighlights = uiState.value.currentHighlights?.copy(
                    buttons = immutableListOf(updatedButtons),
                ),
            )
        }
    }

    /**
     * On success the bonus button leaves loading and is disabled, and confetti is shown; on
     * failure loading is cleared and an error snackbar is emitted.
     */
    private fun takeGift() {
        viewModelScope.launchSafe(
            onError = {
                setLoadingStateForButtonByAction("ENABLE_BONUS", isLoading = false)
                showErrorSnackbarInfo(it)
            },
        ) {
            highlightsAnalytics.onGetBonusClick()
            setLoadingStateForButtonByAction("ENABLE_BONUS", isLoading = true)
            highlightsRepository.takeGift()
            // This mapping repeats the one in setLoadingStateForButtonByAction, but it also sets
            // enabled to false, so it is written out here.
            val updatedButtons = withContext(coroutineContextDefault) {
                uiState.value.currentHighlights?.buttons?.map { button ->
                    if (button.action == "ENABLE_BONUS") {
                        button.copy(isLoading = false, enabled = false)
                    } else {
                        button
                    }
                }.orEmpty()
            }
            setState {
                this.copy(
                    currentHighlights = uiState.value.currentHighlights?.copy(
                        buttons = immutableListOf(updatedButtons),
                    ),
                    isConfettiVisible = true,
                )
            }
        }
    }

    /**
     * Fetches share bytes for highlightsCode, clears the button's loading flag and then writes the
     * image on the IO context; a null URI emits no effect.
     */
    private fun shareStoryToInstagram() {
        viewModelScope.launchSafe(
            onError = {
                setLoadingStateForButtonByAction("SHARE", isLoading = false)
                showErrorSnackbarInfo(it)
            },
        ) {
            highlightsAnalytics.onShareButtonClick()
            setLoadingStateForButtonByAction("SHARE", isLoading = true)
            val byteArray = highlightsRepository.getSharingResource(highlightsCode)
            setLoadingStateForButtonByAction("SHARE", isLoading = false)
            withContext(coroutineContextIO) {
                imageManager.getImageUriFromByteArray(byteArray)
            }?.let { uri ->
                setEffect(HighlightsExplorerEffect.OpenSystemDialogForImageSharing(uri))
            }
        }
    }

    /**
     * The snackbar text comes from the throwable's errorResourceText and is always shown with the
     * Error type.
     */
    private suspend fun showErrorSnackbarInfo(throwable: Throwable) {
        setEffect(
            HighlightsExplorerEffect.ShowSnackbar(throwable.errorResourceText, SnackbarType.Error),
        )
    }

    private fun handleConditionsClick() {
        highlightsAnalytics.onConditionsClick()
        // The link falls back to orEmpty when there is no current story or no conditions, and
        // OpenPdf is still emitted.
        val link = uiState.value.currentHighlights?.conditions?.link.orEmpty()
        setEffectSafely(HighlightsExplorerEffect.OpenPdf(link))
    }
}

/**
 * Sent as the code in the opening analytics when loading fails, because no highlights code is
 * available then.
 */
private const val STATUS_TYPE_UNKNOWN = "UNKNOWN"

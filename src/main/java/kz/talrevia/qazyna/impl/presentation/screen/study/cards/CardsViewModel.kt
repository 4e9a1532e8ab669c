/*
 * Runs a flashcard study screen. On creation it loads a theme's words into card items. Each know
 * or don't-know answer is recorded by card id. Once there are as many answers as items, it saves
 * them and emits an effect that opens a status screen. State and effects come from the delegated
 * screen controller, and action routes each user action to a private handler. A failed load or
 * save sets an error state, and the isSaveError flag decides whether refresh retries the save or
 * reloads the words.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.cards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.ConcurrentHashMap
import kz.talrevia.core.common.utils.getErrorType
import kz.talrevia.qazyna.api.presentation.analytics.QazynaAnalytics
import kz.talrevia.qazyna.impl.domain.model.ResultMessage
import kz.talrevia.qazyna.impl.domain.model.SaveWords
import kz.talrevia.qazyna.impl.domain.repository.StudyRepository
import kz.talrevia.qazyna.impl.presentation.screen.study.status.StatusLauncher
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely

internal class CardsViewModel(
    private val launcher: CardsLauncher,
    private val studyRepository: StudyRepository,
    private val qazynaAnalytics: QazynaAnalytics,
) : ViewModel(),
    ScreenController<CardsAction, CardsUiState, CardsEffect> by
    DefaultScreenController(
        initialState = CardsUiState(),
    ) {

    /**
     * Maps card id to answer: true for know, false for don't know. Answering the same id again
     * overwrites the entry, so the size counts distinct cards, not taps.
     */
    private val knowItemsId = ConcurrentHashMap<String, Boolean>()

    init {
        getData()
    }

    override fun action(action: CardsAction) {
        when (action) {
            is CardsAction.OnCloseClicked -> onCloseClicked()
            is CardsAction.OnRefreshClicked -> onRefreshClicked()
            is CardsAction.OnKnowClicked -> onKnowClicked(action.id)
            is CardsAction.OnDonKnowClicked -> onDonKnowClicked(action.id)
            is CardsAction.OnCompleteClicked -> checkCardsEnd()
        }
    }

    /**
     * Only a failed save sets isSaveError to true, so refresh repeats the save with the answers
     * already kept; otherwise it reloads the words.
     */
    private fun onRefreshClicked() {
        if(uiState.value.isSaveError){
            checkCardsEnd()
        } else{
            getData()
        }
    }

    private fun onCloseClicked() {
        qazynaAnalytics.topicBackClick(launcher.themeAlias)
        // An error from either loading or saving closes with the error end effect; any other state
        // passes the theme alias.
        if (uiState.value.lceState is LCEState.Error){
            setEffectSafely(CardsEffect.OpenEndErrorStudy)
        } else{
            setEffectSafely(CardsEffect.OpenEndStudy(launcher.themeAlias))
        }
    }

    private fun onDonKnowClicked(id: String) {
        qazynaAnalytics.topicLeftClick(launcher.themeAlias)
        knowItemsId[id] = false
        checkCardsEnd()
    }

    private fun onKnowClicked(id: String) {
        qazynaAnalytics.topicRightClick(launcher.themeAlias)
        knowItemsId[id] = true
        checkCardsEnd()
    }

    /**
     * Loading is set before the request. onError reports the error type to analytics and clears
     * isSaveError, so a later refresh reloads instead of saving.
     */
    private fun getData() {
        viewModelScope.launchSafe(
            onError = {
                qazynaAnalytics.topicErrorScreenView(it.getErrorType())
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Error(it),
                        isSaveError = false
                    )
                )
            },
        ) {
            setState(uiState.value.copy(lceState = LCEState.Loading))
            val response = studyRepository.getWords(
                themeId = launcher.themeId
            )

            // A non-null resultMessage skips the cards entirely and opens a Completed status with
            // that message.
            if (response.resultMessage == null) {
                val items = response.words.map {
                    CardsUiState.Item(
                        id = it.id,
                        word = it.name,
                        translate = it.translation,
                        imageUrl = it.imageUrl
                    )
                }
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Content,
                        items = immutableListOf(items),
                        themeName = response.topic.name
                    )
                )
            } else {
                openThemeEndStatus(response.resultMessage, response.topic.name)
            }
        }
    }

    private suspend fun openThemeEndStatus(resultMessage: ResultMessage, themeName: String) {
        // This local launcher shadows the field, but the arguments on the right still read the
        // constructor's launcher; the status offers no second button.
        val launcher = StatusLauncher(
            themeId = launcher.themeId,
            themeAlias = launcher.themeAlias,
            isHaveSecondBtn = false,
            title = resultMessage.title,
            message = resultMessage.message,
            themeName = themeName,
            state = StatusLauncher.State.Completed
        )
        setEffect(CardsEffect.OpenStatus(launcher))
    }

    private fun checkCardsEnd() {
        // Example: with 5 items, the save starts only once 5 distinct ids are answered; a repeat
        // answer or a complete click after that keeps the size at 5 and saves again.
        if (knowItemsId.size == uiState.value.items.size) {
            // onError sets isSaveError to true, so refresh retries this save rather than reloading
            // the words.
            viewModelScope.launchSafe(
                onError = {
                    setState(
                        uiState.value.copy(
                            lceState = LCEState.Error(it),
                            isSaveError = true
                        )
                    )
                },
            ) {
                setState(uiState.value.copy(lceState = LCEState.Loading))
                val response = studyRepository.saveWords(
                    themeId = launcher.themeId,
                    words = knowItemsId
                )

                // With no next topic, the current one is reused. isHaveSecondBtn is also true while
                // the topic is still in progress.
                val newLauncher = StatusLauncher(
                    themeId = response.nextTopicId ?: launcher.themeId,
                    themeAlias = response.nextTopicAlias ?: launcher.themeAlias,
                    isHaveSecondBtn = response.topic.status == SaveWords.Topic.Status.INPROGRESS || response.nextTopicId != null,
                    title = response.resultMessage.title,
                    message = response.resultMessage.message,
                    themeName = response.topic.name,
                    state = when (response.topic.status) {
                        // Each SaveWords topic status maps to exactly one StatusLauncher state.
                        SaveWords.Topic.Status.INPROGRESS -> StatusLauncher.State.InProgress
                        SaveWords.Topic.Status.COMPLETED -> StatusLauncher.State.Completed
                        SaveWords.Topic.Status.ALL_TOPICS_COMPLETED -> StatusLauncher.State.AllTopicsCompleted
                        SaveWords.Topic.Status.UNKNOWN -> StatusLauncher.State.Unknown
                    }
                )
                setEffect(CardsEffect.OpenStatus(newLauncher))
            }
        }
    }

}

/*
 * Runs the study theme screen: on creation it logs a view event and starts a paged topic load from
 * the study repository. User actions arrive through action and become one-shot effects, either
 * closing the screen or, after logging the click, opening cards for the chosen topic. State and
 * effects come from the delegated DefaultScreenController, which starts from an empty
 * StudyThemeUiState.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.theme

import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.talrevia.qazyna.api.presentation.analytics.QazynaAnalytics
import kz.talrevia.qazyna.impl.domain.model.Topic
import kz.talrevia.qazyna.impl.domain.repository.StudyRepository
import kz.talrevia.qazyna.impl.presentation.screen.study.cards.CardsLauncher
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.utils.ext.paging.PagingDataSource
import kz.zalvafen.core.ui.utils.ext.paging.pagingPager

@Stable
internal class StudyThemeViewModel(
    private val studyRepository: StudyRepository,
    private val qazynaAnalytics: QazynaAnalytics
) : ViewModel(), ScreenController<StudyThemeAction, StudyThemeUiState, StudyThemeEffect> by DefaultScreenController(
    initialState = StudyThemeUiState()
) {

    /**
     * Runs once per view model instance, so the view event is logged and the pager built once
     * while the view model lives.
     */
    init {
        qazynaAnalytics.altynTilAltynTilView()
        getData()
    }

    override fun action(action: StudyThemeAction) {
        when (action) {
            is StudyThemeAction.OnCloseClicked -> setEffectSafely(StudyThemeEffect.CloseScreen)
            is StudyThemeAction.OnItemClicked -> onItemClicked(action.item)
        }
    }

    /**
     * learnedWords is sent to analytics as text, e.g. 12 becomes "12", and the card launcher gets
     * the topic's id and alias.
     */
    private fun onItemClicked(item: Topic) {
        qazynaAnalytics.altynTilTopicClick(item.alias, item.learnedWords.toString())
        setEffectSafely(StudyThemeEffect.OpenCard(CardsLauncher(item.id, item.alias)))
    }

    /**
     * The factory lambda runs whenever the pager needs a new source, and each new source is stored
     * in state so it can be invalidated later. Reading uiState.value inside the factory keeps the
     * pagingData already stored instead of overwriting it.
     */
    private fun getData() {
        setState(uiState.value.copy(
            pagingData = viewModelScope.pagingPager(
                pagingSourceFactory = {
                    PagingDataSource { page ->
                        studyRepository.getTopics(page)
                    }.also { pagingSource ->
                        // Keep the current source in state so it can be invalidated later
                        setState(uiState.value.copy(pagingSource = pagingSource))
                    }
                }
            )
        ))
    }
}

/*
 * Screen state for the topic list: a paged topic stream plus the paging source currently backing
 * it.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.theme

import androidx.compose.runtime.Stable
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kz.talrevia.qazyna.impl.domain.model.Topic

/**
 * Defaults are an empty flow and no source, so the screen has nothing to show until the view model
 * sets the pager.
 */
@Stable
internal data class StudyThemeUiState(
    val pagingData: Flow<PagingData<Topic>> = flowOf(),
    val pagingSource: PagingSource<Int, Topic>? = null,
)

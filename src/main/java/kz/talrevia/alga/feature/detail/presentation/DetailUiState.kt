/*
 * Holds the detail screen's data as one immutable value, changed by making a new instance with
 * copy. By default strings are empty, lists are empty, optional sections are null and isLoading is
 * false, so a fresh state holds no content.
 */
package kz.talrevia.alga.feature.detail.presentation

import kz.talrevia.alga.feature.detail.domain.models.AlgaDetail
import kz.talrevia.alga.feature.detail.domain.models.HistoryItem
import kz.talrevia.core.ui.compose.utils.ImmutableList
import kz.talrevia.core.ui.compose.utils.immutableListOf

data class DetailUiState(
    val banner: Banner? = null,
    val todaySteps: String = "",
    val totalSteps: String = "",
    val title: String = "",
    val events: ImmutableList<Event> = immutableListOf(),
    val history: History? = null,
    val isLoading: Boolean = false,
    val header: String = "",
    val info: Info? = null,
    val howItWorksTitle: String = "",
    val howItWorksContent: List<String> = immutableListOf(),
    val showConditions: AlgaDetail.StepsCard.ShowConditions? = null
) {
    /**
     * Nothing here checks or limits the range of percent.
     */
    data class Info(
        val title: String,
        val message: String,
        val percent: Int
    )

    /**
     * Both fields are required, so a banner either has all its data or is null.
     */
    data class Banner(
        val text: String,
        val iconUrl: String
    )

    /**
     * Only message may be null, while title and items must always be given.
     */
    data class History(
        val title: String,
        val message: String?,
        val items: ImmutableList<HistoryItem>
    )

    /**
     * Both title and subTitle are required strings.
     */
    data class Event(
        val title: String,
        val subTitle: String
    )
}

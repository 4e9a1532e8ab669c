/*
 * Holds the whole state of the detailing screen as one immutable value, which the view model
 * replaces with copy on every change. Display flags are computed from the fields on every read and
 * are never stored. The period, date and category fields record what the summary and history were
 * loaded for. The tooltip fields decide which block shows an onboarding tooltip. The custom dates
 * and the formatted name together decide the calendar chip's label.
 */
package kz.zalvafen.detailing.impl.presentation.screen.details

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Stable

import java.time.LocalDate

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.detailing.impl.domain.model.DetailingCostsHistory
import kz.zalvafen.detailing.impl.domain.model.DetailingCostsSummary
import kz.zalvafen.detailing.impl.domain.model.DetailingPeriodType
import kz.zalvafen.detailing.impl.domain.model.DetailingPriorityBlockCode
import kz.zalvafen.detailing.impl.presentation.model.DetailingBlockDvo
import kz.zalvafen.detailing.impl.presentation.model.DetailingTooltipItemCode

@Stable
data class DetailingUiState(
    val lceState: LCEState = LCEState.Loading,
    val costType: String = String.empty,
    val categoriesBlockTitle: String = String.empty,
    val selectedPeriodType: String = DetailingPeriodType.WEEK.value,
    val selectedCategoryType: String = String.empty,
    val detailingCostsHistory: DetailingCostsHistory? = null,
    val customStartDate: LocalDate? = null,
    val customEndDate: LocalDate? = null,
    val isCategoriesDetailLoading: Boolean = false,
    val isHistoryBlockLoading: Boolean = false,

    val periodChips: ImmutableList<DetailingCostsSummary.Filter> = immutableListOf(),
    val categories: ImmutableList<DetailingCostsSummary.Category> = immutableListOf(),
    val blocks: ImmutableList<DetailingBlockDvo> = immutableListOf(),
    val shouldShowTooltip: Boolean = false,
    val nextTooltipIndex: Int? = null,
    val activeTooltipStep: Int? = null,
    val contentScrollState: LazyListState = LazyListState(),
    val formattedCalendarChipName: String = String.empty,
    val shortMonths: ImmutableList<String> = immutableListOf()
) {

    /**
     * Null history and a null or empty days list all count as having no data.
     */
    private val hasHistoryData: Boolean
        get() = !detailingCostsHistory?.days.isNullOrEmpty()

    /**
     * Hidden while the history reloads, even if older history is still held.
     */
    val isShareIconVisible: Boolean
        get() = hasHistoryData && !isHistoryBlockLoading

    /**
     * Both dates are required. While the calendar is open and no range has been applied yet, the
     * dates are null and this stays false.
     */
    val isCustomCalendarPeriodSelected: Boolean
        get() = selectedPeriodType == DetailingPeriodType.CALENDAR.value &&
            customStartDate != null && customEndDate != null

    /**
     * Returns the first block with the CATEGORY_SOLO code, or null when there is none.
     */
    val categorySoloBlock: DetailingBlockDvo?
        get() = blocks.firstOrNull {
            it.blockCode == DetailingPriorityBlockCode.CATEGORY_SOLO
        }

    /**
     * True only while tooltips are on and the active step equals the step of the solo block's
     * tooltip. It is false when there is no solo block or that block has no tooltip.
     */
    val isActiveCategorySoloTooltip: Boolean
        get() = shouldShowTooltip &&
            categorySoloBlock?.tooltipDvo != null &&
            activeTooltipStep == categorySoloBlock?.tooltipDvo?.step

    /**
     * Never shows an outer tooltip for a block without a tooltip, or for a tooltip whose item code
     * is the CATEGORY_SOLO item. A CATEGORY_LIST block hides its outer tooltip while the
     * category-solo tooltip is active. Every other block with a tooltip shows it.
     */
    fun shouldShowOuterTooltipForBlock(block: DetailingBlockDvo): Boolean {
        if (block.tooltipDvo == null) return false
        if (block.tooltipDvo?.itemCode == DetailingTooltipItemCode.CATEGORY_SOLO.value) return false

        return block.blockCode != DetailingPriorityBlockCode.CATEGORY_LIST || !isActiveCategorySoloTooltip
    }

    /**
     * Uses the formatted range only for the calendar chip, only while the calendar period is
     * selected with both dates, and only when the name is non-empty. After a range is applied, the
     * calendar chip shows that range while the week and month chips keep their server names. If
     * the dates are cleared, any leftover formatted name is ignored.
     */
    fun getChipName(filter: DetailingCostsSummary.Filter): String {
        val isCalendarChip = filter.type == DetailingPeriodType.CALENDAR.value &&
            selectedPeriodType == DetailingPeriodType.CALENDAR.value
        val hasCustomCalendarDates = customStartDate != null && customEndDate != null

        return if (isCalendarChip && hasCustomCalendarDates && formattedCalendarChipName.isNotEmpty()) {
            formattedCalendarChipName
        } else {
            filter.name
        }
    }
}

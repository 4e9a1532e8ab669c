/*
 * Loads one page of history and appends its entries to a list that the caller owns. It then
 * replaces the page's history with that whole list, grouped by day with a date header before each
 * group. The caller must pass the same mutable list for every page, because the list carries the
 * earlier entries. Apart from the locale, the use case keeps no state.
 */
package kz.zalvafen.mfs.finance.impl.domain.usecase.main.history

import java.util.Date
import java.util.Locale

import kotlinx.coroutines.coroutineScope

import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.mfs.common.presentation.ext.toDate
import kz.zalvafen.mfs.finance.impl.domain.model.main.history.History
import kz.zalvafen.mfs.finance.impl.domain.model.main.history.History.HistoryDetails
import kz.zalvafen.mfs.finance.impl.domain.model.main.history.HistoryContent
import kz.zalvafen.mfs.finance.impl.domain.model.main.history.HistoryRequestForm
import kz.zalvafen.mfs.finance.impl.domain.repository.HistoryRepository
import kz.zalvafen.mfs.finance.impl.presentation.extensions.toString

class FetchHistoryUseCase(
    private val historyRepository: HistoryRepository,
    languageRepository: LanguageRepository,
) {

    /**
     * The locale is read only once, when the object is built, so a later language change does not
     * reach the headers until a new instance is made.
     */
    private val locale = Locale(languageRepository.getCurrentLocale())

    suspend operator fun invoke(
        historyRequestForm: HistoryRequestForm,
        historyDetails: MutableList<History.HistoryDetails>
    ): HistoryContent =
        coroutineScope {
            historyRepository.getHistory(historyRequestForm).apply {
                (history as List<History.HistoryDetails>).let {
                    historyDetails.addAll(it)
                    // Overwrites the returned page's history with the regrouped full list, so the
                    // result covers every page fetched so far, not just this one.
                    this.history = getFormattedHistoryList(historyDetails)
                }
            }
        }

    // Groups entries by creation day, each group preceded by a date header
    private fun getFormattedHistoryList(historyDetailsList: List<HistoryDetails>): List<History> {
        val historyList = mutableListOf<History>()
        val groupedHistory = mutableMapOf<Date, MutableList<HistoryDetails>>()

        for (historyDetails in historyDetailsList) {
            // Only the first ten characters, the yyyy-MM-dd part, are parsed, so the time of day
            // is ignored. A shorter string makes substring throw, and text that cannot be parsed
            // makes the !! throw.
            val date = historyDetails.createdDate.substring(0, HISTORY_DATE_PATTERN_SIZE).toDate(DATE_FORMATTER)!!
            groupedHistory.getOrPut(date) { mutableListOf() }.add(historyDetails)
        }

        // mutableMapOf keeps insertion order, so groups appear in the order in which each day
        // first occurs in the input, not sorted by date.
        for ((date, historyDetailsForDate) in groupedHistory) {
            historyList.add(
                History.Date(
                    date = date.toString(HISTORY_DATE_FORMATTER, locale),
                )
            )

            // Entries within a day keep their input order.
            historyList.addAll(historyDetailsForDate)
        }

        return historyList
    }

    private companion object {
        const val DATE_FORMATTER = "yyyy-MM-dd"
        const val HISTORY_DATE_FORMATTER = "d MMMM yyyy"
        const val HISTORY_DATE_PATTERN_SIZE = 10
    }
}

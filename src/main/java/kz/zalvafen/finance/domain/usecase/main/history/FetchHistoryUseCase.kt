/*
 * Fetches a page of history, appends its entries to a list the caller owns, and replaces the
 * response's history with that whole list grouped by day, each day's header placed before its
 * entries. The header locale is resolved once, when the object is built, from the language
 * repository. Failures are passed through unchanged.
 */
package kz.zalvafen.finance.domain.usecase.main.history

import java.util.Date
import java.util.Locale

import kotlinx.coroutines.coroutineScope

import kz.zalvafen.core.domain.Response
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.finance.domain.model.language.Language
import kz.zalvafen.finance.domain.model.main.history.History
import kz.zalvafen.finance.domain.model.main.history.HistoryContent
import kz.zalvafen.finance.domain.model.main.history.HistoryRequestForm
import kz.zalvafen.finance.domain.repository.HistoryRepository
import kz.zalvafen.finance.presentation.extensions.toDate
import kz.zalvafen.finance.presentation.extensions.toString

class FetchHistoryUseCase(
    private val historyRepository: HistoryRepository,
    languageRepository: LanguageRepository,
) {

    private val locale =
        Locale(languageRepository.getCurrentLocale(Language.RU.lang))

    suspend operator fun invoke(
        historyRequestForm: HistoryRequestForm,
        historyDetails: MutableList<History.HistoryDetails>
    ): Response<HistoryContent> = coroutineScope {

        val response = historyRepository.getHistory(historyRequestForm)

        when (response) {
            is Response.Failure -> Response.Failure(response.data)
            is Response.Success -> {
                // The caller's list is changed in place, so repeated calls keep earlier pages and
                // the full list is regrouped each time, not just the new page.
                historyDetails.addAll(response.data.history as List<History.HistoryDetails>)

                val formattedHistoryList = getFormattedHistoryList(historyDetails)

                response.data.history = formattedHistoryList

                Response.Success(response.data)
            }
        }
    }

    private fun getFormattedHistoryList(historyDetailsList: List<History.HistoryDetails>): List<History> {
        val formattedHistoryList = mutableListOf<History>()
        // A linked map keeps days in the order they first appear, so the groups follow the input
        // order.
        val historyDetailsMap = linkedMapOf<Date, MutableList<History.HistoryDetails>>()

        historyDetailsList.forEach {
            // Only the first ten characters are parsed as yyyy-MM-dd, so entries from the same day
            // share one key whatever their time part; a shorter or unparsable string throws.
            val date = it.createdDate.substring(0, 10).toDate("yyyy-MM-dd")!!
            historyDetailsMap.getOrPut(date) { mutableListOf() }.add(it)
        }

        historyDetailsMap.forEach {
            formattedHistoryList.add(History.Date(it.key.toString("d MMMM yyyy", locale)))
            formattedHistoryList.addAll(it.value)
        }

        return formattedHistoryList
    }
}

/*
 * Data source for the FAQ screens: it loads the whole FAQ, searches it by text and sends a vote on
 * an answer. Each is a suspend call that returns its reply inside ResultApi.
 */
package kz.evtedor.talrevia.ui.authorized.data.repository

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.utils.network.safeApiCall

import kz.evtedor.talrevia.network.ApiService
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqDTO
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqFeedBackRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqFeedBackResponseDTO
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqSearchDTO

/**
 * Each method wraps one ApiService call in safeApiCall and returns its ResultApi.
 */
class FaqDetailRepository(private val apiService: ApiService) {

    suspend fun getFaq(): ResultApi<FaqDTO> = safeApiCall {
        apiService.getFaq()
    }

    /**
     * query goes to the API as given; no trimming or empty check happens here.
     */
    suspend fun getFaqSearch(query: String): ResultApi<FaqSearchDTO> = safeApiCall {
        apiService.getFaqSearch(query)
    }

    suspend fun sendFeedBack(body: FaqFeedBackRequestDTO): ResultApi<FaqFeedBackResponseDTO> = safeApiCall {
        apiService.sendVoteFeedBack(body)
    }
}

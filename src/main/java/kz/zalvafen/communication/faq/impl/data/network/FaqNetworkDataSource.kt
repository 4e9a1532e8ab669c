/*
 * Declares the Retrofit endpoints of the FAQ service: three GET calls whose payloads arrive
 * wrapped in DataApiModel, and one POST that sends a vote. Each suspend method performs a single
 * request.
 */
package kz.zalvafen.communication.faq.impl.data.network

import kz.zalvafen.communication.faq.impl.data.model.CategoriesApiModel
import kz.zalvafen.communication.faq.impl.data.model.ContactsApiModel
import kz.zalvafen.communication.faq.impl.data.model.MakeFeedbackApiModelRequest
import kz.zalvafen.communication.faq.impl.data.model.QuestionsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FaqNetworkDataSource {

    /**
     * The type argument fills the {type} path segment, so type "x" requests v1/faq/category/x.
     */
    @GET("v1/faq/category/{type}")
    suspend fun getQuestionsList(@Path(value = "type") type: String): DataApiModel<QuestionsApiModel>

    @GET("v1/faq/category")
    suspend fun getCategoriesList(): DataApiModel<CategoriesApiModel>

    @GET("v1/faq/contacts")
    suspend fun getContacts(): DataApiModel<List<ContactsApiModel>>

    /**
     * Declared to return Unit, so any response body is ignored.
     */
    @POST("v1/faq/vote")
    suspend fun makeFeedback(@Body body: MakeFeedbackApiModelRequest)

}

/*
 * A single suspend GET that fetches the FAQ entries of the tumar category, wrapped in
 * DataApiModel.
 */
package kz.talrevia.tumar.impl.data.source.faq

import kz.talrevia.tumar.impl.data.model.faq.TumarFaqQuestionsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET

interface TumarFaqNetworkDataSource {

    @GET("v1/faq/category/tumar")
    suspend fun getFaq(): DataApiModel<TumarFaqQuestionsApiModel>

}

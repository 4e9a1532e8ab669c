/*
 * Retrofit endpoint that fetches the popup list for the given msisdn query parameter, wrapped in
 * DataApiModel.
 */
package kz.talrevia.popup.impl.feature.root.data.source

import kz.talrevia.popup.impl.feature.root.data.models.PopupApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET
import retrofit2.http.Query

interface PopupNetworkDataSource {

    @GET("v1/aux/popups")
    suspend fun getPopups(@Query("msisdn") msisdn: String): DataApiModel<List<PopupApiModel>>
}

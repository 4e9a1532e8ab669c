/*
 * Retrofit endpoint declaration that fetches the archived tariff list with a parameterless suspend
 * GET.
 */
package kz.talrevia.tariff.impl.data.source.remote

import kz.talrevia.tariff.impl.data.model.ArchivedTariffsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET

interface ArchiveNetworkDataSource {
    @GET("v2/talrevia/tariff/archive")
    suspend fun getArchivedTariffs(): DataApiModel<ArchivedTariffsApiModel>
}

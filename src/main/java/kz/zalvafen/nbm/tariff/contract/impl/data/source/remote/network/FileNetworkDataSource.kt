/*
 * Retrofit download of any URL; @Streaming leaves the body unbuffered, so callers must read and
 * close it.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.source.remote.network

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileNetworkDataSource {

    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody
}

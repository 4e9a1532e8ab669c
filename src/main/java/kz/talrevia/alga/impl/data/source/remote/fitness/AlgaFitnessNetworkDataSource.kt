/*
 * Posts the last steps value to the server as the request body.
 */
package kz.talrevia.alga.impl.data.source.remote.fitness

import kz.talrevia.alga.impl.data.model.fitness.StepsLastValueApiModelRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface AlgaFitnessNetworkDataSource {

    /**
     * Response<Unit> exposes the HTTP status without parsing a body.
     */
    @POST("v2/alga/steps")
    suspend fun sendStepsLastValue(
        @Body body: StepsLastValueApiModelRequest,
    ): Response<Unit>
}

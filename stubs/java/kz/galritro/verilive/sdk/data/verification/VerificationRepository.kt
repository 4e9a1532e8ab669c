// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), which needs the vendor's liveness server
// that these machines lack: posts each verification request as JSON to the server's address, with
// the session's token (the one that startProcessing returns) in X-Js-Token, and reads its answer; a
// failed call comes back as a failed Result.
package kz.galritro.verilive.sdk.data.verification

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kz.galritro.verilive.sdk.data.verification.entities.VerificationUpdate
import kz.galritro.verilive.sdk.domain.config.NetworkConfig
import kz.galritro.verilive.sdk.domain.verification.VerificationParams
import kz.galritro.verilive.sdk.utils.getOrException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class VerificationRepository(private val networkConfig: NetworkConfig) {

    private val json = Json { ignoreUnknownKeys = true }

    suspend fun sendForVerifications(params: VerificationParams): Result<VerificationUpdate> =
        withContext(Dispatchers.IO) {
            runCatching {
                val request = Request.Builder()
                    .url(networkConfig.serverURL)
                    .header("X-Js-Token", networkConfig.jsToken)
                    .apply { networkConfig.accessToken?.let { header("Authorization", "Bearer $it") } }
                    .apply { networkConfig.apiKey?.let { header("X-API-Key", it) } }
                    .post(json.encodeToString(params).toRequestBody("application/json".toMediaType()))
                    .build()
                HttpClientHolder.client.newCall(request).execute().use { response ->
                    json.decodeFromString<VerificationUpdate>(response.getOrException().body!!.string())
                }
            }
        }
}

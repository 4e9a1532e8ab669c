package kz.galritro.veridoc.sdk.saas

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Posts the outcome of a scan to the server named in the network config. A reply other than 2xx
 * fails with a VeridocApiException whose message holds the HTTP code (the component looks for 401).
 */
class SaasRepository(private val networkConfig: NetworkConfig) {

    suspend fun sendTransactionData(params: VeridocParams): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val body = JSONObject()
                .put("status_code", params.statusCode)
                .put("status", params.status)
                .put("person_id", networkConfig.personId)
                .put("js_token", networkConfig.jsToken)
                .put("frontend_version", networkConfig.frontendVersion)
                .put("platform", networkConfig.platform)
                .put("device_name", networkConfig.deviceName)
                .toString()

            val connection = URL(networkConfig.serverURL).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                networkConfig.accessToken?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
                connection.outputStream.use { it.write(body.toByteArray()) }

                val code = connection.responseCode
                if (code !in 200..299) {
                    throw VeridocApiException("Sending transaction data failed with HTTP $code")
                }
            } finally {
                connection.disconnect()
            }
        }
    }
}

/*
 * Turns an HTTP error body, expected as a JSON array of error objects, into the message of its
 * first element.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.devices

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belrevo.core_application.data.network.networkPrinter.NetworkErrorHttpPrinter

class DevicesHttpErrorResponse: NetworkErrorHttpPrinter<String> {
    override fun print(response: String?, code: String?): String {
        return try {
            // An empty array, a null parse result or malformed JSON each give an empty string
            // instead of an exception.
            Gson().fromJson<ArrayList<QrHttpError>>(
                response,
                object : TypeToken<ArrayList<QrHttpError>>() {}.type
            )?.firstOrNull()?.message ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}

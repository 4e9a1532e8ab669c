/*
 * Parses JSON messages posted by page JavaScript and passes the integer productId of OPEN_PRODUCT
 * messages to onOpen; any other message is silently dropped.
 */
package kz.zalvafen.eshop.presentation.screen.products.lending

import android.webkit.JavascriptInterface
import org.json.JSONObject

private const val TYPE = "type"

private const val PRODUCT_ID = "productId"

private const val OPEN_PRODUCT = "OPEN_PRODUCT"

class ProductLendingJsBridgeHandler(
    private val onOpen: (Int) -> Unit,
) {
    @JavascriptInterface
    fun postMessage(message: String) {
        val json = runCatching { JSONObject(message) }.getOrElse { return }

        if (json.optString(TYPE) != OPEN_PRODUCT) return

        // optString also turns a numeric id into text, so both 42 and "42" yield 42.
        val productId = json.optString(PRODUCT_ID)
            .takeIf { it.isNotBlank() }
            ?.toIntOrNull() ?: return

        onOpen(productId)
    }
}

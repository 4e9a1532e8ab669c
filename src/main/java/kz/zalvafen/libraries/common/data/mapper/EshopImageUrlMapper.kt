/*
 * Builds a full e-shop image URL: values already starting with "http" pass through unchanged,
 * others get the provider's host, or a fixed default host, plus images/eshop/.
 */
package kz.zalvafen.libraries.common.data.mapper

import kz.zalvafen.core.domain.ApiHostProvider
import kz.zalvafen.core.domain.formatter.Mapper

class EshopImageUrlMapper(
    private val apiHostProvider: ApiHostProvider?
) : Mapper<String, String>() {

    override fun map(from: String): String {
        // Example: "phone.png" becomes base + "images/eshop/phone.png"; no slash is inserted, so
        // the base must end with one.
        return from.takeIf { it.startsWith(prefix = "http") }
            ?: "${getImageBaseUrl()}images/eshop/$from"
    }

    private fun getImageBaseUrl(): String {
        return apiHostProvider?.url ?: "https://mobile-operator.example/"
    }
}

/*
 * Holds the trust options screen content: a heading plus selectable items, each with a code, title
 * and subtitle.
 */
package kz.zalvafen.trustoptions.impl.domain.model

import kz.zalvafen.core.domain.util.ext.empty

internal data class TrustOptionsResponse(
    val title: String,
    val items: List<TrustOptionItem>,
) {

    internal data class TrustOptionItem(
        val code: String,
        val title: String,
        val subtitle: String,
    )

    companion object {
        /**
         * Builds a new blank response on every access rather than caching one.
         */
        val empty: TrustOptionsResponse
            get() = TrustOptionsResponse(String.empty, emptyList<TrustOptionItem>())
    }
}

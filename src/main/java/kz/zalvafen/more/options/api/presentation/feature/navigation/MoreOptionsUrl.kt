/*
 * Pairs three more-options with a relative URL path and a title string resource, so each
 * web-backed screen gets both its address and its heading.
 */
package kz.zalvafen.more.options.api.presentation.feature.navigation

import androidx.annotation.StringRes

import kz.zalvafen.platform.more.options.api.R

enum class MoreOptionsUrl(
    val urlPath: String,
    @param:StringRes val titleRes: Int,
) {
    NEWS(
        urlPath = "new/news",
        titleRes = R.string.more_items_news,
    ),
    OFFICES(
        urlPath = "new/webview/salons",
        titleRes = R.string.more_items_offices,
    ),
    MAP(
        urlPath = "new/webview/map",
        titleRes = R.string.more_items_map,
    ),
}

/*
 * Pairs a caption with a link string for a web view screen.
 */
package kz.zalvafen.fmc.service.impl.domain.model

data class WebViewData(
    val caption: String,
    val link: String,
)

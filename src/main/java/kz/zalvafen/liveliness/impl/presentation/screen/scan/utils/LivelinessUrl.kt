/*
 * Picks the liveliness verification endpoint from the configured API host.
 */
package kz.zalvafen.liveliness.impl.presentation.screen.scan.utils

import kz.zalvafen.core.domain.ApiHostProvider

/**
 * Any url containing dev or stage gets the fixed staging endpoint; otherwise the path is appended
 * directly to the url, or to a default host if null, so the url must end with a slash.
 */
fun getLivelinessUrl(apiHostProvider: ApiHostProvider?) =
    if (apiHostProvider?.url.orEmpty()
            .contains("dev") || apiHostProvider?.url.orEmpty().contains("stage")
    ) "https://stage-verilive.operator.example/verify-api/verilive/verilive"
    else (apiHostProvider?.url ?: "https://operator.example/") +
            "verify-api/verilive/verilive"

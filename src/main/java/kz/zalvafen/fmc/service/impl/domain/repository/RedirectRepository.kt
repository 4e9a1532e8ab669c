/*
 * Suspending contract that supplies the caption and link for a web view.
 */
package kz.zalvafen.fmc.service.impl.domain.repository

import kz.zalvafen.fmc.service.impl.domain.model.WebViewData

interface RedirectRepository {
    suspend fun getWebViewData(): WebViewData
}

/*
 * Loads the home-internet web-view data from the network source and turns it into the domain
 * WebViewData through the mapper, as the RedirectRepository implementation.
 */
package kz.zalvafen.fmc.service.impl.data.repository

import kz.zalvafen.fmc.service.impl.data.mapper.WebViewDataApiModelMapper
import kz.zalvafen.fmc.service.impl.data.source.remote.WebViewDataNetworkDataSource
import kz.zalvafen.fmc.service.impl.domain.model.WebViewData
import kz.zalvafen.fmc.service.impl.domain.repository.RedirectRepository

class DefaultRedirectRepository(
    private val webViewDataNetworkDataSource: WebViewDataNetworkDataSource,
    private val webViewDataApiModelMapper: WebViewDataApiModelMapper,
) : RedirectRepository {
    /**
     * The network call runs first, and any exception it throws reaches the caller before the
     * mapper is ever called.
     */
    override suspend fun getWebViewData(): WebViewData {
        return webViewDataApiModelMapper.map(webViewDataNetworkDataSource.getHomeInternetWebViewData())
    }
}

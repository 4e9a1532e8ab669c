/*
 * Opens a short deeplink. The repository expands it into a long URL, which is parsed into a Uri
 * and emitted into the shared DeeplinkFlow for its collectors.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.operation

import android.net.Uri
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository

class FinanceDeeplinkLauncher(
    private val deeplinkRepository: DeeplinkRepository,
    private val deeplinkFlow: DeeplinkFlow
) {

    suspend fun launch(shortUrl: String) {
        val longUrl = deeplinkRepository.getLongUrl(shortUrl = shortUrl)
        val uri = Uri.parse(longUrl)
        deeplinkFlow.tryEmit(uri)
    }
}

/*
 * Expands deep links for the current operator. getLongUrl decodes and parses the link, then either
 * fetches a OneLink short link's payload from the network and appends it as a query string, or
 * returns a link already carrying deep_link_value. Anything else throws UnsupportedLinkException.
 * Hosts and the OneLink id come from string resources chosen by operatorType.
 */
package kz.zalvafen.deeplinks.impl.data.repository

import java.net.URI
import java.net.URLDecoder
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.deeplinks.api.R
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.deeplinks.impl.data.network.AppsflyerNetworkDataSource
import kz.zalvafen.deeplinks.impl.domain.exception.UnsupportedLinkException

internal class DefaultDeeplinkRepository(
    private val appsflyerNetworkDataSource: AppsflyerNetworkDataSource,
    private val resourceManager: ResourceManager,
    private val operatorType: OperatorType
) : DeeplinkRepository {

    override suspend fun getLongUrl(shortUrl: String): String {
        // Decoding first lets percent-encoded links parse; if the decoded text is not a valid URI,
        // the raw input is parsed instead, and an error there propagates.
        val decodedUri = URLDecoder.decode(shortUrl, "UTF-8")
        val uri = try {
            URI(decodedUri)
        } catch (e: Throwable) {
            URI(shortUrl)
        }

        val pathSegments = getPathSegments(uri)
        // Either the click host or the OneLink host qualifies.
        val isOneLinkHost = uri.host == getClickHostByOperator() || uri.host == getOneLinkHostByOperator()
        // Slashes in the resource id are removed before comparing, so an id of "/abc" matches
        // first segment "abc".
        val isFirstSegmentOneLinkId = pathSegments.firstOrNull() == getOneLinkIdByOperator().replace("/", String.empty)
        val containsDeepLinkValue = getQueryParameter(uri, "deep_link_value").isNotNull()
        // A short link must have exactly two segments, OneLink id then link id, and no
        // deep_link_value.
        val isPathsCountValid = pathSegments.size == PATHS_COUNT && !containsDeepLinkValue
        val isUriSchemeValid = when (operatorType) {
            OperatorType.Tele2 -> uri.scheme == TELE2_SCHEME || isOneLinkHost
            OperatorType.Talrevia -> uri.host == TALREVIA_HOST || uri.scheme == TALREVIA_SCHEME || isOneLinkHost
        }

        return when {
            isOneLinkHost && isFirstSegmentOneLinkId && isPathsCountValid -> {
                val payload = appsflyerNetworkDataSource.getOneLinkAttribution(
                    oneLinkId = pathSegments.first(),
                    id = pathSegments.last(),
                )?.payload?.map { "${it.key}=${it.value}" }?.joinToString("&")

                "${shortUrl.substringBeforeLast("/")}?$payload"
            }

            // Returns the parsed URI text, which is the decoded form whenever that parsed.
            isUriSchemeValid && containsDeepLinkValue -> uri.toString()

            else -> throw UnsupportedLinkException(shortUrl)
        }
    }

    /**
     * Empty pieces are dropped, so path "/a//b/" gives [a, b].
     */
    private fun getPathSegments(uri: URI): List<String> = uri.path.orEmpty().split("/").filter(String::isNotEmpty)

    /**
     * Splits on "&" then "="; a name without "=" gets an empty value, so a bare "deep_link_value"
     * still counts as present. The first match wins.
     */
    private fun getQueryParameter(uri: URI, parameterName: String): String? =
        uri.query.orEmpty().split('&').map {
            it.split('=').let { splitted ->
                (splitted.firstOrNull() ?: String.empty) to (splitted.getOrNull(1) ?: String.empty)
            }
        }.find { it.first == parameterName }?.second

    private fun getClickHostByOperator(): String = when (operatorType) {
        OperatorType.Tele2 -> resourceManager.getString(R.string.dl_click_tele2_host)
        OperatorType.Talrevia -> resourceManager.getString(R.string.dl_click_talrevia_host)
    }

    private fun getOneLinkHostByOperator(): String = when (operatorType) {
        OperatorType.Tele2 -> resourceManager.getString(R.string.dl_one_tele2_link_host)
        OperatorType.Talrevia -> resourceManager.getString(R.string.dl_one_talrevia_link_host)
    }

    private fun getOneLinkIdByOperator(): String = when (operatorType) {
        OperatorType.Tele2 -> resourceManager.getString(R.string.one_link_tele2_id_path)
        OperatorType.Talrevia -> resourceManager.getString(R.string.one_link_talrevia_id_path)
    }
}

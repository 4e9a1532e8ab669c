/*
 * Builds CheckVersionInfo from the page response by splitting its buttons by type. The first
 * PRIMARY button supplies the primary title and a fallback link, and the first SECONDARY button
 * supplies the secondary title. Each store link comes from a PRIMARY button whose action contains
 * that store's host text, or else from the fallback.
 */
package kz.zalvafen.checkversion.impl.data.mapper

import kz.zalvafen.checkversion.api.domain.model.CheckVersionInfo
import kz.zalvafen.checkversion.api.domain.model.CheckVersionType
import kz.zalvafen.checkversion.impl.data.model.CheckVersionPageApiModel
import kz.zalvafen.core.api.model.button.ButtonApiModel
import kz.zalvafen.core.domain.formatter.Mapper

private const val GOOGLE_PLAY_HOST = "play.google.com"
private const val APP_GALLERY_HOST = "appgallery"

class CheckVersionPageApiModelMapper : Mapper<CheckVersionPageApiModel, CheckVersionInfo>() {

    override fun map(from: CheckVersionPageApiModel?): CheckVersionInfo {
        val primaryButtons = from?.buttons.orEmpty()
            .filter { it.type.equals("PRIMARY", ignoreCase = true) }
        // Empty when there is no PRIMARY button or its action is null.
        val defaultButtonUrl = primaryButtons
            .firstOrNull()
            ?.action
            .orEmpty()

        return CheckVersionInfo(
            type = CheckVersionType.entries.firstOrNull {
                it.name.equals(from?.type, ignoreCase = true)
            } ?: CheckVersionType.UNKNOWN,
            title = from?.title.orEmpty(),
            description = from?.description.orEmpty(),
            primaryButton = primaryButtons.firstOrNull()?.title.orEmpty(),
            secondaryButton = from?.buttons?.firstOrNull {
                it.type.equals("SECONDARY", ignoreCase = true)
            }?.title,
            image = from?.image,
            googlePlayLink = primaryButtons.findLinkByHost(GOOGLE_PLAY_HOST)
                ?: defaultButtonUrl,
            appGalleryLink = primaryButtons.findLinkByHost(APP_GALLERY_HOST)
                ?: defaultButtonUrl
        )
    }

    /**
     * Returns the first action containing host in any letter case; null actions never match, so no
     * match yields null.
     */
    private fun List<ButtonApiModel>.findLinkByHost(host: String): String? {
        return firstOrNull {
            it.action?.contains(host, ignoreCase = true) == true
        }?.action
    }
}

/*
 * Converts the flat version-check response into CheckVersionInfo and accepts a null response or
 * null data. Each text and link falls back to an empty string, except secondaryButton, which stays
 * null. The type string is matched against SOFT and FORCE in any letter case.
 */
package kz.zalvafen.checkversion.impl.data.mapper

import kz.zalvafen.checkversion.api.domain.model.CheckVersionInfo
import kz.zalvafen.checkversion.api.domain.model.CheckVersionType
import kz.zalvafen.checkversion.impl.data.model.CheckVersionApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class CheckVersionApiMapper : Mapper<CheckVersionApiModel, CheckVersionInfo>() {

    override fun map(from: CheckVersionApiModel?): CheckVersionInfo =
        CheckVersionInfo(
            type = getType(type = from?.type),
            title = from?.data?.title ?: "",
            description = from?.data?.description ?: "",
            primaryButton = from?.data?.primaryButton ?: "",
            secondaryButton = from?.data?.secondaryButton,
            googlePlayLink = from?.data?.link ?: "",
            appGalleryLink = from?.data?.linkAppGallery ?: ""
        )

    /**
     * Any other value, including null, becomes UNKNOWN; for example "soft" is uppercased and maps
     * to SOFT.
     */
    private fun getType(type: String?): CheckVersionType =
        when (type?.uppercase()) {
            "SOFT" -> CheckVersionType.SOFT
            "FORCE" -> CheckVersionType.FORCE
            else -> CheckVersionType.UNKNOWN
        }

}

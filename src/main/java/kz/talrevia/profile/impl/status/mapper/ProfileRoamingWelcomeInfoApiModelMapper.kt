/*
 * Builds the domain info from its API model by copying title and description and passing the
 * nested image and button to the two injected mappers.
 */
package kz.talrevia.profile.impl.status.mapper

import kz.talrevia.profile.api.status.domain.model.ProfileRoamingWelcomeInfo
import kz.talrevia.profile.impl.status.model.ProfileRoamingWelcomeInfoApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ProfileRoamingWelcomeInfoApiModelMapper(
    private val profileRoamingWelcomeInfoImageApiModelMapper: ProfileRoamingWelcomeInfoImageApiModelMapper,
    private val profileRoamingWelcomeInfoActionApiModelMapper: ProfileRoamingWelcomeInfoActionApiModelMapper
) : Mapper<ProfileRoamingWelcomeInfoApiModel, ProfileRoamingWelcomeInfo>() {
    override fun map(from: ProfileRoamingWelcomeInfoApiModel): ProfileRoamingWelcomeInfo {
        // Each nested part is mapped only when present, so a null image or primaryButton stays
        // null and never reaches its child mapper.
        return ProfileRoamingWelcomeInfo(
            title = from.title,
            description = from.description,
            image = from.image?.let { profileRoamingWelcomeInfoImageApiModelMapper.map(it) },
            primaryButton = from.primaryButton?.let { profileRoamingWelcomeInfoActionApiModelMapper.map(it) }
        )
    }
}

/*
 * Converts the API image model into the domain image by copying name and imageUrl as they are,
 * with no defaults or validation.
 */
package kz.talrevia.profile.impl.status.mapper

import kz.talrevia.profile.api.status.domain.model.ProfileRoamingWelcomeInfoImage
import kz.talrevia.profile.impl.status.model.ProfileRoamingWelcomeInfoImageApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ProfileRoamingWelcomeInfoImageApiModelMapper :
    Mapper<ProfileRoamingWelcomeInfoImageApiModel, ProfileRoamingWelcomeInfoImage>() {
    override fun map(from: ProfileRoamingWelcomeInfoImageApiModel): ProfileRoamingWelcomeInfoImage {
        // Null values pass straight through, since the parent mapper already skips a missing
        // image.
        return ProfileRoamingWelcomeInfoImage(
            name = from.name,
            imageUrl = from.imageUrl
        )
    }
}

/*
 * Converts the version-check details from the network into the domain model, copying each text
 * field unchanged; only the two store link fields get new names.
 */
package kz.talrevia.check.version.impl.root.data.mapper

import kz.talrevia.check.version.api.root.domain.model.CheckVersionDetails
import kz.talrevia.check.version.impl.root.data.model.CheckVersionDetailsApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class CheckVersionDetailsApiMapper : Mapper<CheckVersionDetailsApiModel, CheckVersionDetails>() {

    override fun map(from: CheckVersionDetailsApiModel): CheckVersionDetails {
        // The API's plain link field becomes googlePlayLink and linkAppGallery becomes
        // appGalleryLink; null values pass through as null.
        return CheckVersionDetails(
            title = from.title,
            description = from.description,
            primaryButton = from.primaryButton,
            secondaryButton = from.secondaryButton,
            googlePlayLink = from.link,
            appGalleryLink = from.linkAppGallery
        )
    }
}

/*
 * Converts the wrapped content response into the domain QazynaContent and replaces missing strings
 * with empty ones. A missing onboarding block stays null, and missing subsections give an empty
 * list.
 */
package kz.talrevia.qazyna.impl.data.mapper

import kz.talrevia.qazyna.impl.data.model.QazynaContentApiModel
import kz.talrevia.qazyna.impl.domain.model.QazynaContent
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class QazynaContentApiModelMapper : Mapper<DataApiModel<QazynaContentApiModel>, QazynaContent>() {

    /**
     * Null subsection entries are not dropped. Each one becomes a Subsection of type Unknown with
     * an empty name and header and a null banner and description. The type is matched against each
     * entry's value property, so a null or unrecognised type also falls back to Unknown.
     */
    override fun map(from: DataApiModel<QazynaContentApiModel>) = QazynaContent(
        onboarding = from.data?.onboarding?.let { onboarding ->
            QazynaContent.Onboarding(
                bannerUrl = onboarding.bannerUrl.orEmpty(),
                header = onboarding.header.orEmpty(),
                description = onboarding.description.orEmpty()
            )
        },
        subsections = from.data?.subsections?.map { subsection ->
            QazynaContent.Subsection(
                type = QazynaContent.Subsection.Type.entries.firstOrNull { it.value == subsection?.type }
                    ?: QazynaContent.Subsection.Type.Unknown,
                bannerUrl = subsection?.bannerUrl,
                name = subsection?.name.orEmpty(),
                header = subsection?.header.orEmpty(),
                description = subsection?.description
            )
        }.orEmpty()
    )
}

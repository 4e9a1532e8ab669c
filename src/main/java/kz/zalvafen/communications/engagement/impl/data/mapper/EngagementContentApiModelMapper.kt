/*
 * Builds the domain EngagementContent from a wrapped network response, resolving the content type
 * by name and handing the popup, splash and hint parts to their own mappers. Only a null wrapper
 * gives null: a wrapper with null data still yields content of type UNKNOWN, no popup, an empty
 * splash list and null hints.
 */
package kz.zalvafen.communications.engagement.impl.data.mapper

import kz.zalvafen.communications.engagement.api.domain.model.EngagementContent
import kz.zalvafen.communications.engagement.api.domain.model.EngagementContentType
import kz.zalvafen.communications.engagement.impl.data.model.EngagementContentApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty

class EngagementContentApiModelMapper(
    private val onboardingSplashesApiModelMapper: OnboardingSplashesApiModelMapper,
    private val popupApiModelMapper: PopupApiModelMapper,
    private val onboardingHintsApiModelMapper: OnboardingHintsApiModelMapper
) : Mapper<DataApiModel<EngagementContentApiModel>, EngagementContent>() {

    override fun map(from: DataApiModel<EngagementContentApiModel>?): EngagementContent? {
        return from?.let {
            val contentType = from.data?.contentType?.lowercase().orEmpty()
            EngagementContent(
                contentType = EngagementContentType.entries.find {
                    // Underscores are stripped from the constant name but not from the incoming
                    // value, so a constant FOO_BAR matches "FooBar" or "foobar" but not "foo_bar",
                    // which falls back to UNKNOWN.
                    it.name.replace("_", String.empty).lowercase() == contentType
                } ?: EngagementContentType.UNKNOWN,
                popup = from.data?.popup?.let(popupApiModelMapper::map),
                onboardingSplash = onboardingSplashesApiModelMapper.map(from.data?.onboardingSplashes),
                onboardingHints = onboardingHintsApiModelMapper.map(from.data?.onboardingHints),
            )
        }
    }
}

/*
 * Maps optional domain resource info to its UI model by copying title, subtitle and value field
 * for field.
 */
package kz.talrevia.tariff.impl.presentation.screen.safe.mapper

import kz.talrevia.tariff.impl.domain.model.SafeDetails
import kz.talrevia.tariff.impl.presentation.screen.safe.model.ResourceInfoUiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ResourceInfoUiModelMapper : Mapper<SafeDetails.ResourceInfo?, ResourceInfoUiModel?>() {

    /**
     * A null input short-circuits through the safe call and yields null.
     */
    override fun map(from: SafeDetails.ResourceInfo?): ResourceInfoUiModel? = from?.run {
        ResourceInfoUiModel(
            title = title,
            subtitle = subtitle,
            value = value
        )
    }
}

/*
 * Converts the API response model into a map from each feature key to its enabled flag, with one
 * entry per item.
 */
package kz.zalvafen.feature.toggle.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.feature.toggle.impl.data.model.FeatureToggleApiModel

class FeatureToggleMapper : Mapper<FeatureToggleApiModel, Map<String, Boolean>>() {

    /**
     * Returns null when the model or its feature list is null; with duplicate keys, associate
     * keeps the last item's value.
     */
    override fun map(from: FeatureToggleApiModel?): Map<String, Boolean>? =
        from?.features?.associate { featureToggleItem ->
            map(from = featureToggleItem)
        }

    /**
     * A null item or key gives an empty key, and a missing enabled flag becomes false.
     */
    private fun map(from: FeatureToggleApiModel.FeatureToggleItem?): Pair<String, Boolean> =
        from?.key.orEmpty() to (from?.enabled ?: false)
}

/*
 * Defines a suspend contract for reading, clearing, querying and refreshing a map of boolean
 * feature toggles keyed by string.
 */
package kz.zalvafen.feature.toggle.api.domain.repository

interface FeatureToggleRepository {

    suspend fun getFeatureToggleMap(): Map<String, Boolean>?

    suspend fun clearFeatureToggleMap()

    suspend fun getFeatureToggleValue(key: String?): Boolean

    suspend fun updateFeatureToggle()
}

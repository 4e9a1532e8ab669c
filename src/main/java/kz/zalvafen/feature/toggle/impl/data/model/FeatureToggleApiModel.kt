/*
 * Gson-mapped shape of the feature response: a nullable list of items, each with a nullable key
 * and a nullable enabled flag.
 */
package kz.zalvafen.feature.toggle.impl.data.model

import com.google.gson.annotations.SerializedName

data class FeatureToggleApiModel(
    @SerializedName("features") val features: List<FeatureToggleItem>?
) {
    data class FeatureToggleItem(
        @SerializedName("key") val key: String?,
        @SerializedName("enabled") val enabled: Boolean?
    )
}

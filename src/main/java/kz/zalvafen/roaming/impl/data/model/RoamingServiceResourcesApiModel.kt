package kz.zalvafen.roaming.impl.data.model

internal data class RoamingServiceResourcesApiModel(
    val icon: String?,
    val text: String?
)

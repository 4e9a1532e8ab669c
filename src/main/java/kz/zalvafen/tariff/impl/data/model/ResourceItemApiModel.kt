/*
 * Gson model for one tariff resource. The image string goes through the image URL mapper, and the
 * texts are translated.
 */
package kz.zalvafen.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

import kz.zalvafen.libraries.common.data.model.TextApiModel

data class ResourceItemApiModel(
    @SerializedName("name")
    val name: TextApiModel?,
    @SerializedName("size")
    val size: ResourceSizeApiModel?,
    @SerializedName("description")
    val description: TextApiModel?,
    @SerializedName("image")
    val image: String?
)

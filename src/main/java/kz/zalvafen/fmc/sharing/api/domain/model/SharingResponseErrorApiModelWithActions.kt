/*
 * Gson-mapped error body with a code and message, plus optional data holding a subtitle, an icon
 * and a list of actions.
 */
package kz.zalvafen.fmc.sharing.api.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable, so callers must handle keys missing from the JSON.
 */
data class SharingResponseErrorApiModelWithActions(
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: SharingDataApiModel?,
) {
    data class SharingDataApiModel(
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("actions")
        val actions: List<SharingActionApiModel>?,
    )

    /**
     * A single action with its display text and code.
     */
    data class SharingActionApiModel(
        @SerializedName("text")
        val text: String?,
        @SerializedName("code")
        val code: String?,
    )
}

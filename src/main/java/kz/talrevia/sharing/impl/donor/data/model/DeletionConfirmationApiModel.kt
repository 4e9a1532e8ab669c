/*
 * Texts and icon for a delete-confirmation dialog, parsed from JSON.
 */
package kz.talrevia.sharing.impl.donor.data.model

import com.google.gson.annotations.SerializedName

data class DeletionConfirmationApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("connectButton") val connectButton: String?,
    @SerializedName("cancelButton") val cancelButton: String?,
    @SerializedName("icon") val icon: String?,
)

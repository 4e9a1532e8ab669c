/*
 * Confirmation reply whose JSON key "existInFavorite" Gson reads into existInFavorites.
 */
package kz.zalvafen.finance.data.model.transfer

import com.google.gson.annotations.SerializedName

data class PhoneTransferConfirmResponseApi(
    @SerializedName("existInFavorite") val existInFavorites: Boolean,
)

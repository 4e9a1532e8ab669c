package kz.talrevia.settings.impl.data.model.email.removal

import com.google.gson.annotations.SerializedName

/**
 * Body of the request that removes the notification e-mail of the number msisdn.
 */
data class EmailRemovalConfirmationRequestApiModel(
    @SerializedName("msisdn") val msisdn: String
)

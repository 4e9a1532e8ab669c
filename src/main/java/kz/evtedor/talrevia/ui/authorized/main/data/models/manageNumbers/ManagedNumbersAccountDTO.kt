/*
 * A number that manages this account: its bindId and msisdn, both nullable.
 */
package kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers

import com.google.gson.annotations.SerializedName

data class ManagedNumbersAccountDTO(
    @SerializedName("bindId") val bindId: String?,
    @SerializedName("msisdn") val msisdn: String?
)

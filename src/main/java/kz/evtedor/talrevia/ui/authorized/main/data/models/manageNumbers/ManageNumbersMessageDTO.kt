/*
 * Reply text of a number-management call, null when absent.
 */
package kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers

import com.google.gson.annotations.SerializedName

data class ManageNumbersMessageDTO(
    @SerializedName("message") val message: String?
)

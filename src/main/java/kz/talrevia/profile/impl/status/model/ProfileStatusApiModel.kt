package kz.talrevia.profile.impl.status.model

import com.google.gson.annotations.SerializedName

/** Статус учетной записи. */
internal data class ProfileStatusApiModel(

    @SerializedName("userInRoamingNow")
    val userInRoamingNow: Boolean?,

    @SerializedName("algaActive")
    val isAlgaActive: Boolean?,

    @SerializedName("recipient")
    val isRecipient: Boolean?,

    @SerializedName("countryId")
    val countryId: Int?,

    @SerializedName("tariffId")
    val tariffId: Long?
)

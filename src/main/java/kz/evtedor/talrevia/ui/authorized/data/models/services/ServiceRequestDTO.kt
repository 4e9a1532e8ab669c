/*
 * Pairs a service id with an msisdn under fixed JSON keys, and Parcelize generates its Parcelable
 * code so it can go into a Bundle.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.services

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceRequestDTO(
    @SerializedName("serviceId")
    val serviceId: String,
    @SerializedName("msisdn")
    val msisdn: String
) : Parcelable

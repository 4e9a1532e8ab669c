/*
 * Request body for connecting a service; both serviceId and msisdn are required non-null strings.
 */
package kz.zalvafen.fmc.service.impl.data.model

import com.google.gson.annotations.SerializedName

data class ServiceConnectApiModelRequest(
    @SerializedName("serviceId")
    val serviceId: String,
    @SerializedName("msisdn")
    val msisdn: String,
)

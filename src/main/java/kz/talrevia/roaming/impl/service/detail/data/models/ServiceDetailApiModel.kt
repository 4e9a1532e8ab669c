/*
 * Gson-read wrapper whose items key holds the service list, with nullable entries.
 */
package kz.talrevia.roaming.impl.service.detail.data.models

import com.google.gson.annotations.SerializedName

data class ServiceDetailApiModel(
    @SerializedName("items") val items: List<ServiceApiModel?>?,
)

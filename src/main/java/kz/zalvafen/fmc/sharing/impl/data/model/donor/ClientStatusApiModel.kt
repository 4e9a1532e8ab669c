/*
 * Gson-mapped client status: nullable isDonor and isRecipient flags plus a dataBanner object; null
 * means the key was absent.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor

import com.google.gson.annotations.SerializedName

data class ClientStatusApiModel(
    @SerializedName("isDonor") val isDonor: Boolean?,
    @SerializedName("isRecipient") val isRecipient: Boolean?,
    @SerializedName("dataBanner") val dataBanner: ClientStatusPageDataApiModel?,
)

/*
 * Title, subtitle and list of instruction steps, filled by Gson; an absent key leaves its field
 * null.
 */
package kz.zalvafen.roaming.impl.data.model.instructions

import com.google.gson.annotations.SerializedName

class RoamingInstructionsApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("instructions") val instructions: List<InstructionApiModel?>?,
)

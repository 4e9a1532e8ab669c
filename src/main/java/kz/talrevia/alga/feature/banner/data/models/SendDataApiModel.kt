/*
 * Request body for sendData, carrying calories as a Float and a step count.
 */
package kz.talrevia.alga.feature.banner.data.models

import com.google.gson.annotations.SerializedName

class SendDataApiModel(
    @SerializedName("calories")
    val calories: Float?,
    @SerializedName("stepCount")
    val stepCount: Int?
)

/*
 * Holds one non-null step count, which Gson maps to the JSON key stepCount.
 */
package kz.talrevia.alga.impl.data.model.fitness

import com.google.gson.annotations.SerializedName

data class StepsLastValueApiModelRequest(
    @SerializedName("stepCount")
    val stepCount: Int
)

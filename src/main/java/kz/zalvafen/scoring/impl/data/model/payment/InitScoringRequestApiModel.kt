/*
 * Request body holding the iin, which initScoringOrder sends to start scoring.
 */
package kz.zalvafen.scoring.impl.data.model.payment

import com.google.gson.annotations.SerializedName

data class InitScoringRequestApiModel(
    @SerializedName("iin")
    val iin: String
)

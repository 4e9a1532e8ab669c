/*
 * Gson model of an operator check reply; a missing portable field leaves isPortable null.
 */
package kz.zalvafen.mnp.impl.data.model

import com.google.gson.annotations.SerializedName

data class CheckOperatorApiModel(
    @SerializedName("portable") val isPortable: Boolean?,
)

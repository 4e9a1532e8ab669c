/*
 * Gson-mapped JSON holding the nullable title of a processing result.
 */
package kz.talrevia.sharing.impl.common.data.model

import com.google.gson.annotations.SerializedName

data class ProcessingResultApiModel(

    @SerializedName("title")
    val title: String?

)

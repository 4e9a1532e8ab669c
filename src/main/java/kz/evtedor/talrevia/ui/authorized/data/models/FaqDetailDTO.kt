/*
 * Gson model for an FAQ detail with a label, a sublabel and a description, all non-null Kotlin
 * strings.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import com.google.gson.annotations.SerializedName

class FaqDetailDTO(
    @SerializedName("detailLabel")
    val detailLabel: String,

    @SerializedName("detailSublabel")
    val detailSublabel: String,

    @SerializedName("detailDescription")
    val detailDescription: String,
)

/*
 * Gson model for an FAQ feedback entry that maps the title, subtitle, link, feedback type and icon
 * from JSON keys of the same names.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import com.google.gson.annotations.SerializedName

class FaqFeedbackDTO(
    @SerializedName("title")
    val title: String,

    @SerializedName("subtitle")
    val subtitle: String,

    @SerializedName("linkUri")
    val linkUri: String,

    @SerializedName("feedbackType")
    val feedbackType: String,

    @SerializedName("icon")
    val icon: String
)

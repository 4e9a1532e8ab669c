/*
 * Gson model for a content response holding an onboarding block and a list of subsections. Each
 * field is nullable, since a key missing from the JSON leaves the field null.
 */
package kz.talrevia.qazyna.impl.data.model

import com.google.gson.annotations.SerializedName

internal class QazynaContentApiModel(
    @SerializedName(value = "onboarding")
    val onboarding: Onboarding?,
    @SerializedName(value = "subsections")
    val subsections: List<Subsection>?
) {

    /**
     * Has the same four keys as Subsection, but without a type.
     */
    class Onboarding(
        @SerializedName(value = "bannerUrl")
        val bannerUrl: String?,
        @SerializedName(value = "name")
        val name: String?,
        @SerializedName(value = "header")
        val header: String?,
        @SerializedName(value = "description")
        val description: String?
    )

    /**
     * The type is kept as a raw string, and no constraint is placed on its values here.
     */
    class Subsection(
        @SerializedName(value = "type")
        val type: String?,
        @SerializedName(value = "bannerUrl")
        val bannerUrl: String?,
        @SerializedName(value = "name")
        val name: String?,
        @SerializedName(value = "header")
        val header: String?,
        @SerializedName(value = "description")
        val description: String?
    )
}

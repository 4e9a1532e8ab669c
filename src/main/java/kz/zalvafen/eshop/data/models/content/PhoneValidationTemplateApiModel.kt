/*
 * Gson-mapped content template for a phone validation form: which fields to show or require, which
 * checks to run, and a titled list of conditions.
 */
package kz.zalvafen.eshop.data.models.content

import com.google.gson.annotations.SerializedName

data class PhoneValidationTemplateApiModel(
    @SerializedName("rules")
    val rules: PhoneValidationRules?,
    @SerializedName("conditions")
    val conditions: PhoneValidationConditions?,
) {

    data class PhoneValidationRules(
        @SerializedName("show")
        val show: ContentRules?,
        @SerializedName("mandatory")
        val mandatory: ContentRules?,
        @SerializedName("validation")
        val validationRules: ValidationRules?,
    ) {

        /**
         * Shared by the show and mandatory rules. A null flag means the key was absent, so callers
         * have to choose their own default.
         */
        data class ContentRules(
            @SerializedName("iin")
            val iin: Boolean?,
            @SerializedName("phoneNumber")
            val phoneNumber: Boolean?,
        )

        data class ValidationRules(
            @SerializedName("validateOtp")
            val validateOtp: Boolean?,
            @SerializedName("validateClient")
            val validateClient: Boolean?,
        )
    }

    /**
     * The JSON key header is read into title, and values holds the condition lines.
     */
    data class PhoneValidationConditions(
        @SerializedName("header")
        val title: String?,
        @SerializedName("values")
        val values: List<String>?,
    )
}

/*
 * Immutable data for a service resource's details: a headline with a percentage and remaining
 * text, nested resource entries and extra options, with no logic of its own.
 */
package kz.talrevia.service.api.domain.model

data class ServiceResourceDetails(
    val title: String,
    val remainPercent: Int,
    val remaining: String,
    val description: String?,
    val resources: List<InnerResource>,
    val additionalOptions: List<AdditionalOption>
) {
    /**
     * Amounts and dates are kept as strings, so any formatting or arithmetic happens elsewhere.
     */
    data class InnerResource(
        val id: String,
        val title: String,
        val expirationDate: String?,
        val remaining: String,
        val total: String,
        val valueIcon: String?
    )

    data class AdditionalOption(
        val type: String,
        val title: String,
        val subtitle: String?,
        val icon: String,
        val action: String
    )
}

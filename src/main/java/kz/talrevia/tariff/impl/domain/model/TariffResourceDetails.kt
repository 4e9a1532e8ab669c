/*
 * Immutable model of one tariff resource balance, grouping nested inner resources and additional
 * options as value types compared by their fields.
 */
package kz.talrevia.tariff.impl.domain.model

data class TariffResourceDetails(
    val title: String,
    val remainPercent: Int,
    val remaining: String,
    val icon: String?,
    val description: String?,
    val unlimitedServiceIcons: List<String>,
    val resources: List<InnerResource>,
    val expirationDate: String?,
    val additionalOptions: List<AdditionalOption>
) {
    /**
     * Amounts are kept as display strings, so no arithmetic happens here.
     */
    data class InnerResource(
        val id: String,
        val title: String,
        val expirationDate: String?,
        val remaining: String,
        val total: String,
        val valueIcon: String?
    )

    /**
     * Only subtitle is nullable; every option must supply an icon.
     */
    data class AdditionalOption(
        val type: String,
        val title: String,
        val subtitle: String?,
        val icon: String,
        val action: String
    )
}

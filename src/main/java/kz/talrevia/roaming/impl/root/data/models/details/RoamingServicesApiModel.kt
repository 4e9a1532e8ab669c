/*
 * Describes one roaming service with its titles, fee title/value pairs, an action with arguments,
 * nested details, period and resource list. Every field is nullable and defaults to null, so any
 * missing value stays null.
 */
package kz.talrevia.roaming.impl.root.data.models.details

/**
 * buttonEnabled is held as a String rather than a Boolean. displayPriority is the only numeric
 * field.
 */
internal data class RoamingServicesApiModel(
    val serviceId: String? = null,
    val categories: List<String>? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val action: String? = null,
    val actionArgs: RoamingActionArgsApiModel? = null,
    val button: String? = null,
    val buttonEnabled: String? = null,
    val linkText: String? = null,
    val details: RoamingDetailsApiModel? = null,
    val subscriptionFeeTitle: String? = null,
    val subscriptionFeeValue: String? = null,
    val connectionFeeTitle: String? = null,
    val connectionFeeValue: String? = null,
    val resources: List<RoamingServicesResourceApiModel>? = null,
    val period: RoamingPeriodApiModel? = null,
    val displayPriority: Int? = null,
)

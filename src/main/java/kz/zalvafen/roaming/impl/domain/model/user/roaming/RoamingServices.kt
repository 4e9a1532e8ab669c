/*
 * Holds one roaming service entry as an immutable data class: texts, fee title and value pairs, an
 * action with arguments, nested details, resources and period, plus an integer display priority.
 */
package kz.zalvafen.roaming.impl.domain.model.user.roaming

data class RoamingServices(
    val serviceId: String,
    val categories: List<String>,
    val title: String,
    val subtitle: String,
    val action: String,
    val actionArgs: RoamingActionArgs,
    val button: String,
    val buttonEnabled: String,
    val linkText: String,
    val details: RoamingDetails,
    val subscriptionFeeTitle: String,
    val subscriptionFeeValue: String,
    val connectionFeeTitle: String,
    val connectionFeeValue: String,
    val resources: List<RoamingServicesResource>,
    val period: RoamingPeriod,
    val displayPriority: Int,
)

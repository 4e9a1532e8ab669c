/*
 * Carries one roaming service's texts, fees, action with its arguments, nested details, resource
 * list and period as one immutable value.
 */
package kz.talrevia.roaming.impl.root.domain.models.details

/**
 * Equality, hashing and copy cover all seventeen constructor properties, and the lists are
 * compared element by element.
 */
data class RoamingServicesDataModel(
	val serviceId: String,
	val categories: List<String>,
	val title: String,
	val subtitle: String,
	val action: String,
	val actionArgs: RoamingActionArgsDataModel,
	val button: String,
	val buttonEnabled: String,
	val linkText: String,
	val details: RoamingDetailsDataModel,
	val subscriptionFeeTitle: String,
	val subscriptionFeeValue: String,
	val connectionFeeTitle: String,
	val connectionFeeValue: String,
	val resources: List<RoamingServicesResourceDataModel>,
	val period: RoamingPeriodDataModel,
	val displayPriority: Int
)

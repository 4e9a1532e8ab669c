/*
 * Describes one FWA service entry: a code from a fixed set, display texts, an icon URL, an action
 * and an optional feature.
 */
package kz.zalvafen.fmc.service.api.domain.model

data class FwaService(
	val serviceCode: ServiceCodeType,
	val title: String,
	val subtitle: String,
	val additionalInfo: String,
	val iconUrl: String,
	val action: String,
	val feature: Feature?,
) {
	enum class ServiceCodeType {
		ROUTER_RENTAL,
		VIDEO_SERVICES,
		QINO,
		SHARING_RESOURCES_DONOR,
		SHARING_RESOURCES_RECIPIENT,
		UNKNOWN,
	}

	data class Feature(
		val title: String,
		val icon: String,
		val color: String,
	)
}

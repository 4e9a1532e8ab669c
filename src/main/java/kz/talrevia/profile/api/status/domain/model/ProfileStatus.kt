/*
 * Immutable snapshot of profile flags plus country and tariff ids.
 */
package kz.talrevia.profile.api.status.domain.model

const val KZ_COUNTRY_ID = -1

data class ProfileStatus(
	val userInRoamingNow: Boolean,
	val isAlgaActive: Boolean,
	val isRecipient: Boolean,
	val countryId: Int,
	val tariffId: Long,
)

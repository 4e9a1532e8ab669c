/*
 * Picks the version and operator segments of sharing request paths from the operator type fixed at
 * construction. Both methods switch exhaustively on that type, so a new operator type will not
 * compile until it gets its own values.
 */
package kz.zalvafen.fmc.sharing.impl.data.provider

import kz.zalvafen.core.domain.type.OperatorType

class SharingUrlPathProvider(
	private val operatorType: OperatorType,
) {

	fun getVersionPath(invitation: Boolean = false): String {
		// The invitation flag overrides the operator. With true, every operator type gets "v3".
		// With false, the version is "v2" or "v1" depending on the operator type.
		if (invitation) return URL_VERSION_3
		return when (operatorType) {
			OperatorType.Talrevia -> URL_VERSION_PREFIX_TALREVIA
			OperatorType.Tele2 -> URL_VERSION_PREFIX_TELE2
		}
	}

	/**
	 * Takes no flag, so invitation requests still use the operator-specific prefix.
	 */
	fun getOperatorPath(): String =
			when (operatorType) {
				OperatorType.Talrevia -> URL_PREFIX_TALREVIA
				OperatorType.Tele2 -> URL_PREFIX_TELE2
			}
}

private const val URL_VERSION_PREFIX_TALREVIA = "v2"

private const val URL_PREFIX_TALREVIA = "talrevia"

private const val URL_VERSION_PREFIX_TELE2 = "v1"

private const val URL_PREFIX_TELE2 = "tele2-home"

private const val URL_VERSION_3 = "v3"

/*
 * Defines a result key string and a result holder whose only field, message, defaults to null.
 */
package kz.zalvafen.ringtone.api.presentation.navigation

const val RINGTONE_NAV_RESULT_KEY = "RINGTONE_NAV_RESULT_KEY"

class RingtoneNavigationResult(
    val message: String? = null,
)

/*
 * Checks whether a date string in the given pattern lies at least 18 full years before today, and
 * joins a last and first name with a space.
 */
package kz.zalvafen.phone.registration.impl.presentation.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

private const val AVAILABLE_AGE = 18

internal fun String.isAgeAvailable(format: String): Boolean = try {
    val birthDate = SimpleDateFormat(format, Locale.US).parse(this) ?: return false
    val today = Calendar.getInstance()
    val birth = Calendar.getInstance().apply {
        time = birthDate
    }
    // The year gap drops by one while this year's birthday is still ahead: born in December,
    // checked in June 18 years later, gives 17, so false.
    val age = today[Calendar.YEAR] - birth[Calendar.YEAR]
    ((if (!hasBirthdayPassed(today, birth)) age - 1 else age) >= AVAILABLE_AGE)
} catch (e: Exception) {
    // Any parse or calendar failure counts as not old enough.
    false
}

private fun hasBirthdayPassed(today: Calendar, birth: Calendar): Boolean {
    val todayMonth = today[Calendar.MONTH]
    val birthMonth = birth[Calendar.MONTH]
    val todayDay = today[Calendar.DAY_OF_MONTH]
    val birthDay = birth[Calendar.DAY_OF_MONTH]
    return todayMonth > birthMonth || todayMonth == birthMonth && todayDay >= birthDay
}

/**
 * Trim drops the stray space when either name is empty.
 */
internal fun getFullName(lastName: String, firstName: String): String = "$lastName $firstName".trim()

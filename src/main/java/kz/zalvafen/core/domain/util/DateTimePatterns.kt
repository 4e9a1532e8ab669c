/*
 * Shared pattern strings for java.time DateTimeFormatter, ranging from time-only and day-month
 * forms to full ISO-style timestamps.
 */
package kz.zalvafen.core.domain.util

object DateTimePatterns {
    const val ICO_LOCAL_TIME = "HH:mm:ss"
    const val HH_mm = "HH:mm"
    const val mm_ss = "mm:ss"
    const val yyMMdd = "yyMMdd"
    const val ddMMMM = "dd MMMM"
    const val ddMMMM_HHmm = "dd MMMM, HH:mm"
    const val ddMMyyyy = "dd.MM.yyyy"
    const val ddMMMMyyyy = "dd MMMM yyyy"
    const val ddMMMMyyyy_HHmm = "dd MMMM yyyy, HH:mm"
    /**
     * Expects six fractional-second digits and an offset written like +05 or Z.
     */
    const val yyyyMMdd_T_HHmmss = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSX"

    const val ISO_LOCAL_DATE = "yyyy-MM-dd"
    const val ISO_LOCAL_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss" // 2022-05-24T16:20:09
    const val ISO_OFFSET_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX" // 2022-05-24T16:20:09.493+02:00
}

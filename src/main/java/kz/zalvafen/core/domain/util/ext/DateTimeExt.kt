/*
 * Extension helpers parse strings into java.time values and format temporals back to text. Each
 * builds a DateTimeFormatter from a pattern and a locale, which defaults to the device locale. The
 * default patterns come from DateTimePatterns. The relative-day checks compare against the current
 * date from the system clock.
 */
package kz.zalvafen.core.domain.util.ext

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Locale
import kz.zalvafen.core.domain.util.DateTimePatterns

/**
 * Throws DateTimeParseException if the text does not match the pattern.
 */
fun String.toZonedDateTime(
    pattern: String = DateTimePatterns.ISO_OFFSET_DATE_TIME, locale: Locale = Locale.getDefault()
): ZonedDateTime = ZonedDateTime.parse(this, DateTimeFormatter.ofPattern(pattern, locale))

fun TemporalAccessor.toString(
    pattern: String,
    locale: Locale = Locale.getDefault()
): String = DateTimeFormatter.ofPattern(pattern, locale)
    .format(this)

/**
 * Shifts to the target zone before formatting, so 16:20+02:00 formats as 19:20 for a +05:00 zone.
 */
fun ZonedDateTime.toZoneString(
    pattern: String,
    locale: Locale = Locale.getDefault(),
    zonedId: ZoneId = ZoneId.systemDefault()
): String = this.withZoneSameInstant(zonedId)
    .toString(pattern, locale)

fun LocalDate.isToday() = this == LocalDate.now()
fun LocalDate.isYesterday() = this == LocalDate.now().minusDays(1)
fun LocalDate.isTomorrow() = this == LocalDate.now().plusDays(1)

/**
 * [DateTimePatterns.ISO_LOCAL_DATE] = 2022-02-23
 */
fun String.toLocalDate(
    pattern: String = DateTimePatterns.ISO_LOCAL_DATE,
    locale: Locale = Locale.getDefault()
): LocalDate = LocalDate.parse(this, DateTimeFormatter.ofPattern(pattern, locale))

fun String.toLocalTime(
    pattern: String = DateTimePatterns.ICO_LOCAL_TIME, locale: Locale = Locale.getDefault()
): LocalTime = LocalTime.parse(this, DateTimeFormatter.ofPattern(pattern, locale))

package kz.zalvafen.detailing.impl.presentation.utils

import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * The longest custom period, in days counted inclusively, that the detailing screen shows itself.
 * A longer one is sent as a report by e-mail.
 */
private const val MAX_SHOWN_PERIOD_DAYS = 31L

/**
 * Days from startDate to endDate, both included.
 */
private fun periodDaysCount(startDate: LocalDate, endDate: LocalDate): Long =
    ChronoUnit.DAYS.between(startDate, endDate) + 1

fun exceedsPeriodLimit(startDate: LocalDate, endDate: LocalDate): Boolean =
    periodDaysCount(startDate, endDate) > MAX_SHOWN_PERIOD_DAYS

@JvmName("exceedsPeriodLimitFrom")
fun LocalDate.exceedsPeriodLimit(endDate: LocalDate): Boolean =
    exceedsPeriodLimit(startDate = this, endDate = endDate)

/**
 * The chosen period's length in days, both ends included, as the analytics event takes it.
 */
fun getChosenCustomPeriodDaysCount(startDate: LocalDate, endDate: LocalDate): String =
    periodDaysCount(startDate, endDate).toString()

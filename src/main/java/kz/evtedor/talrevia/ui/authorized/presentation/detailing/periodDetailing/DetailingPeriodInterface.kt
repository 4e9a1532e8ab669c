/*
 * Callback for handing back a chosen period as its start and end dates.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.periodDetailing

import org.threeten.bp.LocalDate

interface DetailingPeriodInterface {

    fun onResult(
        startDate: LocalDate,
        endDate: LocalDate,
    )
}

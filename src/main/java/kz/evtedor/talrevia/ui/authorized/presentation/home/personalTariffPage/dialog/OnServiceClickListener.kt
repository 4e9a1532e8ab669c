/*
 * Callback through which the option sheet hands the chosen tariff option back to its caller.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.dialog

import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffOptions

interface OnServiceClickListener {
    fun serviceOnClicked(item: PersonalTariffOptions)
}

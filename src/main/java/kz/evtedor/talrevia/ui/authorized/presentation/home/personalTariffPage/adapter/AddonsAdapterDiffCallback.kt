/*
 * Matches PersonalTariffOptions rows by id. An option whose id stays while its other fields change
 * is rebound in place, and equals decides whether that is needed.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.adapter

import androidx.recyclerview.widget.DiffUtil
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffOptions

class AddonsAdapterDiffCallback : DiffUtil.ItemCallback<PersonalTariffOptions>() {
    override fun areItemsTheSame(oldItem: PersonalTariffOptions, newItem: PersonalTariffOptions): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PersonalTariffOptions, newItem: PersonalTariffOptions): Boolean = oldItem == newItem
}

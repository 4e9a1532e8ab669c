/*
 * Matches NewPersonalTariffOptions rows by id. A row whose id stays but whose fields change is
 * rebound in place, since equals then reports a difference.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.adapter

import androidx.recyclerview.widget.DiffUtil
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model.NewPersonalTariffOptions

class GigabyteAdapterDiffCallback : DiffUtil.ItemCallback<NewPersonalTariffOptions>() {
    override fun areItemsTheSame(oldItem: NewPersonalTariffOptions, newItem: NewPersonalTariffOptions): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: NewPersonalTariffOptions, newItem: NewPersonalTariffOptions): Boolean = oldItem == newItem
}

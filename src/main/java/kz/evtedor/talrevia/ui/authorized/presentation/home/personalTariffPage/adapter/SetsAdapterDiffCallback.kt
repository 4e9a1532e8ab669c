/*
 * Matches presets by title, so a renamed preset counts as a removed row plus a new one. Equals
 * decides whether rows with equal titles are rebound.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.adapter

import androidx.recyclerview.widget.DiffUtil
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffPresetType

class SetsAdapterDiffCallback : DiffUtil.ItemCallback<PersonalTariffPresetType>() {
    override fun areItemsTheSame(oldItem: PersonalTariffPresetType, newItem: PersonalTariffPresetType): Boolean = oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: PersonalTariffPresetType, newItem: PersonalTariffPresetType): Boolean = oldItem == newItem
}

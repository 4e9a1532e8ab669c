/*
 * Matches OutResourceDataModel rows by title; the model's equals then decides whether a matched
 * row is rebound.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.adapter

import androidx.recyclerview.widget.DiffUtil
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.OutResourceDataModel

class MyTariffOutResourcesAdapterDiffCallback : DiffUtil.ItemCallback<OutResourceDataModel>() {
    /**
     * Two rows with the same title count as one item for DiffUtil.
     */
    override fun areItemsTheSame(oldItem: OutResourceDataModel, newItem: OutResourceDataModel): Boolean = oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: OutResourceDataModel, newItem: OutResourceDataModel): Boolean = oldItem == newItem
}

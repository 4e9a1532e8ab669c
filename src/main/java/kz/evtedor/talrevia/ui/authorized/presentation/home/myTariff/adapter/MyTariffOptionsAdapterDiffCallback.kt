/*
 * Matches option rows by title. When a title stays the same but another field changes, the row is
 * updated in place rather than removed and reinserted.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.adapter

import androidx.recyclerview.widget.DiffUtil
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffOptionDataModel

class MyTariffOptionsAdapterDiffCallback : DiffUtil.ItemCallback<MyTariffOptionDataModel>() {
    override fun areItemsTheSame(oldItem: MyTariffOptionDataModel, newItem: MyTariffOptionDataModel): Boolean = oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: MyTariffOptionDataModel, newItem: MyTariffOptionDataModel): Boolean = oldItem == newItem
}

/*
 * Identifies a package row by the pair of type and resourceType, so two packages that share a type
 * but differ in resourceType stay separate rows. DiffUtil checks equals only for pairs that match.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.adapter

import androidx.recyclerview.widget.DiffUtil
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffPackageDataModel

class MyTariffPackagesAdapterDiffCallback : DiffUtil.ItemCallback<MyTariffPackageDataModel>() {
    override fun areItemsTheSame(oldItem: MyTariffPackageDataModel, newItem: MyTariffPackageDataModel): Boolean = oldItem.type == newItem.type && oldItem.resourceType == newItem.resourceType

    override fun areContentsTheSame(oldItem: MyTariffPackageDataModel, newItem: MyTariffPackageDataModel): Boolean = oldItem == newItem
}

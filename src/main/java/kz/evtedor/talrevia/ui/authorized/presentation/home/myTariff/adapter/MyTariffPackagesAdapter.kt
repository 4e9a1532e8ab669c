/*
 * Lists packages as rows with a label, expiry text, remaining-amount text and a progress line
 * driven by the package's remaining percentage. Every displayed value comes from the nested data
 * object, and the adapter only copies those values into the views.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.talrevia.core.ui.view.setProgressAnimation
import kz.evtedor.talrevia.databinding.MyTariffPackagesItemGiftResourceBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffPackageDataModel

class MyTariffPackagesAdapter() :
    ListAdapter<MyTariffPackageDataModel, MyTariffPackagesAdapter.ViewHolder>(
        MyTariffPackagesAdapterDiffCallback()
    ) {

    inner class ViewHolder(val binding: MyTariffPackagesItemGiftResourceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MyTariffPackageDataModel) {
            binding.myTariffPackageGiftResourceLabel.text = item.data.title
            binding.myTariffPackageGiftResourceDatePeriod.text = item.data.expiredText
            binding.myTariffPackageGiftResourceQuantity.text = item.data.remainText

            // This call runs on every bind, including when a holder is recycled for another
            // position, so the progress line is set again from that item's remainPercent each
            // time.
            binding.myTariffPackageGiftResourceProgressLine.setProgressAnimation(
                1500L,
                0,
                item.data.remainPercent
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MyTariffPackagesItemGiftResourceBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding adds no click handling, so rows are display only.
        val item = getItem(position)
        holder.bind(item)
    }

}

/*
 * Renders a read-only list of out-of-package resources, each row showing a title and a price text
 * taken directly from the model. Items arrive through submitList and are compared by the diff
 * callback, and rows have no click handling.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.evtedor.talrevia.databinding.MyTariffResourcesOutResourceItemBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.OutResourceDataModel

class MyTariffOutResourcesAdapter() : ListAdapter<OutResourceDataModel, MyTariffOutResourcesAdapter.ViewHolder>(MyTariffOutResourcesAdapterDiffCallback()) {

    inner class ViewHolder(private val binding: MyTariffResourcesOutResourceItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OutResourceDataModel) {
            binding.myTariffPageOutResourceTitle.text = item.title
            // The price is shown as already-formatted text, and no formatting happens here.
            binding.myTariffPageOutResourcePrice.text = item.textPrice
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without attaching, since RecyclerView attaches the row itself.
        val binding = MyTariffResourcesOutResourceItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}

/*
 * Shows tariff options as rows, each with a title and an icon loaded from a URL, and reports the
 * tapped row's action string to a callback supplied by the caller. Rows are compared by
 * ListAdapter's diffing, so updates come in through submitList.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.talrevia.core.ui.view.loadImageByCoil
import kz.evtedor.talrevia.databinding.MyTariffOptionsItemBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffOptionDataModel

class MyTariffOptionsAdapter(
    private val onClick: (action: String) -> Unit
) : ListAdapter<MyTariffOptionDataModel, MyTariffOptionsAdapter.ViewHolder>(
    MyTariffOptionsAdapterDiffCallback()
) {

    inner class ViewHolder(val binding: MyTariffOptionsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MyTariffOptionDataModel) {
            binding.myTariffOptionTitle.text = item.title

            binding.myTariffOptionIcon.loadImageByCoil(
                uri = item.iconUrl
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = MyTariffOptionsItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The listener is replaced on each bind and captures the item bound at that moment, so a
        // recycled row reports its current item's action.
        holder.binding.root.setOnClickListener {
            onClick.invoke(item.action)
        }
    }

}

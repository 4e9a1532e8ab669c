package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.AddonsItemBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffOptions

/**
 * Check state is recorded by the adapter, so a click reports the item and rebinds keep the
 * selection.
 */
class AddonsAdapter : ListAdapter<PersonalTariffOptions, AddonsAdapter.ViewHolder>(AddonsAdapterDiffCallback()) {
    var onItemClicked: ((PersonalTariffOptions) -> Unit)? = null
    private val selectedItems = mutableSetOf<PersonalTariffOptions>()

    inner class ViewHolder(val binding: AddonsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PersonalTariffOptions) {
            binding.titleTextView.text = binding.root.context.getString(
                R.string.tariff_price,
                item.resource.title,
                item.price
            )
            // Every bind, including a recycled row, shows the recorded selection.
            binding.checkBox.isChecked = item in selectedItems
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AddonsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem)

        holder.binding.checkBox.setOnClickListener {
            if (holder.binding.checkBox.isChecked) selectedItems.add(currentItem) else selectedItems.remove(currentItem)
            onItemClicked?.invoke(currentItem)
        }
    }

    fun clearSelectedItems() {
        // Rebinding every row clears all boxes, because the recorded selection is emptied first.
        selectedItems.clear()
        notifyDataSetChanged()
    }
}

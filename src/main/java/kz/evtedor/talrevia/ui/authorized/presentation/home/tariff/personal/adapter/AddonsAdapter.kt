/*
 * Lists tariff add-ons, each with a checkbox, and remembers which ones are checked. All view
 * holders share one set of checked items. Binding reads the set to tick each checkbox, a click
 * adds or removes the bound item and then calls onItemClicked, and clearSelectedItems empties the
 * set and rebinds every row.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.AddonsItemBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffOptions
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.adapter.AddonsAdapterDiffCallback

class AddonsAdapter(): ListAdapter<PersonalTariffOptions, AddonsAdapter.ViewHolder>(AddonsAdapterDiffCallback()) {

    /**
     * Called after every checkbox click, on check and uncheck alike, once the set is updated.
     */
    var onItemClicked: ((item: PersonalTariffOptions) -> Unit)? = null

    /**
     * Membership goes by PersonalTariffOptions equality, so an item equal to a checked one shows
     * as checked.
     */
    private val selectedItems = mutableSetOf<PersonalTariffOptions>()

    inner class ViewHolder(val binding: AddonsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PersonalTariffOptions) {
            binding.titleTextView.text = binding.root.context.getString(R.string.tariff_price, item.resource.title, item.price)
            // The checkbox is set from the selection on every bind, so recycled rows never keep an earlier check.
            binding.checkBox.isChecked = selectedItems.contains(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = AddonsItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
        // The listener is replaced on every bind, so it captures this position's item. The
        // checkbox toggles before the listener runs, so isChecked already holds the new state.
        holder.binding.checkBox.setOnClickListener {
            if (holder.binding.checkBox.isChecked) selectedItems.add(data) else selectedItems.remove(data)
            onItemClicked?.invoke(data)
        }
    }

    public fun clearSelectedItems() {
        selectedItems.clear()
        notifyDataSetChanged()
    }
}

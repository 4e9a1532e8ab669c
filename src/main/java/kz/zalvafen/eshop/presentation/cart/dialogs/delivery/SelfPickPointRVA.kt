/*
 * Shows self-pickup points as rows with radio buttons, where at most one row is checked. The
 * adapter keeps the chosen id in selectedItemId. Each bind compares that id with the row's item
 * id. A row click updates the id, passes the item to the constructor callback and then redraws
 * every row.
 */
package kz.zalvafen.eshop.presentation.cart.dialogs.delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.zalvafen.eshop.databinding.ItemSelfPickupPointBinding
import kz.zalvafen.eshop.presentation.cart.models.SelfPickupPointUiModel

class SelfPickPointRVA(
    private val onSelectedPickupPointChangedListener: (SelfPickupPointUiModel) -> Unit,
) : ListAdapter<SelfPickupPointUiModel, SelfPickPointRVA.ViewHolder>(
    SelfPickupPointDiffCallBack()
) {
    /**
     * -1 leaves every row unchecked until a click sets it, unless some point has id -1.
     */
    var selectedItemId: Int = -1

    private class SelfPickupPointDiffCallBack : DiffUtil.ItemCallback<SelfPickupPointUiModel>() {
        override fun areItemsTheSame(oldItem: SelfPickupPointUiModel, newItem: SelfPickupPointUiModel): Boolean {
            // Identity rests on the model's equals, not on its id alone.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SelfPickupPointUiModel, newItem: SelfPickupPointUiModel): Boolean {
            return oldItem.name == newItem.name &&
                    oldItem.id == newItem.id &&
                    oldItem.street == newItem.street &&
                    oldItem.building == newItem.building
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSelfPickupPointBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemSelfPickupPointBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SelfPickupPointUiModel) {
            binding.itemSelfPickupPointName.text = item.name
            binding.itemSelfPickupPointAddress.text = "${item.street}, ${item.building}"
            // The checked state comes from the adapter-wide selectedItemId rather than from the
            // item, so every bind must recompute it.
            binding.itemCityRadioButton.isChecked = selectedItemId == item.id

            // Selecting a point re-binds all rows so only one radio button stays checked.
            binding.root.setOnClickListener {
                // The id is set before the callback and the redraw, so both see the new selection.
                selectedItemId = item.id
                onSelectedPickupPointChangedListener(item)
                notifyDataSetChanged()
            }
        }
    }
}

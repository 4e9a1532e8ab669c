/*
 * Shows a zone's id in a checkable row, checked when selected, and passes the bound zone to
 * onItemClick on tap.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.regional

import androidx.recyclerview.widget.RecyclerView
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.mfs.finance.impl.databinding.ItemZoneBinding

class ZoneViewHolder(
    private val binding: ItemZoneBinding,
    private val onItemClick: (Zone) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Zone) {
        binding.itemRouteText.text = item.id
        binding.itemRouteText.isChecked = item.isSelected
        // The listener is replaced on each bind, so a recycled row reports its current item.
        binding.itemRouteText.setOnSafeClickListener {
            onItemClick(item)
        }
    }
}

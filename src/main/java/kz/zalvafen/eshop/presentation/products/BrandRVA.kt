/*
 * Shows brands as selectable chips and keeps at most one selected through selectedBrandId.
 * ListAdapter diffs submitted lists with BrandDiffCallBack, and onBindViewHolder passes each item
 * to ViewHolder.bind. A chip click updates the selection, tells the listener and redraws every
 * row.
 */
package kz.zalvafen.eshop.presentation.products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.zalvafen.eshop.databinding.ItemChipsBinding
import kz.zalvafen.eshop.domain.models.catalog.BrandData

class BrandRVA(private val onSelectedBrandChangedListener: (BrandData) -> Unit) :
    ListAdapter<BrandData, BrandRVA.ViewHolder>(BrandDiffCallBack()) {

    private class BrandDiffCallBack : DiffUtil.ItemCallback<BrandData>() {
        override fun areItemsTheSame(oldItem: BrandData, newItem: BrandData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BrandData, newItem: BrandData): Boolean {
            return oldItem.id == newItem.id && oldItem.name == newItem.name
        }

    }



    /**
     * Id of the highlighted brand, where -1 means none. It is public, but rows only show a change
     * after a rebind.
     */
    var selectedBrandId = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding =
            ItemChipsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }



    inner class ViewHolder(private val binding: ItemChipsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BrandData) {
            binding.itemChipsText.text = item.name
            binding.itemChipsText.isSelected = selectedBrandId == item.id
            binding.itemChipsText.setOnClickListener {
                // Tapping the selected chip clears the selection, and the listener gets a copy
                // with id -1. For example, tapping brand 7 twice sends id 7 and then id -1.
                if (selectedBrandId == item.id) {
                    selectedBrandId = -1
                    onSelectedBrandChangedListener(item.copy(id = selectedBrandId))
                } else {
                    selectedBrandId = item.id
                    onSelectedBrandChangedListener(item)
                }
                // A full rebind is needed so the previously selected chip, in another row, loses
                // its highlight.
                notifyDataSetChanged()
            }
        }
    }
}

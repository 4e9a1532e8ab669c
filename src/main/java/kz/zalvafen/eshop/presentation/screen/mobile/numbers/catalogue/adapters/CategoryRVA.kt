/*
 * Shows categories as selectable chips and keeps the user's selection in one set shared by all
 * rows. Tapping a chip toggles it in the set, reports the tapped category to the callback, then
 * redraws every row so each chip's selected state matches the set.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.zalvafen.eshop.databinding.ItemChipsBinding
import kz.zalvafen.eshop.domain.model.mobile.numbers.CategoryData

class CategoryRVA(private val onSelectedCategoryChangedListener: (CategoryData) -> Unit) :
    ListAdapter<CategoryData, CategoryRVA.ViewHolder>(CategoryDiffCallBack()) {

    /**
     * Membership goes by CategoryData equality; the set is public and replaceable, and rows only
     * reflect changes on their next bind.
     */
    var selectedCategories = mutableSetOf<CategoryData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemChipsBinding = ItemChipsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemChipsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CategoryData) {
            binding.itemChipsText.text = item.name
            binding.itemChipsText.isSelected = selectedCategories.contains(item)
            binding.itemChipsText.setOnClickListener {
                if (selectedCategories.contains(item)) {
                    selectedCategories.remove(item)
                } else {
                    selectedCategories.add(item)
                }
                onSelectedCategoryChangedListener.invoke(item)
                // Selection is not part of the diff contents, so this full rebind is what
                // refreshes the isSelected state of every chip.
                notifyDataSetChanged()
            }
        }
    }

    private class CategoryDiffCallBack : DiffUtil.ItemCallback<CategoryData>() {

        override fun areItemsTheSame(oldItem: CategoryData, newItem: CategoryData): Boolean {
            // Rows are matched by id alone, while content also compares name and price.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CategoryData, newItem: CategoryData): Boolean {
            return oldItem.id == newItem.id
                    && oldItem.name == newItem.name
                    && oldItem.price == newItem.price
        }
    }
}

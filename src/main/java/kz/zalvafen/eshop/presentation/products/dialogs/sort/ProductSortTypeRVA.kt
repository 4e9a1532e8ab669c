/*
 * Lists the sort types as rows and highlights the row that equals selectedItem. A tap on a row
 * stores that item in selectedItem, passes it to the listener and then rebinds every row, so the
 * old highlight clears and the new one shows. selectedItem can be set from outside before a list
 * is submitted.
 */
package kz.zalvafen.eshop.presentation.products.dialogs.sort

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.zalvafen.eshop.databinding.ItemListBottomSheetDialogBinding

class ProductSortTypeRVA(
    private val context: Context,
    private val onSortTypeClickedListener: ( sortType: ProductSortTypes ) -> Unit
): ListAdapter<ProductSortTypes, ProductSortTypeRVA.ViewHolder>(ProductSortTypeDiffCallBack()) {

    /**
     * Rows compare against this value by equality when they are bound. A change only shows up on
     * rows that are rebound afterwards.
     */
    var selectedItem: ProductSortTypes? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemListBottomSheetDialogBinding.inflate(
            LayoutInflater.from(parent.context), parent,false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }

    inner class ViewHolder(private val binding: ItemListBottomSheetDialogBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ProductSortTypes) {
            binding.root.text = context.getText(item.nameResId)
            binding.root.isSelected = item == selectedItem
            binding.root.setOnClickListener {
                selectedItem = item
                onSortTypeClickedListener(item)
                // The previously selected row's position is not tracked, so all rows are redrawn
                // instead of just the two that changed.
                notifyDataSetChanged()
            }
        }
    }

    private class ProductSortTypeDiffCallBack : DiffUtil.ItemCallback<ProductSortTypes>() {
        override fun areItemsTheSame(oldItem: ProductSortTypes, newItem: ProductSortTypes): Boolean {
            // Enum constants are singletons, so comparing references is the same as comparing
            // values.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: ProductSortTypes, newItem: ProductSortTypes): Boolean {
            // The same constant always has the same fields, so an item that DiffUtil matches is
            // never reported as changed.
            return oldItem.nameResId == newItem.nameResId &&
                    oldItem.name == newItem.name
        }
    }
}

/*
 * Shows storage options as chips and keeps a single selected id inside the adapter itself. Tapping
 * a chip updates that id, sends the tapped item's productId and the new id to the listener, and
 * then rebinds every row so that only the matching chip is highlighted.
 */
package kz.zalvafen.eshop.presentation.products.dialogs.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.zalvafen.eshop.databinding.ItemChipsBinding
import kz.zalvafen.eshop.domain.model.catalog.StorageData

class StorageRVA(
    private val isDeselectAllowed: Boolean,
    private val onSelectedStorageIdChangedListener: (Int?, Int?) -> Unit,
) : ListAdapter<StorageData, StorageRVA.ViewHolder>(StorageDiffCallBack()) {

    /**
     * Shared by every row. A chip is highlighted only when its id equals this value.
     */
    var selectedStorageId: Int? = -1

    inner class ViewHolder(
        private val binding: ItemChipsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StorageData) {
            binding.itemChipsText.text = item.name
            binding.itemChipsText.isSelected = selectedStorageId == item.id

            binding.itemChipsText.setOnClickListener {
                // If deselect is allowed, tapping the selected chip clears the selection to -1.
                // For example, with 3 selected, tapping 3 gives -1 and tapping 5 gives 5. If
                // deselect is not allowed, tapping 3 keeps 3.
                selectedStorageId = if (isDeselectAllowed && selectedStorageId == item.id) -1
                else item.id

                // The listener receives the tapped item's productId, not its id, together with the
                // updated selection, which may be -1.
                onSelectedStorageIdChangedListener.invoke(item.productId, selectedStorageId)

                // A full rebind is needed because the previously highlighted chip lives in a
                // different row and must lose its selected state.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding = ItemChipsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private class StorageDiffCallBack : DiffUtil.ItemCallback<StorageData>() {
        override fun areItemsTheSame(oldItem: StorageData, newItem: StorageData): Boolean {
            return oldItem == newItem
        }

        /**
         * Compares id, capacity, measurement and productId to decide whether a row must be
         * rebound.
         */
        override fun areContentsTheSame(oldItem: StorageData, newItem: StorageData): Boolean {
            return oldItem.id == newItem.id
                    && oldItem.capacity == newItem.capacity
                    && oldItem.measurement == newItem.measurement
                    && oldItem.productId == newItem.productId
        }
    }
}

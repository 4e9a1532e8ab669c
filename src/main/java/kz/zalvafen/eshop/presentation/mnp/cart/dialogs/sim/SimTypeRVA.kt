/*
 * Shows SIM type items in a RecyclerView and keeps the single selection inside the adapter. A tap
 * calls the listener, stores the tapped type as selectedSimType and rebinds every row, so only the
 * matching row is marked selected. When isEsimEnabled is false, the ESIM row is dimmed to half
 * opacity and disabled. The diff callback treats rows with the same type as the same item and
 * compares their contents with data-class equality.
 */
package kz.zalvafen.eshop.presentation.mnp.cart.dialogs.sim

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import kz.zalvafen.eshop.databinding.ItemSimTypeBinding

/**
 * Адаптер для списка выбора типа сим-карты в корзине.
 *
 * @param onSimTypeSelectedListener обработчик нажатия [SimType]
 */
internal class SimTypeRVA(
    private val onSimTypeSelectedListener: (SimType) -> Unit,
) : ListAdapter<SimTypeItem, SimTypeRVA.ViewHolder>(SimTypeDiffCallBack()) {

    /**
     * Setting this field or the next one does not rebind rows by itself; the new value shows on
     * the next bind.
     */
    var selectedSimType: SimType? = null
    var isEsimEnabled: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemSimTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(getItem(position)) {
        holder.bind(this)
    }


    private class SimTypeDiffCallBack : DiffUtil.ItemCallback<SimTypeItem>() {
        override fun areItemsTheSame(oldItem: SimTypeItem, newItem: SimTypeItem) =
            oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: SimTypeItem, newItem: SimTypeItem) =
            oldItem == newItem
    }

    inner class ViewHolder(private val binding: ItemSimTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SimTypeItem) = with(binding) {
            root.isSelected = selectedSimType == item.type
            root.isActivated = false
            itemSimTypeName.text = item.name
            itemSimTypeDescription.text = item.description

            Coil.imageLoader(itemSimTypeIcon.context).enqueue(
                ImageRequest.Builder(itemSimTypeIcon.context)
                    .data(item.imageUrl)
                    .target(itemSimTypeIcon)
                    .build()
            )

            // The listener runs before the selection is stored and all rows are redrawn.
            root.setOnClickListener {
                onSimTypeSelectedListener(item.type)
                selectedSimType = item.type
                notifyDataSetChanged()
            }
            // Both branches set alpha and isEnabled because holders are recycled; otherwise a
            // dimmed ESIM row reused for USIM would stay disabled. A disabled root does not fire
            // the click listener above.
            if (!isEsimEnabled && item.type == SimType.ESIM) {
                binding.root.alpha = BACKGROUND_OPACITY
                binding.root.isEnabled = false
            } else {
                binding.root.alpha = 1f
                binding.root.isEnabled = true
            }
        }
    }

    companion object {
        private const val BACKGROUND_OPACITY = 0.5f
    }
}

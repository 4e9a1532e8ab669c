/*
 * Shows preset titles as rows with one highlighted at a time, and reports clicks through
 * onItemClicked. A click sets selectedPosition directly, while updateSelectedItem and updateItem
 * store a title that submitList turns into a position once a list holding it arrives. Changes to
 * selectedPosition redraw the affected rows, and bind styles the row at that position as selected.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.PresetsItemBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffPresetType

class PresetsAdapter : ListAdapter<PersonalTariffPresetType, PresetsAdapter.ViewHolder>(
    SetsAdapterDiffCallback()
) {
    var onItemClicked: ((PersonalTariffPresetType) -> Unit)? = null

    // Title of a preset to select once it appears in a submitted list
    private var selectedPreset: String = ""

    /**
     * The old and new rows are redrawn only when the new index lies within the shown list, so
     * setting -1 redraws no row.
     */
    private var selectedPosition by Delegates.observable(-1) { _, oldValue, newValue ->
        if (newValue in 0 until currentList.size) {
            notifyItemChanged(oldValue)
            notifyItemChanged(newValue)
        }
    }

    /**
     * For example, a pending title matching the item at index 0 sets selectedPosition to 0 and is
     * cleared; a null, empty or non-matching list leaves it pending.
     */
    override fun submitList(list: List<PersonalTariffPresetType>?) {
        if (selectedPreset.isNotEmpty() && !list.isNullOrEmpty()) {
            val newSelectedPosition = list.indexOfFirst { it.title == selectedPreset }
            if (newSelectedPosition != -1) {
                selectedPosition = newSelectedPosition
                selectedPreset = ""
            }
        }

        super.submitList(list)
    }

    inner class ViewHolder(private val binding: PresetsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PersonalTariffPresetType, isSelected: Boolean) {
            binding.setsTextView.text = item.title
            // Recycled rows need both branches, because every unselected row must be reset to the
            // unchecked background and black text.
            if (isSelected) {
                binding.root.background = binding.root.context.getDrawable(R.drawable.bg_tariff_view_corner)
                binding.setsTextView.setTextColor(
                    ContextCompat.getColorStateList(binding.root.context, android.R.color.white))
            } else {
                binding.root.background = binding.root.context.getDrawable(R.drawable.bg_unchecked_preset)
                binding.setsTextView.setTextColor(
                    ContextCompat.getColorStateList(binding.root.context, android.R.color.black)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PresetsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        if(position >= 0 && position < currentList.size) {
            holder.bind(item, position == selectedPosition)

            holder.itemView.setOnClickListener {
                // Uses the position at click time, since rows can shift after binding.
                val currentPosition = holder.adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedPosition = currentPosition
                onItemClicked?.invoke(getItem(currentPosition))
            }
        }
    }

    /**
     * Setting -1 redraws no row, so notifyDataSetChanged redraws every row and removes the old
     * highlight, even when the title is not in the list.
     */
    fun updateItem(title: String) {
        selectedPreset = title
        selectedPosition = -1
        submitList(currentList)
        notifyDataSetChanged()
    }

    fun updateSelectedItem(
        item: String,
        list: List<PersonalTariffPresetType>? = null
    ) {
        selectedPreset = item
        submitList(list ?: currentList)
    }
}

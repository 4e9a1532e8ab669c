/*
 * Shows tariff options as rows where one is highlighted at a time, and reports clicks through
 * onItemClicked. The selection is held as a position: a click sets it directly, while
 * updateSelectedItem stores an id that submitList turns into a position once a list holding that
 * id arrives. Changing the position through its observable redraws the affected rows, and bind
 * highlights the row at that position. Titles are shown with unit words removed.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.CommonPersonalTariffItemBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffOptions

/**
 * Unit words that filterTitleText removes from titles, matched regardless of case.
 */
private const val GB = "гб"
private const val MINUTE = "минут"

class CommonAdapter : ListAdapter<PersonalTariffOptions, CommonAdapter.ViewHolder>(
    GigabyteAdapterDiffCallback()
) {
    var onItemClicked: ((PersonalTariffOptions) -> Unit)? = null

    // Id of an item to select once it appears in a submitted list
    private var selectedItem: String = ""

    /**
     * The old and new rows are each redrawn only when they lie within the list on screen; setting
     * -1 or an index past the list end redraws no new row.
     */
    private var selectedPosition by Delegates.observable(-1) { _, oldValue, newValue ->
        if (oldValue in 0 until currentList.size) {
            notifyItemChanged(oldValue)
        }
        if (newValue in 0 until currentList.size) {
            notifyItemChanged(newValue)
        }
    }

    /**
     * Resolves a pending id before the list goes to the diffing base class. For example, an id
     * matching the item at index 2 sets selectedPosition to 2 and clears the id. A null, empty or
     * non-matching list leaves the id pending for a later submit. The setter's range check runs
     * against the list still shown, because super.submitList comes afterwards.
     */
    override fun submitList(list: List<PersonalTariffOptions>?) {
        if (selectedItem.isNotEmpty() && !list.isNullOrEmpty()) {
            val newSelectedPosition = list.indexOfFirst { it.id == selectedItem }
            if (newSelectedPosition != -1) {
                selectedPosition = newSelectedPosition
                selectedItem = ""
            }
        }
        super.submitList(list)
    }

    inner class ViewHolder(private val binding: CommonPersonalTariffItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PersonalTariffOptions, isSelected: Boolean) {
            val title = filterTitleText(item.resource.title)
            binding.valueTextView.text = title
            binding.priceTextView.text = binding.root.context.getString(
                R.string.tenge,
                item.price
            )
            if (isSelected) {
                binding.root.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_checked_category)
            } else {
                binding.root.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.bg_unchecked_preset
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CommonPersonalTariffItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        if(position >= 0 && position < currentList.size) {
            holder.bind(item, position == selectedPosition)
            holder.itemView.setOnClickListener {
                // Reads the position at click time rather than the bound one, since rows can shift
                // after binding; NO_POSITION means the row has no place in the adapter now.
                val currentPosition = holder.adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedPosition = currentPosition
                onItemClicked?.invoke(getItem(currentPosition))
            }
        }
    }

    fun updateSelectedItem(
        item: String,
        list: List<PersonalTariffOptions>? = null
    ) {
        selectedItem = item
        // With no list given, the shown list is resubmitted so that an id matching an item already
        // on screen is applied.
        submitList(list ?: currentList)
    }

    // Strips the unit words from the title, leaving only the amount
    private fun filterTitleText(text: String): String =
        text.replace(MINUTE, "", true)
            .replace(GB, "", true)
            .trim()
}

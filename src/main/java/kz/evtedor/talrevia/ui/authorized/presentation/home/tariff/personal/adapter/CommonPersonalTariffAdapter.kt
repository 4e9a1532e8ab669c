/*
 * Shows tariff options as a single-choice list: the chosen row gets a checked background, and taps
 * are reported to onItemClicked. The choice is stored as selectedPosition, which is set either by
 * a tap or from an option id. An id waits in selectedItem until a submitted list contains a
 * matching option, and then it becomes that option's index. Changing selectedPosition rebinds the
 * old and new rows, so the highlight moves.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import kotlin.properties.Delegates

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.CommonNewPersonalTariffItemBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model.NewPersonalTariffOptions

class CommonPersonalTariffAdapter(
    private val selectedItemId: String = "",
    private val onItemClicked: (item: NewPersonalTariffOptions) -> Unit,
) : ListAdapter<NewPersonalTariffOptions, CommonPersonalTariffAdapter.ViewHolder>(GigabyteAdapterDiffCallback()) {

    /**
     * Holds the id still waiting to be selected. It is cleared once a submitted list contains that
     * id and kept otherwise, so a later list can still match it.
     */
    private var selectedItem = selectedItemId

    override fun submitList(list: List<NewPersonalTariffOptions>?) {
        if (selectedItem.isNotEmpty()) {
            if (list?.isNotEmpty() == true) {
                // The first match wins. For example, with pending id "b" and options with ids a,
                // b, c, the index becomes 1.
                val findIndex = list.indexOfFirst { it.id == selectedItem }
                if (findIndex != -1) {
                    // This is set before super.submitList, so the range check in the observable
                    // still sees the old currentList. The value is stored either way and is read
                    // when the new rows bind.
                    selectedPosition = findIndex
                    selectedItem = ""
                }
            }
        }

        super.submitList(list)
    }

    /**
     * -1 means no row is selected. Selecting row 2 while row 0 is selected rebinds rows 0 and 2.
     */
    private var selectedPosition: Int by Delegates.observable(-1) { _, oldValue, newValue ->
        if (newValue in currentList.indices) {
            notifyItemChanged(oldValue)
            notifyItemChanged(newValue)
        }
    }

    inner class ViewHolder(private val binding: CommonNewPersonalTariffItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // A holder with no adapter position, for example while its row is being removed,
                // ignores the tap.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedPosition = position
                val options = getItem(position)
                onItemClicked(options)
            }
        }

        fun bind(item: NewPersonalTariffOptions, isPositionSelected: Boolean) {
            val now = filterTitleText(item.resource.title)
            binding.valueTextView.text = now
            binding.priceTextView.text = binding.root.context.getString(R.string.tenge, item.price)

            if (isPositionSelected) {
                binding.root.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.bg_checked_category,
                )
            } else {
                binding.root.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.bg_unchecked_preset,
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(CommonNewPersonalTariffItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = getItem(position)
        if (position in currentList.indices)
            holder.bind(currentItem, position == selectedPosition)
    }

    /**
     * Resubmitting makes submitList run its id lookup. With no list given, the rows already shown
     * are searched.
     */
    fun updateSelectedItem(item: String, list: List<NewPersonalTariffOptions>? = null) {
        selectedItem = item
        submitList(list ?: currentList)
    }

    // Strips the unit words so only the amount is shown
    private fun filterTitleText(string: String): String {
        // Matching ignores case, so "500 Минут" becomes "500" and "10 ГБ" becomes "10".
        return string
            .replace(MINUTE, "", true)
            .replace(GB, "", true)
            .trim()
    }
}

private const val GB = "гб"
private const val MINUTE = "минут"

/*
 * Shows tariff options as rows with a title, a price and a switch, using a ListAdapter whose diff
 * callback decides which rows rebind when a new list is submitted. onBindViewHolder hands each
 * option to its ViewHolder, which fills the row. Tapping the switch reports the option at that
 * row's current position to onItemClicked. The switch's checked state is set from isSelected again
 * on every bind, and the constructor flag chooses once, for all rows, between the icon strip and
 * the text description.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.NewPersonalTariffUnlimitedServicesItemBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model.NewPersonalTariffOptions

class CommonPersonalTariffAdapterWithSwitcher(
    private val isIconsImageVisible: Boolean,
    private val onItemClicked: (NewPersonalTariffOptions) -> Unit,
) : ListAdapter<NewPersonalTariffOptions, CommonPersonalTariffAdapterWithSwitcher.ViewHolder>(
    UnlimitedServicesDiffCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            NewPersonalTariffUnlimitedServicesItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: NewPersonalTariffUnlimitedServicesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder, so it reads bindingAdapterPosition at click
            // time. During removal or before layout that is NO_POSITION, and the callback is
            // skipped instead of calling getItem with -1.
            binding.switchCompat.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClicked(getItem(bindingAdapterPosition))
            }
        }

        fun bind(item: NewPersonalTariffOptions) {
            with(binding) {
                with(item.resource) {
                    titleTextView.text = title
                    // The price goes in as the format argument of the string resource, not as the
                    // text itself.
                    priceTextView.text =
                        binding.root.context.getString(
                            R.string.tariff_unlimited_services_price,
                            item.price
                        )
                    switchCompat.isChecked = item.isSelected
                    // Icons and the text description are shown alternately
                    unlimitedServiceIconsView.isVisible = isIconsImageVisible
                    descriptionTextView.isVisible = !isIconsImageVisible

                    // A null value becomes empty text, so a reused row does not keep the previous
                    // row's description.
                    descriptionTextView.text = value ?: ""
                    // A null iconsUrls clears the icons, so a reused row drops the previous ones.
                    binding.unlimitedServiceIconsView.setSocialNetworksUrlList(iconsUrls.orEmpty())
                }
            }
        }
    }
}

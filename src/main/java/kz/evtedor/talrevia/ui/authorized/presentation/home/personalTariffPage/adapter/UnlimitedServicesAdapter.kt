/*
 * Binds tariff options to rows, each showing a title with name and price, a switch and optional
 * icons. The host sets the two click callbacks and feeds lists through updateSelectedItems. Each
 * bind attaches listeners that hold that row's item, so a click reports the option as it was last
 * bound.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.UnlimitedServicesItemBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffOptions

class UnlimitedServicesAdapter :
    ListAdapter<PersonalTariffOptions, UnlimitedServicesAdapter.ViewHolder>(UnlimitedServicesDiffCallback()) {

    var onItemClicked: ((unlimitedServicesItem: PersonalTariffOptions) -> Unit)? = null
    var onInfoClicked: ((unlimitedServicesItem: PersonalTariffOptions) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            UnlimitedServicesItemBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // Listeners are replaced on every bind, so a recycled holder reports its new item rather
        // than the one it showed before.
        holder.binding.switchCompat.setOnClickListener { onItemClicked?.invoke(item) }
        holder.binding.infoImageView.setOnClickListener { onInfoClicked?.invoke(item) }
    }

    fun updateSelectedItems(list: List<PersonalTariffOptions>) {
        // A fresh copy is passed because ListAdapter ignores a submit of the list instance it
        // already holds.
        submitList(list.toMutableList())
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: UnlimitedServicesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PersonalTariffOptions) {
            val resource = item.resource
            binding.titleTextView.text =
                binding.root.context.getString(R.string.tariff_price, resource.title, item.price)
            // The switch shows the model's isSelected; a tap toggles it visually, and the model
            // value is applied again on the next bind.
            binding.switchCompat.isChecked = item.isSelected

            val iconsUrls = resource.iconsUrls
            if (iconsUrls != null) {
                binding.unlimitedServiceIconsView.visibility = View.VISIBLE
                binding.unlimitedServiceIconsView.setSocialNetworksUrlList(iconsUrls)
            } else {
                // GONE must be set explicitly because a recycled holder keeps the visibility from
                // its previous item.
                binding.unlimitedServiceIconsView.visibility = View.GONE
            }
        }
    }
}

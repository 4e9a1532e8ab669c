/*
 * Shows a row of icons loaded from a list of URL strings, with each icon shifted left according to
 * its position so the icons overlap. The strings themselves are the list items and are compared by
 * the diff callback.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.talrevia.core.ui.view.loadImageByCoil
import kz.evtedor.talrevia.databinding.ItemUnlimitedResourceIconBinding

class MyTariffUnlimitedResourcesAdapter() :
    ListAdapter<String, MyTariffUnlimitedResourcesAdapter.UnlimitedResourceViewHolder>(
        UnlimitedResourceDiffCallback()
    ) {

    inner class UnlimitedResourceViewHolder(
        private val binding: ItemUnlimitedResourceIconBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The offset uses the holder's current position, so a recycled holder gets the offset for
         * its new place. For position 2 the offset is 2 × -10 = -20 pixels.
         */
        fun bind(unlimitedResourceIconUrl: String): ImageView =
            binding.unlimitedResourceIcon.apply {
                // Each following icon is shifted left so the icons overlap
                translationX = absoluteAdapterPosition * -ICONS_INDENTATION

                loadImageByCoil(
                    uri = unlimitedResourceIconUrl
                )
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnlimitedResourceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemUnlimitedResourceIconBinding.inflate(inflater)
        return UnlimitedResourceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UnlimitedResourceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}

/**
 * This is the offset per icon in pixels, because translationX takes pixels. The value is not
 * scaled by screen density.
 */
private const val ICONS_INDENTATION: Float = 10f

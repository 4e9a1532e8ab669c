/*
 * Shows a list of packs in a `RecyclerView`, diffing each submitted list against the previous one.
 * `onCreateViewHolder` gives every new holder the same click listener, and `onBindViewHolder`
 * hands the holder the pack at its position.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form.pack

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kz.zalvafen.roaming.impl.databinding.LayoutRoamingPackItemBinding
import kz.zalvafen.roaming.impl.domain.model.RoamingPack

/**
 * The roaming packs of the form; a click on a pack reports that pack.
 */
internal class RoamingPackAdapter(
    private val roamingPackClickListener: (RoamingPack) -> Unit
) : ListAdapter<RoamingPack, RoamingPackViewHolder>(RoamingPackDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoamingPackViewHolder =
        RoamingPackViewHolder(
            binding = LayoutRoamingPackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            roamingPackClickListener = roamingPackClickListener,
        )

    override fun onBindViewHolder(holder: RoamingPackViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private object RoamingPackDiffCallback : DiffUtil.ItemCallback<RoamingPack>() {
        /**
         * Rows are matched by id, so a pack that keeps its id but changes other data is updated in
         * place, not removed and re-added.
         */
        override fun areItemsTheSame(oldItem: RoamingPack, newItem: RoamingPack): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: RoamingPack, newItem: RoamingPack): Boolean =
            oldItem == newItem
    }
}

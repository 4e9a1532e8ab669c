/*
 * Shows the resource rows in a `RecyclerView`. Each submitted list is diffed against the current
 * one, and each row's holder is bound to the item at its position.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form.resource

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kz.zalvafen.roaming.impl.databinding.LayoutRoamingResourceItemBinding
import kz.zalvafen.roaming.impl.domain.model.RoamingForm

/**
 * The resources of the form, one row each with its title and value.
 */
internal class RoamingResourceAdapter :
    ListAdapter<RoamingForm.ResourceData, ResourceViewHolder>(ResourceDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder =
        ResourceViewHolder(
            LayoutRoamingResourceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private object ResourceDiffCallback : DiffUtil.ItemCallback<RoamingForm.ResourceData>() {
        /**
         * Rows are matched by title, so resources sharing a title count as one item to the diff,
         * and a changed title shows up as a removal plus an insertion. For rows whose titles
         * match, `equals` then decides whether the row is rebound.
         */
        override fun areItemsTheSame(oldItem: RoamingForm.ResourceData, newItem: RoamingForm.ResourceData): Boolean =
            oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: RoamingForm.ResourceData, newItem: RoamingForm.ResourceData): Boolean =
            oldItem == newItem
    }
}

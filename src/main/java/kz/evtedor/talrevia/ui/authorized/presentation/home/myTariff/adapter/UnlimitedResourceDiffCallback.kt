/*
 * Strings are their own identity, so an edited string shows up as a removal plus an insertion.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.adapter

import androidx.recyclerview.widget.DiffUtil


class UnlimitedResourceDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}

/*
 * Lists route zones in a RecyclerView, diffing each submitted list by zone id. Every
 * ZoneViewHolder gets the same onItemClick when it is created, so bind only has to supply the
 * zone.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.regional

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kz.zalvafen.mfs.finance.impl.databinding.ItemZoneBinding

/**
 * The zones of a route, each a checkable item; a click reports the zone to onItemClick.
 */
class ZoneAdapter(
    private val onItemClick: (Zone) -> Unit
) : ListAdapter<Zone, ZoneViewHolder>(ZoneDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoneViewHolder =
        ZoneViewHolder(
            ItemZoneBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick
        )

    override fun onBindViewHolder(holder: ZoneViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private object ZoneDiffCallback : DiffUtil.ItemCallback<Zone>() {

        /**
         * A zone keeps its identity by id, so a zone whose other fields change is rebound in
         * place.
         */
        override fun areItemsTheSame(oldItem: Zone, newItem: Zone): Boolean = oldItem.id == newItem.id

        /**
         * Any inequality between the two zones causes a rebind.
         */
        override fun areContentsTheSame(oldItem: Zone, newItem: Zone): Boolean = oldItem == newItem
    }
}

/*
 * Feeds a RecyclerView from an untyped list in which only ManagedNumber rows are supported. The
 * binder's layout id acts as the single view type. Creating rows is left to
 * ControlNumberViewBinder, and binding is left to its holder.
 */
package kz.talrevia.account.management.impl.presentation.screen.controlNumbers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.talrevia.account.management.impl.domain.model.ManagedNumber

class ControlNumbersAdapter(
    clickItem: ((ManagedNumber) -> Unit),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<Any>()
    private val controlNumberViewBinder = ControlNumberViewBinder(clickItem)

    override fun getItemViewType(position: Int): Int {
        // Any other element type throws IllegalArgumentException, so setItems must receive only
        // ManagedNumber values despite taking List<Any>.
        return when (items[position]) {
            is ManagedNumber -> controlNumberViewBinder.layoutId
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            controlNumberViewBinder.layoutId -> controlNumberViewBinder.onCreateViewHolder(
                inflater = LayoutInflater.from(parent.context),
                parent = parent,
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are skipped without binding.
        if (holder is ControlNumberViewBinder.ViewHolder) {
            val item = items[position]
            holder.bind(item as ManagedNumber)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the whole list and redraws every row with no diffing; an empty list shows no rows.
     */
    fun setItems(newItems: List<Any>) {
        items.clear()
        // Copies the elements, so later changes to the caller's list do not reach the adapter
        // until setItems is called again.
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}

/*
 * Feeds a RecyclerView from a list of Any in which only ManageNumberDvo items are supported. Each
 * one maps to the view type equal to the ManageNumbersViewBinders layoutId. The same binder
 * creates and binds the holders and receives the click callback. The whole list is replaced
 * through setItems.
 */
package kz.talrevia.account.management.impl.presentation.screen.manageNumbers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ManageNumbersAdapter(clickItem: (ManageNumberDvo) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<Any> = mutableListOf()

    private val manageNumbersViewBinders = ManageNumbersViewBinders(clickItem)

    override fun getItemViewType(position: Int): Int {
        // An item of any other class makes this throw during layout, so callers must pass only
        // ManageNumberDvo items.
        return when (items[position]) {
            is ManageNumberDvo -> manageNumbersViewBinders.layoutId
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        when (viewType) {
            manageNumbersViewBinders.layoutId -> {
                val inflater = LayoutInflater.from(parent.context)
                return manageNumbersViewBinders.onCreateViewHolder(
                    inflater = inflater,
                    parent = parent,
                )
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Holders of any other class are left unbound, without error.
        when (holder) {
            is ManageNumbersViewBinders.ViewHolder -> {
                holder.bind(items[position] as ManageNumberDvo)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItems(newItems: List<Any>) {
        // Copies the references into the adapter's own list, so later changes to the caller's list
        // are not seen, and the full notify then rebinds every row.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}

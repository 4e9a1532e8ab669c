/*
 * Shows a mixed list in a RecyclerView: LinkedNumbersAccount entries become user rows and
 * LinkedNumbersButtonDvo entries become the add button. Each binder's layoutId doubles as the view
 * type, so getItemViewType and onCreateViewHolder route by the same value, and onBindViewHolder
 * picks the bind call from the holder's class. setItems replaces the whole list and redraws every
 * row.
 */
package kz.talrevia.account.management.impl.presentation.screen.linkedNumbers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.talrevia.account.management.impl.domain.model.LinkedNumbersAccount

internal class LinkedNumbersAdapter(
    itemClick: (LinkedNumbersAccount) -> Unit,
    buttonClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed as Any so accounts and button markers can share one list. Any other item type throws
     * when its view type is requested.
     */
    private val items = mutableListOf<Any>()

    private val linkedNumbersAddButtonViewBinder =
        LinkedNumbersAddButtonViewBinder(buttonClick)

    private val linkedNumbersUserViewBinder =
        LinkedNumbersUserViewBinder(itemClick)

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is LinkedNumbersAccount -> {
                linkedNumbersUserViewBinder.layoutId
            }

            is LinkedNumbersButtonDvo -> {
                linkedNumbersAddButtonViewBinder.layoutId
            }

            else -> {
                throw IllegalArgumentException("Invalid view type")
            }

        }
    }

    /**
     * viewType is whatever getItemViewType returned, so only the two layout ids reach this method.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            linkedNumbersAddButtonViewBinder.layoutId -> {
                val inflater = LayoutInflater.from(parent.context)
                linkedNumbersAddButtonViewBinder.onCreateViewHolder(inflater, parent)
            }

            linkedNumbersUserViewBinder.layoutId -> {
                val inflater = LayoutInflater.from(parent.context)
                linkedNumbersUserViewBinder.onCreateViewHolder(inflater, parent)
            }

            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LinkedNumbersAddButtonViewBinder.ViewHolder -> {
                holder.bind()
            }

            is LinkedNumbersUserViewBinder.ViewHolder -> {
                // The cast holds because a user holder is only created for positions whose item is
                // a LinkedNumbersAccount.
                holder.bind(items[position] as LinkedNumbersAccount)
            }
        }
    }

    override fun getItemCount() = items.size

    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}

/*
 * Base RecyclerView adapter that keeps items in its own list and lets each holder bind the item at
 * its position.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.base

import android.annotation.SuppressLint

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T : Any> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    internal var items: MutableList<T> = ArrayList()

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        val item = items[position]
        holder.onBind(item)
    }

    override fun getItemCount() = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}

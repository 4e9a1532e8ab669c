package com.belrevo.multiAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes and binds the view holders of one item type of a MultiTypeAdapter.
 */
abstract class ItemViewBinder<T, VH : RecyclerView.ViewHolder> {

    /**
     * The adapter that this binder is registered with.
     */
    lateinit var adapter: MultiTypeAdapter
        internal set

    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

    abstract fun onBindViewHolder(holder: VH, item: T)

    open fun onViewRecycled(holder: VH) {}

    /**
     * The position of the holder's item in the adapter.
     */
    fun getPosition(holder: RecyclerView.ViewHolder): Int = holder.bindingAdapterPosition
}

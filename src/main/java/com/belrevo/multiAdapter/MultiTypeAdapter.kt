/*
 * Maps each item to a view type that is the index of its class in a list of registered classes,
 * with the binder at the same index in a parallel list. Creation, binding and recycling all look
 * the binder up by holder.itemViewType, so a class must be registered before items of it are
 * bound.
 */
package com.belrevo.multiAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter for lists of several item classes: each class is registered with the
 * ItemViewBinder that shows it. An item is shown by the binder of its class, or of the nearest
 * registered superclass.
 */
open class MultiTypeAdapter(
    @set:JvmName("assignItems")
    var items: List<Any> = emptyList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * classes[i] and binders[i] belong together, and i is the view type.
     */
    private val classes = mutableListOf<Class<*>>()
    private val binders = mutableListOf<ItemViewBinder<*, *>>()

    /**
     * Registering a class again replaces its binder but keeps its index, so existing view types
     * stay valid.
     */
    fun <T> register(klass: Class<out T>, viewBinder: ItemViewBinder<T, *>) {
        val index = classes.indexOf(klass)
        if (index >= 0) {
            binders[index] = viewBinder
        } else {
            classes.add(klass)
            binders.add(viewBinder)
        }
        viewBinder.adapter = this
    }

    /**
     * The property's setter is named assignItems on the JVM so that it and this method do not
     * clash. Neither one notifies the RecyclerView.
     */
    fun setItems(items: List<Any>) {
        this.items = items
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val itemClass = items[position].javaClass
        val exact = classes.indexOf(itemClass)
        if (exact >= 0) return exact
        // Otherwise the first registered class, in registration order, that the item's class
        // extends or implements: with Animal then Dog registered, a Cat item gets type 0. An
        // unmatched class throws IllegalArgumentException.
        val assignable = classes.indexOfFirst { it.isAssignableFrom(itemClass) }
        require(assignable >= 0) { "No ItemViewBinder registered for ${itemClass.name}" }
        return assignable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        binders[viewType].onCreateViewHolder(LayoutInflater.from(parent.context), parent)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binder = binders[holder.itemViewType] as ItemViewBinder<Any, RecyclerView.ViewHolder>
        binder.onBindViewHolder(holder, items[position])
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val binder = binders[holder.itemViewType] as ItemViewBinder<Any, RecyclerView.ViewHolder>
        binder.onViewRecycled(holder)
    }
}

/*
 * Base RecyclerView holder that inflates the given layout into the parent without attaching it,
 * leaving RecyclerView to add it; subclasses override onBind.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(@LayoutRes layoutId: Int, parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(
        parent.context
    ).inflate(layoutId, parent, false)
){
    open fun onBind(item: T){}
}

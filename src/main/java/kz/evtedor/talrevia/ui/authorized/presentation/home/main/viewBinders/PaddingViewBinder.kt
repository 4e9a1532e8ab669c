/*
 * Draws a spacer row whose only bound state is its background colour. The holder inflates a fixed
 * padding layout, and bind paints it with the item's colour.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.main.viewBinders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belrevo.multiAdapter.ItemViewBinder

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UIPaddingForResourceData

class PaddingViewBinder : ItemViewBinder<UIPaddingForResourceData, PaddingViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return ViewHolder(inflater.inflate(R.layout.view_resource_data_padding, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: kz.evtedor.talrevia.ui.authorized.presentation.home.model.UIPaddingForResourceData) {
        holder.bind(item)
    }

    inner class ViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        fun bind(data: UIPaddingForResourceData) {
            with(itemView) {
                // bgColor is passed to ContextCompat.getColor as a colour resource id, so it must
                // be an R.color id and not a raw ARGB value.
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        data.bgColor
                    )
                )
            }
        }
    }

}

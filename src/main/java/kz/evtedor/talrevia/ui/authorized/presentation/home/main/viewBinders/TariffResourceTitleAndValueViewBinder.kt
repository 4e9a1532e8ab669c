/*
 * Displays one tariff resource as a title and a value in a list row. onCreateViewHolder inflates
 * the layout, and onBindViewHolder forwards each item to ViewHolder.bind. bind writes the title
 * and then the value into the same custom view.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.main.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.ViewResourceInfoValueItemBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.UITariffResourceTitleAndValue

/**
 * Takes no constructor arguments and registers no click handling, so its rows only display data.
 */
class TariffResourceTitleAndValueViewBinder() :
    ItemViewBinder<UITariffResourceTitleAndValue, TariffResourceTitleAndValueViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = ViewResourceInfoValueItemBinding.inflate(inflater, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UITariffResourceTitleAndValue) {
        holder.bind(item)
    }

    inner class ViewHolder(
        private val viewBinding: ViewResourceInfoValueItemBinding
    ) : RecyclerView.ViewHolder(viewBinding.root){
        fun bind(data: UITariffResourceTitleAndValue) {
            // Both fields go to the same tariffDataV view through two separate setters, one for
            // the title and one for the value.
            viewBinding.tariffDataV.setMyTariffData(data.title)
            viewBinding.tariffDataV.setMyTariffDataValue(data.value)
        }
    }

}

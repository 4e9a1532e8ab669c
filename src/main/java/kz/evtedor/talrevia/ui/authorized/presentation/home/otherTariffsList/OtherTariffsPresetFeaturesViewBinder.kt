/*
 * Displays a UITariffResourceTitleAndValue as a row with two text views, one for the title and one
 * for the value. Each ViewHolder inflates its layout once with attachToParent set to false,
 * because RecyclerView adds the view itself. Every bind overwrites both texts, so a recycled row
 * keeps nothing from its previous item.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.otherTariffsList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.ItemOtherTariffPresetFeatureBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.UITariffResourceTitleAndValue

internal class OtherTariffsPresetFeaturesViewBinder : ItemViewBinder<UITariffResourceTitleAndValue, OtherTariffsPresetFeaturesViewBinder.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: UITariffResourceTitleAndValue
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            ItemOtherTariffPresetFeatureBinding.inflate(inflater, parent, false)
        )
    }

    inner class ViewHolder(
        private val viewBinding: ItemOtherTariffPresetFeatureBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(data: UITariffResourceTitleAndValue) {
            data.apply {
                // Inside apply, title and value resolve against the bound item's properties.
                viewBinding.featureTitleTv.text = title
                viewBinding.featureStatusTv.text = value
            }
        }
    }
}

/*
 * Renders a UITariffResourceTitleAndIcon as a title next to a wrapping row of icons. Each
 * ViewHolder owns one MultiTypeAdapter, registered in init to draw String items through
 * OtherTariffIconViewBinder, so icons are expected to be a list of strings. On every bind, the
 * nested RecyclerView gets a new FlexboxLayoutManager that lays items out in rows, aligns them to
 * the end and wraps them onto new lines. The adapter then receives the icons and refreshes all of
 * them.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.otherTariffsList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.belrevo.multiAdapter.ItemViewBinder
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.evtedor.talrevia.databinding.ItemOtherTariffPresetTitleAndIconsFeatureBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UITariffResourceTitleAndIcon

internal class OtherTariffsPresetTitleAndIconsFeaturesViewBinder : ItemViewBinder<UITariffResourceTitleAndIcon, OtherTariffsPresetTitleAndIconsFeaturesViewBinder.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: UITariffResourceTitleAndIcon
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            ItemOtherTariffPresetTitleAndIconsFeatureBinding.inflate(inflater, parent, false)
        )
    }

    inner class ViewHolder(
        private val viewBinding: ItemOtherTariffPresetTitleAndIconsFeatureBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * The adapter lives as long as the holder and is reused across binds, so the registration
         * in init runs once per holder rather than once per bind.
         */
        private val multiAdapter = MultiTypeAdapter()

        init {
            multiAdapter.register(String::class.java, OtherTariffIconViewBinder())
        }
        fun bind(data: UITariffResourceTitleAndIcon) {
            data.apply {
                viewBinding.resourceIcons.apply {
                    // A fresh layout manager is created on each bind, and replacing it discards
                    // any layout state left from the previous item.
                    val flexboxLayoutManager = FlexboxLayoutManager(context)
                    flexboxLayoutManager.flexDirection = FlexDirection.ROW
                    flexboxLayoutManager.justifyContent = JustifyContent.FLEX_END
                    flexboxLayoutManager.flexWrap = FlexWrap.WRAP
                    viewBinding.resourceIcons.layoutManager = flexboxLayoutManager
                    adapter = multiAdapter
                   multiAdapter.setItems(icons)
                    // The whole nested list is refreshed, because the new icon list may share
                    // nothing with the row's previous item.
                    multiAdapter.notifyDataSetChanged()
                }
                viewBinding.resourceTitle.text =  title
            }
        }
    }
}

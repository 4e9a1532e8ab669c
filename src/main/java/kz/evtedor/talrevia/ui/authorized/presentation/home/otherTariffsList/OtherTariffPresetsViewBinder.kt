/*
 * Renders one preset tariff card using the router card layout. bind copies the billing and preset
 * ids into a per-holder request and fills the price label. It converts the raw feature DTOs into
 * two UI models for a nested list and shows the detail and connect buttons only for matching
 * actions. Both listeners give buttonClicked the action and the shared request object, which is
 * overwritten on each bind, so a click reflects the item currently bound.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.otherTariffsList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.evtedor.talrevia.databinding.ItemOtherTariffsTypeRouterBinding
import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.PresetFeatureDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffPresetTypeDataDTO
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UITariffResourceTitleAndIcon
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.UITariffResourceTitleAndValue

class OtherTariffPresetsViewBinder(
    private val buttonClicked: (ActionsDTO, ChangeTariffRequestDTO) -> Unit
) : ItemViewBinder<TariffPresetTypeDataDTO, OtherTariffPresetsViewBinder.ViewHolder>() {

    inner class ViewHolder(private val viewBinding: ItemOtherTariffsTypeRouterBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        private val requestData = ChangeTariffRequestDTO()

        fun bind(item: TariffPresetTypeDataDTO) {

            // Both ids are written on every bind; otherwise a recycled holder would send the
            // previous item's ids.
            requestData.tariffId = item.billing_id
            requestData.presetId = item.presetId

            viewBinding.routerTypeTitleTv.text = item.title
            viewBinding.routerTypeSubTitleTv.text = item.subtitle
            viewBinding.routerTypePriceTv.text = item.price
            // The period may already start with its own "/" separator
            if (item.period.contains("/")) {
                viewBinding.routerTypeCurrencyTv.text = item.currency + item.period
            } else {
                viewBinding.routerTypeCurrencyTv.text = item.currency + "/" + item.period
            }

            setFeaturesValues(item.features)
            setListeners(item.actions)
        }

        private fun setFeaturesValues(features: List<PresetFeatureDTO>) {

            val featuresAdapter = MultiTypeAdapter()

            featuresAdapter.register(
                UITariffResourceTitleAndValue::class.java,
                OtherTariffsPresetFeaturesViewBinder()
            )

            featuresAdapter.register(
                UITariffResourceTitleAndIcon::class.java,
                OtherTariffsPresetTitleAndIconsFeaturesViewBinder()
            )

            // Holds mixed item types, and each element is shown by the binder registered above for
            // its class.
            val featuresArray = mutableListOf<Any>()

            for (feature in features) {

                when {
                    // A missing data object or field falls back to an empty string, so the row is
                    // still added.
                    feature.type == "titleAndValue" -> {
                        featuresArray.add(
                            UITariffResourceTitleAndValue(
                                title = feature.data?.title ?: "",
                                value = feature.data?.value ?: ""
                            )
                        )
                    }
                    // Added only when both data and its icons list are non-null; otherwise the
                    // feature is dropped. Any type other than these two is skipped as well.
                    feature.type == "titleAndIcons" -> {
                        feature.data?.let {
                            it.icons?.let { icons ->
                                featuresArray.add(
                                    UITariffResourceTitleAndIcon(
                                        title = it.title,
                                        icons = icons
                                    )
                                )
                            }
                        }
                    }
                }
            }

            featuresAdapter.setItems(featuresArray)

            viewBinding.routerTypeFeaturePanel.adapter = featuresAdapter
        }

        private fun setListeners(actions: List<ActionsDTO>) {

            // Reset because the holder is recycled. The when blocks below may show a button again,
            // and a repeated action type replaces the earlier listener.
            viewBinding.routerTypeTariffDetailTv.visibility = View.GONE
            viewBinding.routerTypeTariffConnectTv.visibility = View.GONE

            for (action in actions) {

                when {
                    // On this card the detail button is driven by "showMyTariff" rather than
                    // "showTariffConditions".
                    action.type.equals("showMyTariff") -> {

                        viewBinding.routerTypeTariffDetailTv.visibility = View.VISIBLE
                        viewBinding.routerTypeTariffDetailTv.setOnClickListener {
                            buttonClicked.invoke(action, requestData)
                        }
                    }
                }

                when {
                    action.type.equals("connectTariff") -> {
                        viewBinding.routerTypeTariffConnectTv.visibility = View.VISIBLE
                        viewBinding.routerTypeTariffConnectTv.setOnClickListener {
                            buttonClicked.invoke(action, requestData)
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TariffPresetTypeDataDTO) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Uses the same router layout binding as OtherTariffRouterTypeViewBinder, so the view ids
        // match the ones used there.
        return ViewHolder(
            ItemOtherTariffsTypeRouterBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

}

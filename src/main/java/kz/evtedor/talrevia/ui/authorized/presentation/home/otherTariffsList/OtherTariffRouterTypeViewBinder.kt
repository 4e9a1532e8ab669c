/*
 * Renders one router-type tariff card. bind sets tariffId on a request object kept for the
 * holder's lifetime and fills the title, subtitle, price and currency/period text. It gives the
 * features panel a fresh adapter of TariffFeatureDTO rows and sets the two buttons from the
 * actions list. Unlike the other card binders, buttonClicked also receives a string taken from the
 * tapped view's text.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.otherTariffsList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.evtedor.talrevia.databinding.ItemOtherTariffsTypeRouterBinding
import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffFeatureDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffRouterTypeDataDTO

/**
 * The callback gets the matched action, the holder's shared request and the displayed text of the
 * clicked view.
 */
class OtherTariffRouterTypeViewBinder(
    private val buttonClicked: (ActionsDTO, ChangeTariffRequestDTO, String) -> Unit
) : ItemViewBinder<TariffRouterTypeDataDTO, OtherTariffRouterTypeViewBinder.ViewHolder>() {

    inner class ViewHolder(private val viewBinding: ItemOtherTariffsTypeRouterBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        private val requestData = ChangeTariffRequestDTO()

        fun bind(item: TariffRouterTypeDataDTO) {

            requestData.tariffId = item.billing_id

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

        private fun setFeaturesValues(features: List<TariffFeatureDTO>) {

            // A new adapter on every bind, so a recycled panel never shows the previous item's
            // features.
            val featuresAdapter = MultiTypeAdapter()

            featuresAdapter.register(TariffFeatureDTO::class.java, OtherTariffsFeaturesViewBinder())
            featuresAdapter.setItems(features)

            viewBinding.routerTypeFeaturePanel.adapter = featuresAdapter

        }

        private fun setListeners(actions: List<ActionsDTO>) {

            // Hidden first because the holder is recycled; only a matching action shows a button
            // again.
            viewBinding.routerTypeTariffDetailTv.visibility = View.GONE
            viewBinding.routerTypeTariffConnectTv.visibility = View.GONE

            // Each action is checked against both types, and a repeated type replaces the earlier
            // listener with the later one.
            for (action in actions) {

                when {
                    action.type.equals("showTariffConditions") -> {

                        viewBinding.routerTypeTariffDetailTv.visibility = View.VISIBLE
                        viewBinding.routerTypeTariffDetailTv.setOnClickListener {
                            // The clicked view is cast with as?; if it is not a TextView,
                            // url?.text is null and toString() passes the literal string "null".
                            val url = it as? TextView
                            buttonClicked.invoke(action, requestData, url?.text.toString())
                        }
                    }
                }

                when {
                    action.type.equals("connectTariff") -> {
                        viewBinding.routerTypeTariffConnectTv.visibility = View.VISIBLE
                        viewBinding.routerTypeTariffConnectTv.setOnClickListener {
                            val url = it as? TextView
                            buttonClicked.invoke(action, requestData, url?.text.toString())
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TariffRouterTypeDataDTO) {
        holder.bind(item)
    }

    /**
     * Inflated with attachToParent false; RecyclerView attaches the row, while the parent supplies
     * layout params.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemOtherTariffsTypeRouterBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

}

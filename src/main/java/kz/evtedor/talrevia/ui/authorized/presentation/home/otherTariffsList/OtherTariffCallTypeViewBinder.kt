/*
 * Renders one call-type tariff card in a multi-type list. bind fills the title, subtitle, price
 * and currency/period label, builds a nested features list, and shows the detail and connect
 * buttons for the item's actions. Each holder keeps one ChangeTariffRequestDTO, and its tariffId
 * is rewritten on every bind. Both button listeners pass that same object, with the matched
 * action, to buttonClicked.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.otherTariffsList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.evtedor.talrevia.databinding.ItemOtherTariffsTypeCallBinding
import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffCallTypeDataDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffFeatureDTO

class OtherTariffCallTypeViewBinder(
    private val buttonClicked: (ActionsDTO, ChangeTariffRequestDTO) -> Unit
) : ItemViewBinder<TariffCallTypeDataDTO, OtherTariffCallTypeViewBinder.ViewHolder>() {

    inner class ViewHolder(private val viewBinding: ItemOtherTariffsTypeCallBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Created once per holder and reused across recycles. The listeners capture this
         * reference, so a click reports the tariffId of the item bound most recently.
         */
        private val requestData = ChangeTariffRequestDTO()

        fun bind(item: TariffCallTypeDataDTO) {

            requestData.tariffId = item.billing_id

            viewBinding.callTypeTitleTv.text = item.title
            viewBinding.callTypeSubTitleTv.text = item.subtitle
            viewBinding.callTypePriceTv.text = item.price
            // The period may already start with its own "/" separator
            if (item.period?.contains("/") == true) {
                viewBinding.callTypeCurrencyTv.text = item.currency + item.period
            } else {
                viewBinding.callTypeCurrencyTv.text = item.currency + "/" + item.period
            }

            setFeaturesValues(item.features)
            setListeners(item.actions)
        }

        private fun setFeaturesValues(features: List<TariffFeatureDTO>) {

            // A fresh adapter on every bind, so features of a previously bound item never stay in
            // the recycled panel.
            val featuresAdapter = MultiTypeAdapter()

            featuresAdapter.register(TariffFeatureDTO::class.java, OtherTariffsFeaturesViewBinder())
            featuresAdapter.setItems(features)

            viewBinding.callTypeFeaturesPanel.adapter = featuresAdapter

        }

        private fun setListeners(actions: List<ActionsDTO>) {

            // Both buttons start hidden because the holder is recycled; only actions present on
            // this item make them visible again.
            viewBinding.callTypeTariffDetailTv.visibility = View.GONE
            viewBinding.callTypeTariffConnectTv.visibility = View.GONE

            // Each action is tested against both types. If two actions share a type, the later
            // one's listener replaces the earlier one.
            for (action in actions) {

                when {
                    action.type.equals("showTariffConditions") -> {

                        viewBinding.callTypeTariffDetailTv.visibility = View.VISIBLE
                        viewBinding.callTypeTariffDetailTv.setOnClickListener {
                            buttonClicked.invoke(action, requestData)
                        }
                    }
                }

                when {
                    action.type.equals("connectTariff") -> {
                        viewBinding.callTypeTariffConnectTv.visibility = View.VISIBLE
                        viewBinding.callTypeTariffConnectTv.setOnClickListener {
                            buttonClicked.invoke(action, requestData)
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TariffCallTypeDataDTO) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself; the parent still
        // supplies layout params.
        return ViewHolder(
            ItemOtherTariffsTypeCallBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

}

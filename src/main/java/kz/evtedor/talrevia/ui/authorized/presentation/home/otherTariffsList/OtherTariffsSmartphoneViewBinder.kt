/*
 * Renders a smartphone-type tariff card with a title, subtitle, optional banner, a nested feature
 * list and up to two action buttons tied to the buttonClicked callback passed in by the owner.
 * bind fills in the texts, shows the bottom line only when features exist, loads the banner, and
 * hands the features to a fresh adapter that uses OtherTariffsFeaturesViewBinder. When actions is
 * non-empty, bind also wires the buttons. setListeners hides both buttons, then walks the actions:
 * "showMyTariff" shows the detail button, and four connection-type actions show the connect
 * button. Each click passes the matching ActionsDTO and a ChangeTariffRequestDTO carrying the
 * item's billing_id.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.otherTariffsList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.talrevia.core.ui.view.loadImageByCoil
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.ItemOtherTariifsTypeSmartphoneBinding
import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffFeatureDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffSmartPhoneTypeDataDTO

internal class OtherTariffsSmartphoneViewBinder(
    private val buttonClicked: (ActionsDTO, ChangeTariffRequestDTO) -> Unit
) : ItemViewBinder<TariffSmartPhoneTypeDataDTO, OtherTariffsSmartphoneViewBinder.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: TariffSmartPhoneTypeDataDTO
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(ItemOtherTariifsTypeSmartphoneBinding.inflate(inflater, parent, false))
    }

    inner class ViewHolder(private val viewBinding: ItemOtherTariifsTypeSmartphoneBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: TariffSmartPhoneTypeDataDTO) {
            viewBinding.smartphoneTypeTitleTv.text = item.title
            viewBinding.smartphoneTypeSubTitleTv.text = item.subtitle
            viewBinding.smartphoneTypeBottomLine.isVisible = !item.features.isNullOrEmpty()
            // let runs even when the URL is null, so the null-or-empty check sits inside it. Only
            // a non-empty URL loads the image and makes the banner view visible.
            item.image?.bannerUrl.let {
                if (!it.isNullOrEmpty()) {
                    viewBinding.smartphoneBannerImage.loadImageByCoil(uri = it)
                    viewBinding.smartphoneBannerImage.visibility = View.VISIBLE
                }
            }
            checkFeaturesValues(item.features)
            // setListeners runs only when there is at least one action. It is the only place where
            // the buttons' visibility, text and click listeners are set.
            if (!item.actions.isNullOrEmpty()) setListeners(item)
        }

        private fun checkFeaturesValues(features: List<TariffFeatureDTO>?) {
            // A new adapter replaces the previous one on every bind, so the feature binder is
            // registered again each time. Null features become an empty list.
            val multiAdapter = MultiTypeAdapter()

            viewBinding.smartphoneFeaturePanel.adapter = multiAdapter
            multiAdapter.register(TariffFeatureDTO::class.java, OtherTariffsFeaturesViewBinder())
            multiAdapter.setItems(features.orEmpty())
        }

        private fun setListeners(item: TariffSmartPhoneTypeDataDTO) {

            viewBinding.smartphoneTypeTariffDetailTv.isVisible = false
            viewBinding.smartphoneTypeTariffConnectTv.isVisible = false
            // One request object is shared by all the listeners for this item. tariffId is
            // assigned inside the loop but always gets the same billing_id, so every click sends
            // the same id.
            val changeTariffRequestDTO = ChangeTariffRequestDTO()

            item.actions?.forEach { actionsDTO ->
                changeTariffRequestDTO.tariffId = item.billing_id
                // An unknown action type matches no branch and shows no button, but it still
                // reaches the label assignment below. For example, the actions ["showMyTariff",
                // "constructPersonalTariff"] show both buttons, and the connect button gets the
                // configure label.
                when (actionsDTO.type) {

                    "showMyTariff" -> {
                        viewBinding.smartphoneTypeTariffDetailTv.isVisible = true
                        viewBinding.smartphoneTypeTariffDetailTv.setOnClickListener {
                            buttonClicked.invoke(actionsDTO, changeTariffRequestDTO)
                        }
                    }
                    "connectTariff",
                    "constructPersonalTariff",
                    "showPresets",
                    "constructPersonalTariffV2" -> {
                        viewBinding.smartphoneTypeTariffConnectTv.isVisible = true
                        // If two connection-type actions are present, the later listener replaces
                        // the earlier one, so the click passes the last matching ActionsDTO.
                        viewBinding.smartphoneTypeTariffConnectTv.setOnClickListener {
                            buttonClicked.invoke(actionsDTO, changeTariffRequestDTO)
                        }
                    }
                }
                // The label is rewritten for every action, so the last action in the list decides
                // it. For example, ["constructPersonalTariff", "showMyTariff"] ends with the plain
                // connect label.
                if (actionsDTO.type == "constructPersonalTariff") {
                    viewBinding.smartphoneTypeTariffConnectTv.text = viewBinding.root.context.resources.getString(R.string.tariff_btn_personal_configure)
                } else {
                    viewBinding.smartphoneTypeTariffConnectTv.text = viewBinding.root.context.resources.getString(R.string.tariff_btn_connect)
                }
            }
        }
    }
}

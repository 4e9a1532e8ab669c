/*
 * Fills a tariff summary row with the tariff name and status, plus a price line when the tariff
 * has a price. Name and status go through setShimmerText. Number, currency and period are written
 * to one price view, and that view is shown only when the price string holds characters.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.main.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.ViewTariffMainInfoWithPriceBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UITariffMainInfoWithPrice

class TariffMainInfoWithPriceViewBinder(
    val listener: (String) -> Unit
) : ItemViewBinder<UITariffMainInfoWithPrice, TariffMainInfoWithPriceViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = ViewTariffMainInfoWithPriceBinding.inflate(inflater, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UITariffMainInfoWithPrice) {
        holder.bind(item)
    }

    inner class ViewHolder(
        private val viewBinding: ViewTariffMainInfoWithPriceBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(data: UITariffMainInfoWithPrice) {
            viewBinding.myTariffPersonalTv.setShimmerText(text = data.tariffName)
            viewBinding.activeTillDateTv.setShimmerText(text = data.tariffStatus)

            // Currency and period are written only alongside a price, so a null or empty price
            // leaves whatever an earlier bind set.
            if (!data.tariffPrice.isNullOrEmpty()) {
                viewBinding.costPostTv.setNumber(data.tariffPrice)
                viewBinding.costPostTv.setCurrency(data.tariffCurrency)
                viewBinding.costPostTv.setPostText(data.tariffPeriod)
            }
            // The same check sets visibility, for example "" or null hides the price view and
            // "1990" shows it with its currency and period.
            viewBinding.costPostTv.isVisible = !data.tariffPrice.isNullOrEmpty()
        }
    }
}

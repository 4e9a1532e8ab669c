/*
 * Binds a TariffFeatureDTO into a RecyclerView row that shows an optional icon and a title.
 * onCreateViewHolder inflates the row layout without attaching it to the parent, and
 * onBindViewHolder passes each item to the ViewHolder, which reads the item's nested data object.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.otherTariffsList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.core_application.utils.extensions.loadImage
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.ItemOtherTariffFeatureBinding
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffFeatureDTO

internal class OtherTariffsFeaturesViewBinder : ItemViewBinder<TariffFeatureDTO, OtherTariffsFeaturesViewBinder.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: TariffFeatureDTO
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            ItemOtherTariffFeatureBinding.inflate(inflater, parent, false)
        )
    }

    inner class ViewHolder(
        private val viewBinding: ItemOtherTariffFeatureBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(data: TariffFeatureDTO) {
            data.data.apply {
                // Visibility is recomputed on every bind, so a recycled row that showed an icon
                // hides it when the new item has none. A null data object also counts as no icon.
                viewBinding.featureIconIv.isVisible = !this?.iconUrl.isNullOrEmpty()
                if (!this?.iconUrl.isNullOrEmpty()) {
                    // The empty-string fallback is not reached here, because the check above
                    // already ensures the URL is non-empty.
                    viewBinding.featureIconIv.loadImage( this?.iconUrl ?: "")
                }
                viewBinding.featureTitleTv.text = this?.title
            }
        }
    }
}

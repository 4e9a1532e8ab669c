/*
 * Binds each String item to an image view by passing it to the loadImage extension, giving one row
 * per string in the list.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.otherTariffsList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.core_application.utils.extensions.loadImage
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.ItemOtherTariffIconsBinding

class OtherTariffIconViewBinder : ItemViewBinder<String, OtherTariffIconViewBinder.ViewHolder>() {

    inner class ViewHolder(private val viewBinding: ItemOtherTariffIconsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(data: String) {
            viewBinding.resourceIconsImageView.loadImage(data)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.bind(item)
    }

    /**
     * Inflated without attaching to the parent, since RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemOtherTariffIconsBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

}

/*
 * Supplies spacer rows: each holder inflates the spacer layout, and binding reads neither the item
 * nor the layout. What the row shows comes only from the inflated layout.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.AdapterSettingsEmptyViewBinding
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model.UISettingsEmpty

/**
 * An empty spacer row between groups of settings.
 */
class SettingsEmptyViewBinder : ItemViewBinder<UISettingsEmpty, SettingsEmptyViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Not attached to the parent here; RecyclerView attaches the row when it lays it out.
        return ViewHolder(AdapterSettingsEmptyViewBinding.inflate(inflater, parent, false))
    }

    /**
     * The UISettingsEmpty item is not read, so every spacer looks the same.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: UISettingsEmpty) = holder.bind()

    inner class ViewHolder(
        private val viewBinding: AdapterSettingsEmptyViewBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind() {
            // An empty spacer row: nothing to bind.
        }
    }
}

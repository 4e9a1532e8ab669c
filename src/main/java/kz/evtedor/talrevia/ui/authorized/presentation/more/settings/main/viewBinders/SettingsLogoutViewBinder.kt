/*
 * Binds the logout row, whose taps call settingsClick with no arguments. The row is inflated
 * directly from its layout resource rather than through view binding.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.viewBinders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model.UISettingsLogout

class SettingsLogoutViewBinder(
    private val settingsClick: () -> Unit
) : ItemViewBinder<UISettingsLogout, SettingsLogoutViewBinder.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: UISettingsLogout
    ) {
        holder.bind(item = item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val itemView = inflater.inflate(R.layout.adapter_settings_logout, parent, false)
        return ViewHolder(itemView)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // This is set once at creation because the callback takes no item, so it does not
            // depend on what bind receives.
            itemView.setOnClickListener {
                settingsClick.invoke()
            }
        }

        fun bind(item: UISettingsLogout) {
            itemView.apply {

            }
        }
    }
}

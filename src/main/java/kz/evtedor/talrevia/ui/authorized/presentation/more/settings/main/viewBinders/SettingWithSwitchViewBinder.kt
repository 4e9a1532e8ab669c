/*
 * Binds settings rows with a title, subtitle and toggle switch, and passes user toggles to
 * checkItem. Each holder installs one switch listener when it is created, and that listener reads
 * the item last given to bind, so bind must run before the switch is toggled.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.AdapterSettingsWithSwitchBinding
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model.UISettingsWithSwitch

class SettingWithSwitchViewBinder(
    private val checkItem: (item: UISettingsWithSwitch) -> Unit
) : ItemViewBinder<UISettingsWithSwitch, SettingWithSwitchViewBinder.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: UISettingsWithSwitch
    ) {
        holder.bind(item = item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = AdapterSettingsWithSwitchBinding.inflate(
            inflater,
            parent,
            false
        )
        return ViewHolder(viewBinding = binding)
    }

    inner class ViewHolder(
        private val viewBinding: AdapterSettingsWithSwitchBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        lateinit var settingsItem: UISettingsWithSwitch

        init {
            viewBinding.switchCompat.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (settingsItem.switchValue == isChecked) return@setOnCheckedChangeListener
                settingsItem.switchValue = isChecked
                checkItem.invoke(settingsItem)
            }
        }

        fun bind(item: UISettingsWithSwitch) {
            // This is assigned before the switch state below, so the listener fired by that change
            // compares against the new item and not the one this recycled holder showed before.
            settingsItem = item
            viewBinding.titleWithSwitchTv.text = item.title
            viewBinding.subTitleWithSwitchTv.text = item.subTitle
            viewBinding.switchCompat.isChecked = item.switchValue
        }
    }
}

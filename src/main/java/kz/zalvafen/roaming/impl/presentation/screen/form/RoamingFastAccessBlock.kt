/*
 * A custom ConstraintLayout that shows up to two service rows from a list. The first item fills
 * the roaming row and the second fills the internet row, each with a title, subtitle, switch and
 * optional "how it works" link. setData removes the old switch listeners before it writes new
 * states and attaches listeners bound to the new services. A switch change is reported to
 * FastAccessBlockListener and then reverted, so the shown state changes only when new data
 * arrives. setListener and initFormNavigator should be called before user interaction, because
 * callbacks and navigation go through nullable fields and are skipped while those fields are null.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.roaming.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.roaming.impl.databinding.LayoutFastAccessBlockBinding
import kz.zalvafen.roaming.impl.domain.model.RoamingDefaultService
import kz.zalvafen.roaming.impl.presentation.navigation.RoamingFormNavigation
import kz.zalvafen.roaming.impl.presentation.navigation.RoamingFormNavigator

private const val SECOND_ELEMENT = 1

class RoamingFastAccessBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutFastAccessBlockBinding.inflate(LayoutInflater.from(context), this)
    private var listener: FastAccessBlockListener? = null
    private var roamingFormNavigator: RoamingFormNavigator? = null

    /**
     * Each call overwrites the texts, switch states and click handlers with the new services.
     */
    fun setData(services: List<RoamingDefaultService>) {
        with(binding) {
            // An empty list leaves the block exactly as the previous call left it, including its
            // listeners.
            if (services.isNotEmpty()) {
                // Listeners must be removed before isChecked is set below. Otherwise the old
                // listener would fire, report a click the user never made, and flip the switch
                // back.
                clearClickListeners()

                val roamingService = services.firstOrNull()
                val internetService = services.getOrNull(SECOND_ELEMENT)

                roamingService?.let { service ->
                    fastAccessRoamingTitle.text = service.title
                    fastAccessRoamingDescription.text = service.subtitle
                    fastAccessRoamingSwitch.isChecked = service.isEnabled
                    setRoamingSwitchListener(service)
                    fastAccessRoamingHowItWorks.apply {
                        // The link is hidden when howItWorksText is null and shown otherwise.
                        // Tapping it opens details for this row's service id.
                        isVisible = service.howItWorksText != null
                        text = service.howItWorksText
                        setOnSafeClickListener { navigateToDetails(service.id) }
                    }
                }

                internetService?.let { service ->
                    fastAccessInternetTitle.text = service.title
                    fastAccessInternetDescription.text = service.subtitle
                    fastAccessInternetSwitch.isChecked = service.isEnabled
                    setInternetSwitchListener(service)
                    fastAccessInternetHowItWorks.apply {
                        isVisible = service.howItWorksText != null
                        text = service.howItWorksText
                        setOnSafeClickListener { navigateToDetails(service.id) }
                    }
                }
                // Only the internet row toggles its visibility. The roaming row stays visible
                // whenever the list is non-empty.
                fastAccessInternetAbroadGroup.isVisible = internetService != null
            }
        }
    }

    private fun navigateToDetails(serviceId: String) {
        roamingFormNavigator?.navigate(
            RoamingFormNavigation.ShowRoamingDetailsFragment(
                ServiceDetailLauncher(serviceId)
            )
        )
    }

    fun setListener(listener: FastAccessBlockListener) {
        this.listener = listener
    }

    fun initFormNavigator(formNavigator: RoamingFormNavigator) {
        roamingFormNavigator = formNavigator
    }

    /**
     * The lambda captures the service passed in this setData call, so a click reports that
     * snapshot and not any later data.
     */
    private fun setRoamingSwitchListener(service: RoamingDefaultService) {
        binding.fastAccessRoamingSwitch.setOnCheckedChangeListener { switch, isChecked ->
            listener?.onSwitchClick(service = service)
            // Undo the user's toggle; the switch state is set from the data
            switch.isChecked = !isChecked
        }
    }

    private fun setInternetSwitchListener(service: RoamingDefaultService) {
        binding.fastAccessInternetSwitch.setOnCheckedChangeListener { switch, isChecked ->
            listener?.onSwitchClick(service = service)
            // Undo the user's toggle; the switch state is set from the data
            switch.isChecked = !isChecked
        }
    }

    /**
     * Only the switches are cleared. The link click handlers are simply replaced on the next
     * setData.
     */
    private fun clearClickListeners() {
        with(binding) {
            fastAccessRoamingSwitch.setOnCheckedChangeListener(null)
            fastAccessInternetSwitch.setOnCheckedChangeListener(null)
        }
    }

    /**
     * Implemented by the host screen to receive the service whose switch was touched.
     */
    interface FastAccessBlockListener {
        fun onSwitchClick(service: RoamingDefaultService)
    }
}

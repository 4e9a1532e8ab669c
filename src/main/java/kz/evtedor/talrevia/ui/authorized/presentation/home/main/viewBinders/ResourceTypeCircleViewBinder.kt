/*
 * Renders one home-screen card of resource usage circles, along with rows of additional and
 * unlimited services, for a single UIResourceDataCircle item. The adapter inflates a layout for
 * each new ViewHolder and routes every bind to ViewHolder.bind. That method first checks that
 * VOICE, SMS and DATA items are all present, then either fills the three speedometers or hides
 * them. It next fills both service rows, and finally shows the shared control container only when
 * a row is visible. A tap on the DATA speedometer passes that item's action to the listener.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.main.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.multiAdapter.ItemViewBinder

import kz.evtedor.talrevia.databinding.ViewResourceTypeCircleBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UIResourceDataCircle
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UIResourceDataCircleItem
import kz.evtedor.talrevia.ui.widgets.AdditionalServiceView
import kz.evtedor.talrevia.ui.widgets.UnlimitServiceView

/**
 * The listener receives the action string of the DATA item when its speedometer is tapped.
 */
class ResourceTypeCircleViewBinder(val listener: (action: String) -> Unit) :
    ItemViewBinder<UIResourceDataCircle, ResourceTypeCircleViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = ViewResourceTypeCircleBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UIResourceDataCircle) {
        holder.bind(item)
    }

    /**
     * Declared inner so that bind can reach the binder's private helpers and its listener.
     */
    inner class ViewHolder(private val viewBinding: ViewResourceTypeCircleBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(data: UIResourceDataCircle) {
            viewBinding.run {
                // A fresh mutable list is built on every bind because hasAllResourceTypes removes
                // entries from the list it is given.
                val hasAllResourceTypes = hasAllResourceTypes(
                    data.list,
                    mutableListOf("VOICE", "SMS", "DATA")
                )

                if (hasAllResourceTypes) {
                    showSpeedometers(data.list, viewBinding)
                } else {
                    // If any of the three types is missing, all three speedometers are hidden
                    // rather than showing a partial set.
                    speedoMeterOne.isVisible = false
                    speedoMeterTwo.isVisible = false
                    speedoMeterThree.isVisible = false
                }

                initAdditionalServicesView(viewBinding.additionalServicesView, data)
                initUnlimitedServicesView(viewBinding.unlimitedServicesView, data)

                // This must run after both init calls, since it reads the visibility they just
                // set.
                viewControl.isVisible =
                    unlimitedServicesView.isVisible || additionalServicesView.isVisible
            }
        }
    }

    /**
     * Crosses off each required type as a matching item is found, and returns true once none
     * remain, so duplicate items do no harm. For items VOICE, SMS, DATA, DATA the list empties and
     * the result is true. For VOICE, DATA the list still holds SMS, so the result is false. An
     * empty resource list yields false. The passed list is changed in place.
     */
    private fun hasAllResourceTypes(
        resources: List<UIResourceDataCircleItem>,
        resourceTypes: MutableList<String>
    ): Boolean {
        for (resource in resources) {
            val matchingType =
                resourceTypes.find { it == resource.data?.type }

            if (matchingType != null) {
                resourceTypes.remove(matchingType)
            }
        }

        return resourceTypes.isEmpty()
    }

    /**
     * Maps VOICE, DATA and SMS to the first, second and third speedometer. Any other type throws,
     * so callers must filter before calling it.
     */
    private fun getViewByResourceType(
        view: ViewResourceTypeCircleBinding,
        resourceType: String
    ) = when (resourceType) {
        "VOICE" -> view.speedoMeterOne
        "DATA" -> view.speedoMeterTwo
        "SMS" -> view.speedoMeterThree
        else -> throw IllegalArgumentException("Unknown resource type")
    }

    /**
     * The DATA speedometer's click listener is cleared first, so a recycled holder keeps no
     * handler from a previous item when the current DATA item does not qualify for one.
     */
    private fun showSpeedometers(
        resources: List<UIResourceDataCircleItem>,
        rootBindingView: ViewResourceTypeCircleBinding,
    ) {
        // Items with null data or a data type other than VOICE, DATA or SMS are skipped; every
        // item left needs a non-null type.
        rootBindingView.speedoMeterTwo.setOnClickListener(null)
        resources
            .filter { it.data?.type in listOf("VOICE", "DATA", "SMS") }
            .forEach { resourceItem ->
                val viewBinding =
                    getViewByResourceType(rootBindingView, resourceItem.data!!.type)
                // The whole unfiltered resource list is passed in here, and a null item type
                // throws at this point.
                val speedometerDisplayType =
                    viewBinding.getSpeedometerDisplayType(resources, resourceItem.data.type, resourceItem.type!!)
                viewBinding.setSpeedometerValues(resourceItem, speedometerDisplayType)
                // Only the DATA speedometer gets a click handler, and only when
                // isResourceWithoutSafe returns false for its display type. A later qualifying
                // DATA item replaces an earlier one's handler.
                if (!viewBinding.isResourceWithoutSafe(speedometerDisplayType)) {
                    if (resourceItem.data.type == "DATA") {
                        rootBindingView.speedoMeterTwo.safeClickListener {
                            listener.invoke(resourceItem.data.action)
                        }
                    }
                }
            }
    }

    private fun initAdditionalServicesView(
        additionalServiceView: AdditionalServiceView,
        data: UIResourceDataCircle
    ) {
        // The row is hidden only when both the name list and the icon URL list are empty.
        additionalServiceView.isVisible =
            !(data.additionalServicesList.isEmpty() &&
                    data.additionalServicesIconUrlList.isEmpty())
        // Icon URLs take precedence, and the name list is used only when there are no URLs.
        if (data.additionalServicesIconUrlList.isEmpty()) {
            additionalServiceView.setSocialNetworksList(data.additionalServicesList)
        } else {
            additionalServiceView.setSocialNetworksUrlList(data.additionalServicesIconUrlList)
        }
    }

    private fun initUnlimitedServicesView(
        unlimitServicesView: UnlimitServiceView,
        data: UIResourceDataCircle
    ) {
        // Follows the same rules as the additional services row: it is visible unless both lists
        // are empty, and URLs are preferred over names.
        unlimitServicesView.isVisible =
            !(data.unlimitedServicesList.isEmpty() &&
                    data.unlimitedServicesIconUrlList.isEmpty())
        if (data.unlimitedServicesIconUrlList.isEmpty()) {
            unlimitServicesView.setSocialNetworksList(data.unlimitedServicesList)
        } else {
            unlimitServicesView.setSocialNetworksUrlList(data.unlimitedServicesIconUrlList)
        }
    }

    /**
     * Holds the display mode chosen for each speedometer by getSpeedometerDisplayType, which is
     * then passed to setSpeedometerValues and isResourceWithoutSafe.
     */
    enum class SpeedometerDisplayTypes {
        ONLY_MAIN, ONLY_SAFE, FULL, UNLIM
    }
}

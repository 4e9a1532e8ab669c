/*
 * Draws one ServicesDTO as a list row and hands row clicks back through two constructor callbacks.
 * Their types match UserServicesViewModel.redirectToServiceMoreInfo and showConnectionDialogs.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.tabs.userServices.viewBinders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belrevo.core_application.utils.extensions.setStateEnable
import com.belrevo.multiAdapter.ItemViewBinder

import kz.evtedor.talrevia.common.constant.Constants
import kz.evtedor.talrevia.databinding.AdapterMyServiceCategoryDetailRecyclerBinding
import kz.evtedor.talrevia.ui.authorized.data.models.ServicesDTO
import kz.evtedor.talrevia.ui.authorized.data.models.roaming.ActionArgs
import kz.evtedor.talrevia.utils.ext.checkForDoubleDot
import kz.evtedor.talrevia.utils.ext.fromHtml

class UserServiceViewBinder(
    val moreInfolistener: (ServicesDTO) -> Unit,
    val connectListener: (Pair<String, ActionArgs>) -> Unit,
) : ItemViewBinder<ServicesDTO, UserServiceViewBinder.ViewHolder>() {

    /**
     * attachToParent is false because the RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        return ViewHolder(
            AdapterMyServiceCategoryDetailRecyclerBinding.inflate(
                inflater,
                parent,
                false,
            ))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ServicesDTO) {
        holder.bind(item)
    }

    /**
     * Inner, so bind can call the binder's two listeners.
     */
    inner class ViewHolder(
        private val viewBinding: AdapterMyServiceCategoryDetailRecyclerBinding,
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(data: ServicesDTO) {
            // A null or blank field clears its view, so no text of a previous item remains.
            data.title.orEmpty().let {
                viewBinding.titleTextView.text = if (it.isNotBlank()) it.fromHtml() else ""
            }
            data.subtitle.orEmpty().let {
                viewBinding.descTextView.text = if (it.isNotBlank()) it.fromHtml() else ""
            }
            // Visibility checks isNullOrEmpty, not isBlank, so a whitespace-only subtitle stays
            // visible although its text is cleared above.
            viewBinding.descTextView.visibility =
                if (!data.subtitle.isNullOrEmpty()) View.VISIBLE else View.GONE
            // A null buttonEnabled enables the button.
            viewBinding.statusBv.setStateEnable(data.buttonEnabled ?: true)
            // Unlike the text fields above, the button text is set as it comes, with no trimming
            // or HTML parsing.
            viewBinding.statusBv.text = data.button
            // Fee titles pass through checkForDoubleDot before fromHtml, while fee values only go
            // through fromHtml.
            data.subscriptionFeeTitle.orEmpty().let {
                viewBinding.infoOneTextView.text =
                    if (it.isNotBlank()) it.checkForDoubleDot().fromHtml() else ""
            }
            data.subscriptionFeeValue.orEmpty().let {
                viewBinding.infoOneValueTextView.text = if (it.isNotBlank()) it.fromHtml() else ""
            }
            data.connectionFeeTitle.orEmpty().let {
                viewBinding.infoTwoTextView.text =
                    if (it.isNotBlank()) it.checkForDoubleDot().fromHtml() else ""
            }
            data.connectionFeeValue.orEmpty().let {
                viewBinding.infoTwoValueTextView.text = if (it.isNotBlank()) it.fromHtml() else ""
            }

            // Each bind replaces the click listener, so a recycled view always reports the item
            // bound last.
            viewBinding.moreInfoBv.text = data.linkText
            viewBinding.moreInfoBv.setOnClickListener { moreInfolistener.invoke(data) }
            // Hiding the button by id runs after setStateEnable, so a hidden button keeps its
            // enabled state for when the view is reused.
            viewBinding.statusBv.visibility =
                if (Constants.SERVICES_WITHOUT_BUTTONS_ID.contains(data.serviceId)) View.GONE else View.VISIBLE
            // Builds the Pair<String, ActionArgs> that connectListener expects from the item's
            // action name and its arguments.
            viewBinding.statusBv.setOnClickListener {
                connectListener.invoke(data.action!! to data.actionArgs!!)
            }
        }
    }
}

/*
 * Binds one ServicesDTO row for the list adapter: title, optional subtitle, connect button, two
 * fee lines and a more-info button. The two listeners passed in are a row's only outputs.
 * More-info hands back the whole DTO, and connect hands back the action string paired with its
 * ActionArgs. Holders are reused, so bind writes each view's text, visibility and click listener
 * on every call rather than trusting earlier values.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.serviceDetail.viewBinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belrevo.core_application.utils.extensions.setStateEnable
import com.belrevo.multiAdapter.ItemViewBinder

import kotlin.Pair

import kz.evtedor.talrevia.common.constant.Constants
import kz.evtedor.talrevia.databinding.AdapterMyServiceCategoryDetailRecyclerBinding
import kz.evtedor.talrevia.ui.authorized.data.models.ServicesDTO
import kz.evtedor.talrevia.ui.authorized.data.models.roaming.ActionArgs
import kz.evtedor.talrevia.utils.ext.checkForDoubleDot
import kz.evtedor.talrevia.utils.ext.fromHtml

class ServiceDetailViewBinder(
    val moreInfolistener: (ServicesDTO) -> Unit,
    val connectListener: (Pair<String, ActionArgs>) -> Unit,
) : ItemViewBinder<ServicesDTO, ServiceDetailViewBinder.ViewHolder>() {

    /**
     * attachToParent is false because the RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding =
            AdapterMyServiceCategoryDetailRecyclerBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ServicesDTO) {
        holder.bind(item)
    }

    /**
     * The holder is an inner class so its click handlers can reach the binder's two listeners.
     */
    inner class ViewHolder(
        private val viewBinding: AdapterMyServiceCategoryDetailRecyclerBinding,
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(data: ServicesDTO) {
            with(viewBinding) {

                // Blank or null values clear the view's text, here and for the
                // fee fields below.
                if (!data.title.isNullOrBlank()) {
                    titleTextView.text = data.title.fromHtml()
                } else {
                    titleTextView.text = ""
                }

                if (!data.subtitle.isNullOrBlank()) {
                    descTextView.text = data.subtitle.fromHtml()
                }

                // Visibility uses isNullOrEmpty, separately from the text check above, so a null
                // or empty subtitle hides the view rather than leaving a blank line.
                descTextView.visibility = if (data.subtitle.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // A null buttonEnabled enables the button.
                if (data.buttonEnabled != null) {
                    statusBv.setStateEnable(data.buttonEnabled)
                } else {
                    statusBv.setStateEnable(true)
                }
                // A null button label shows as empty text.
                statusBv.text = data.button

                // Service ids in this list show no connect button; other services show it.
                if (Constants.SERVICES_WITHOUT_BUTTONS_ID.contains(data.serviceId)) {
                    statusBv.visibility = View.GONE
                } else {
                    statusBv.visibility = View.VISIBLE
                }

                if (!data.subscriptionFeeTitle.isNullOrBlank()) {
                    // checkForDoubleDot runs on the raw title before HTML parsing; the fee values
                    // skip it.
                    infoOneTextView.text = data.subscriptionFeeTitle.checkForDoubleDot().fromHtml()
                } else {
                    infoOneTextView.text = ""
                }

                if (!data.subscriptionFeeValue.isNullOrBlank()) {
                    infoOneValueTextView.text = data.subscriptionFeeValue.fromHtml()
                } else {
                    infoOneValueTextView.text = ""
                }

                if (!data.connectionFeeTitle.isNullOrBlank()) {
                    infoTwoTextView.text = data.connectionFeeTitle.checkForDoubleDot().fromHtml()
                } else {
                    infoTwoTextView.text = ""
                }

                if (!data.connectionFeeValue.isNullOrBlank()) {
                    infoTwoValueTextView.text = data.connectionFeeValue.fromHtml()
                } else {
                    infoTwoValueTextView.text = ""
                }

                // Listeners are reset on each bind, so a reused holder reports the row it
                // currently shows, not the first one it displayed.
                moreInfoBv.text = data.linkText
                moreInfoBv.setOnClickListener { moreInfolistener(data) }
                // The Pair of action and actionArgs matches the argument that
                // ServiceDetailViewModel.onBtnClick takes.
                statusBv.setOnClickListener { connectListener(data.action to data.actionArgs) }
            }
        }
    }
}

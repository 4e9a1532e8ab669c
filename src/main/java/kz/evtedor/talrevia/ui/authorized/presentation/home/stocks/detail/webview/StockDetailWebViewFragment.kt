/*
 * Shows a stock's web page in a WebView and turns the URLs the page hands back into app
 * navigation. onCreate copies the host activity's intent extras into the fragment arguments, so
 * setupWebView can read the StockWebDetailARG from them once the view exists. initWebWithCookie
 * gets the URL and a callback, and each URL sent to that callback goes through
 * getDeeplinkValueFromUrl and then handleDeeplinkToNavigate. That route either starts one of two
 * activities through navigateTo, or logs the URL and shows a GlobalCustomAlertDialog. The header's
 * left icon closes the whole task.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.detail.webview

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.belrevo.core_application.utils.extensions.show
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentStockDetailBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.dialogs.GlobalCustomAlertDialog
import kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.model.StockWebDetailARG
import kz.evtedor.talrevia.ui.authorized.presentation.services.ServicesActivity
import kz.evtedor.talrevia.ui.authorized.presentation.services.model.CategoryDetailARG
import kz.evtedor.talrevia.ui.authorized.presentation.services.model.MyServicesOptions
import kz.evtedor.talrevia.ui.authorized.presentation.services.serviceDetail.ServiceDetailActivity
import kz.evtedor.talrevia.utils.initWebWithCookie
import timber.log.Timber

class StockDetailWebViewFragment :
    BaseFragment<FragmentStockDetailBinding>(FragmentStockDetailBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the intent has no extras, the fragment keeps its existing arguments. This must run
        // before onViewCreated, where setupWebView reads them.
        activity?.intent?.extras?.let {
            arguments = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners(viewBinding)
        setupWebView()
    }

    private fun setupListeners(binding: FragmentStockDetailBinding) {
        with(binding) {
            headerViewWebView.leftIcon?.setOnClickListener {
                // finishAndRemoveTask finishes every activity in the task and removes the task
                // from recents, rather than only popping this screen.
                activity?.finishAndRemoveTask()
            }
        }
    }

    private fun setupWebView() {
        // If this key is missing, initWebWithCookie is never called and no page is loaded.
        val stockDetailWebViewNavArgs = arguments?.getParcelable<StockWebDetailARG>("ARG_STOCK_WITH_LINK_DETAIL")
        with(viewBinding) {
            stockDetailWebViewNavArgs?.let {
                // The trailing lambda receives URLs from the page and treats each one as a
                // deeplink.
                webView.initWebWithCookie(
                    webShimmerView.root,
                    it.url,
                    context
                ) { url ->
                    handleDeeplinkToNavigate(url)
                }
            }
        }
    }

    // Обработка deeplink, пришедших из WebView
    private fun handleDeeplinkToNavigate(
        deeplinkUrl: String
    ) {
        // A URL containing showServices opens ServicesActivity. Any other text that matches
        // neither value falls to else, because getDeeplinkValueFromUrl then returns the whole URL
        // unchanged.
        when (getDeeplinkValueFromUrl(deeplinkUrl)) {
            "showServices" -> {
                // The target is given by canonical name and resolved by reflection in navigateTo.
                // MyServicesOptions travels under the EXTRA_DATA key.
                navigateTo(
                    ServicesActivity::class.java.canonicalName.orEmpty(),
                    bundleForExtraData = bundleOf("EXTRA_DATA" to MyServicesOptions(true, 0))
                )
            }
            "showExtraServices" -> {
                // The category carries the fixed id "additional", a localized title and null for
                // its third field.
                navigateTo(
                    ServiceDetailActivity::class.java.canonicalName.orEmpty(),
                    bundleForExtraData = bundleOf(
                        "ARG_SERVICE_CATEGORY_DATA" to CategoryDetailARG(
                            CATEGORY_DETAIL_ID,
                            getString(R.string.service_category_additional_services),
                            null
                        )
                    )
                )
            }
            else -> {
                // The dialog gets only a title and subtitle, so it uses the default OK and Cancel
                // labels and a no-op OK action.
                Timber.tag("TALREVIA_TIMBER_TAG").e("Unknown deeplink value: $deeplinkUrl")
                showErrorDialog(
                    getString(R.string.unknown_deeplink_url),
                    getString(R.string.try_other_deeplink_url)
                )
            }
        }
    }

    /**
     * Matching is by substring anywhere in the URL, query included. If both values appear,
     * showServices wins because it is checked first.
     */
    private fun getDeeplinkValueFromUrl(
        deeplinkUrl: String
    ) = when {
        deeplinkUrl.contains("showServices") -> "showServices"
        deeplinkUrl.contains("showExtraServices") -> "showExtraServices"
        else -> deeplinkUrl
    }

    private fun navigateTo(
        activityClassName: String = "",
        bundleForExtraData: Bundle? = null
    ) {
        try {
            // If canonicalName was null, orEmpty leaves an empty name and forName throws. Only
            // ClassNotFoundException is caught; it is printed and nothing is shown to the user.
            val clazz = Class.forName(activityClassName)
            val intent = Intent(context, clazz)

            // A null bundle starts the activity with no extras.
            if (bundleForExtraData != null) {
                intent.putExtras(bundleForExtraData)
            }

            startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun showErrorDialog(
        title: String = "",
        subTitle: String = "",
        okButton: String = getString(R.string.ok),
        cancelButton: String = getString(R.string.cancel),
        onOkButtonClickListener: () -> Unit = {},
    ) {
        // The default onOkButtonClickListener is a non-null empty lambda, so the dialog does not
        // dismiss itself on creation.
        GlobalCustomAlertDialog(
            title,
            subTitle,
            okButton,
            cancelButton,
            onOkButtonClickListener
        ).show(childFragmentManager)
    }

    companion object {
        /**
         * Category id sent to ServiceDetailActivity for the showExtraServices deeplink.
         */
        const val CATEGORY_DETAIL_ID = "additional"
    }
}

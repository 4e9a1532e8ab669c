/*
 * Shows a promotion's web page in a WebView and turns deeplink clicks from that page into
 * view-model actions. The fragment passes its navigation launcher argument to the view model. Each
 * emitted UI state loads the state's URL into the WebView. Each one-off effect is sent to the
 * navigator to close the screen or open service screens. Header close clicks and recognised
 * deeplinks reach navigation only as actions that come back as effects, while unknown deeplinks
 * are logged and shown in an error dialog.
 */
package kz.talrevia.promotion.impl.presentation.screen.detail.web

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.talrevia.language.api.presentation.utils.manager.AppLocaleManager
import kz.talrevia.legacy.core.ui.base.LegacyBaseFragment
import kz.talrevia.promotion.impl.R
import kz.talrevia.promotion.impl.databinding.FragmentStockDetailBinding
import kz.talrevia.promotion.impl.presentation.navigation.StocksNavigator
import kz.talrevia.promotion.impl.presentation.utils.ext.createStandardNoncancellableDialogWithBoldTitle
import kz.talrevia.promotion.impl.presentation.utils.initWebWithCookie
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

internal class StockDetailWebFragment :
    LegacyBaseFragment<FragmentStockDetailBinding>(
        FragmentStockDetailBinding::inflate,
        R.layout.fragment_stock_detail,
    ) {

    private val args: StockDetailWebFragmentArgs by navArgs()

    /**
     * The view model is built with args.launcher, so the navigation arguments must be readable
     * when viewModel is first used in onViewCreated.
     */
    private val viewModel: StockDetailWebViewModel by viewModel {
        parametersOf(args.launcher)
    }

    private val navigator: StocksNavigator by inject()

    private val appLocaleManager: AppLocaleManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to viewLifecycleOwner, so state stops arriving once the view is
        // destroyed and binding is not touched after that.
        viewModel.uiState
            .onEach ( ::handleUiState )
            .launchWithLifecycle(viewLifecycleOwner)

        observeEffect(viewModel.effect, ::handleEffect)

        setupListeners(binding)
    }

    /**
     * Every state emission calls setupWebView again with the state's URL, even when the URL has
     * not changed.
     */
    private fun handleUiState(uiState: StockDetailWebUiState) {
        setupWebView(uiState.url)
    }

    private fun handleEffect(effect: StockDetailWebEffect) {
        when (effect) {
            is StockDetailWebEffect.CloseScreen ->
                navigator.closeScreen()
            is StockDetailWebEffect.OpenServiceList ->
                navigator.openServiceList(effect.launcher)
            is StockDetailWebEffect.OpenServices ->
                navigator.openServices(effect.launcher)
        }
    }

    private fun setupListeners(binding: FragmentStockDetailBinding) {
        binding.headerViewWebView.apply {
            leftIcon?.setOnClickListener {
                viewModel.action(StockDetailWebAction.OnCloseClick)
            }
        }
    }

    /**
     * The shimmer loader view and the locale manager go to initWebWithCookie, and link clicks that
     * it reports as deeplinks are sent to handleDeeplinkToNavigate.
     */
    private fun setupWebView(url: String) {
        binding.apply {
            webView.initWebWithCookie(
                loaderView = webShimmerView.root,
                url = url,
                context = context,
                appLocaleManager = appLocaleManager,
                onDeeplinkClicked = ::handleDeeplinkToNavigate,
            )
        }
    }

    /**
     * For example, a URL containing "showExtraServices" becomes an OnDetailClick action carrying
     * the localized additional-services category name.
     */
    private fun handleDeeplinkToNavigate(deeplinkUrl: String) {
        val deeplinkValue = getDeeplinkValueFromUrl(deeplinkUrl)
        when (deeplinkValue) {
            "showServices" -> viewModel.action(StockDetailWebAction.OnServicesClick)
            "showExtraServices" -> viewModel.action(
                StockDetailWebAction.OnDetailClick(
                    categoryName = getString(R.string.service_category_additional_services)
                )
            )
            else -> {
                // The whole URL is logged because in this branch the extracted value is the URL
                // itself.
                Timber.tag("TALREVIA_TIMBER_TAG").e("Unknown deeplink value: $deeplinkUrl")
                showErrorDialog(
                    title = getString(R.string.unknown_deeplink_url),
                    subTitle = getString(R.string.try_other_deeplink_url),
                )
            }
        }
    }

    /**
     * Returns the first known keyword found anywhere in the URL, checking showServices first. Any
     * other URL is returned unchanged and falls to the caller's else branch.
     */
    private fun getDeeplinkValueFromUrl(deeplinkUrl: String): String {
        return when {
            deeplinkUrl.contains("showServices") -> "showServices"
            deeplinkUrl.contains("showExtraServices") -> "showExtraServices"
            else -> deeplinkUrl
        }
    }

    /**
     * The dialog cannot be cancelled. Its positive button runs the callback and then dismisses the
     * dialog, and the cancel button gets only a label, no listener.
     */
    private fun showErrorDialog(
        title: String = String.empty,
        subTitle: String = String.empty,
        okButton: String = getString(R.string.ok),
        cancelButton: String = getString(R.string.cancel),
        onOkButtonClickListener: () -> Unit = { },
    ) {
        requireContext().createStandardNoncancellableDialogWithBoldTitle(
            titleText = title,
            messageText = subTitle,
            positiveButtonText = okButton,
            positiveActionInterface = { dialog, _ ->
                onOkButtonClickListener.invoke()
                dialog.dismiss()
            },
            negativeButtonText = cancelButton,
        ).show()
    }
}

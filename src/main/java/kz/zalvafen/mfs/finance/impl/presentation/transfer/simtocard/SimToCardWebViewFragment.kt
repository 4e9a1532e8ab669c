/*
 * Shows a web page in a WebView and turns the outcome that the page reports in a URL into
 * navigation. The page address and the transfer id come from the launcher in the navigation
 * arguments. Each URL the page navigates to is checked for a result parameter. Analytics records
 * success or failure, then the navigator opens the OTP screen or a failure result screen.
 */
package kz.zalvafen.mfs.finance.impl.presentation.transfer.simtocard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import org.koin.android.ext.android.inject

import kz.zalvafen.core.ui.utils.ext.Sides
import kz.zalvafen.core.ui.utils.ext.applyInsetsPadding
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.databinding.FragmentSimToCardWebViewBinding
import kz.zalvafen.mfs.finance.impl.domain.model.MfsOperationType
import kz.zalvafen.mfs.finance.impl.presentation.analytics.sim2card.Sim2CardWebViewAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.extensions.init
import kz.zalvafen.mfs.finance.impl.presentation.navigation.result.ResultNavigation
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultBtn
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher
import kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card.Sim2CardOtpBehavior
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

/**
 * Name of the query parameter the page uses to report its outcome; URLs without it are ignored.
 */
private const val RESULT_QUERY_PARAM = "data"

/**
 * Only this exact value counts as success; any other value of the parameter is treated as failure.
 */
private const val SUCCESS_CODE = "1"

internal class SimToCardWebViewFragment : Fragment() {

    private val args: SimToCardWebViewFragmentArgs by navArgs()
    private val navigator by inject<Sim2CardWebViewNavigator>()
    private val analytics by inject<Sim2CardWebViewAnalytics>()

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws.
     */
    private var _binding: FragmentSimToCardWebViewBinding? = null
    private val binding: FragmentSimToCardWebViewBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sent from onCreate, so it fires once per fragment instance, including one recreated by
        // the system.
        analytics.onScreenOpened()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSimToCardWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads only the bottom edge by the window insets.
        view.applyInsetsPadding(sides = Sides(left = false, top = false, right = false, bottom = true))
        initCloseIcon()
        initWebView()
    }

    private fun initCloseIcon() {
        binding.simToCardWebViewCloseIcon.setOnClickListener {
            navigator.closeScreen()
        }
    }

    private fun initWebView() = with(binding) {
        simToCardWebViewContainer.init(url = args.launcher.frameUrl)
        simToCardWebViewContainer.webViewClient = object : WebViewClient() {
            // Runs for each navigation the page starts. A URL ending in ?data=1 goes to the OTP
            // screen, ?data=0 goes to the failure screen, and a URL with no data parameter changes
            // nothing.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url
                val uri = if (url != null) url.getQueryParameter(RESULT_QUERY_PARAM) else null
                if (uri != null) {
                    when (uri) {
                        SUCCESS_CODE -> {
                            analytics.onAddCardResult(isSuccess = true)
                            navigateToOtpPage()
                        }
                        else -> {
                            analytics.onAddCardResult(isSuccess = false)
                            navigateToResultPage()
                        }
                    }
                }
                // The base class decides whether the load goes on, whether or not a screen change
                // was started above.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    private fun navigateToResultPage() {
        // Failure leads to a service-error result whose first button returns to the main page,
        // tagged as a SIM-to-card transfer.
        navigator.openResultScreen(
            ResultLauncher.Failure.ServiceError(
                firstBtn = ResultBtn(
                    title = resources.getString(R.string.mfs_result_return_to_main),
                    navigation = ResultNavigation.ToMainPage,
                ),
                type = MfsOperationType.SIM_TO_CARD_TRANSFER,
            ),
        )
    }

    private fun navigateToOtpPage() {
        // The OTP behavior is built from the launcher's transfer id, and the screen is given a
        // length of 6.
        navigator.openOtpScreen(
            OtpLauncher(
                otpBehavior = Sim2CardOtpBehavior(args.launcher.transferId),
                otpLength = 6,
            ),
        )
    }
}

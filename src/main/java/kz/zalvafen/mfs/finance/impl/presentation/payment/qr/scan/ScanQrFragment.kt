/*
 * Hosts the camera QR scanner of the QR payment flow and turns what it sees into navigation. On
 * view creation it wires the toolbar, starts collecting the view model's state and one-shot
 * effects, and then either starts the camera through the `CameraScanQrCode` delegate or asks for
 * camera permission first. While the state is loading, the loader is shown and `onPauseCamera` is
 * called. Otherwise the loader is hidden and `onResumeCamera` is called. Effects install the
 * detection callback, route a decoded QR to a page chosen by its type, or open warning, error or
 * other pages through `QrPaymentNavigator`.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.scan

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.databinding.FragmentMfsScanQrBinding
import kz.zalvafen.mfs.finance.impl.domain.model.payment.qr.QrType
import kz.zalvafen.mfs.finance.impl.presentation.binding.base.BaseMfsFragment
import kz.zalvafen.mfs.finance.impl.presentation.camera.CameraScanQrCode
import kz.zalvafen.mfs.finance.impl.presentation.camera.CameraScanQrCodeDelegate
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrUi
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.qr.QrPaymentNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.qr.QrPaymentNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.result.ResultNavigation
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultBtn
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ScanQrFragment :
    BaseMfsFragment<FragmentMfsScanQrBinding>(
        inflatedMethod = FragmentMfsScanQrBinding::inflate,
        contentLayoutId = R.layout.fragment_mfs_scan_qr
    ),
    CameraScanQrCode by CameraScanQrCodeDelegate() {

    private val viewModel: ScanQrViewModel by viewModel()
    private val navigator: QrPaymentNavigator by inject()

    /**
     * Registered as a property because activity-result launchers must be registered before the
     * fragment is started. A grant hands the activity and capture view to `onPermissionGranted`. A
     * refusal closes the whole QR payment flow.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted)
            onPermissionGranted(requireActivity(), binding.qrCodeCaptureView)
        else
            navigator.navigate(QrPaymentNavigation.CloseQrPaymentFlow)
    }

    /**
     * Observers start before the permission check, so effects emitted while the camera starts are
     * not missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListeners()
        startObserving()
        onPermissionRequired()
    }

    /**
     * The permission is checked again on every resume, so the camera and QR handling calls run
     * only once access is granted.
     */
    override fun onResume() {
        super.onResume()
        val context = context
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onResumeCamera()
            markCanHandleQr()
        }
    }

    override fun onPause() {
        super.onPause()
        onPauseCamera()
    }

    private fun initClickListeners() {
        binding.qrCodeScanLayoutToolbar.setNavigationOnClickListener {
            navigator.navigate(QrPaymentNavigation.CloseQrPaymentFlow)
        }
    }

    private fun startObserving() {
        viewModel.uiState
            .onEach {
                // Only `Loading` shows the loader. Every other state hides it, which calls
                // `onResumeCamera` again.
                when {
                    it.lceState is LCEState.Loading -> showLoader()
                    else -> hideLoader()
                }
            }
            .launchWithLifecycle(viewLifecycleOwner)
        viewModel.effect
            .onEach {
                when (it) {
                    is ScanQrEffect.ShowWarningPage -> showWarningPage(it.launcher)
                    is ScanQrEffect.EnableScanner -> onEnableScanner()
                    is ScanQrEffect.OnLinkDecrypted -> onLinkDecrypted(it.qr)
                    is ScanQrEffect.ShowError -> onError()
                    is ScanQrEffect.NavigateTo -> navigateTo(it.navigation)
                }
            }
            .launchWithLifecycle(viewLifecycleOwner)
    }

    /**
     * Each `QrType` picks its own page, and the decoded `QrUi` is passed along unchanged.
     */
    private fun onLinkDecrypted(qr: QrUi) {
        when (qr.type) {
            QrType.URBAN -> navigator.navigate(QrPaymentNavigation.ToPaymentPage(qr))
            QrType.SUBURBAN -> navigator.navigate(QrPaymentNavigation.ToChooseRoutePage(qr))
            QrType.PARKING -> navigator.navigate(QrPaymentNavigation.ToParkingPage(qr))
            QrType.MULTISTEP -> navigator.navigate(QrPaymentNavigation.ToMultistepPaymentPage(qr))
        }
    }

    private fun onEnableScanner() {
        // Detected links reach the view model only after this effect has set the callback.
        qrCodeDetect = { link ->
            viewModel.action(ScanQrAction.OnQrLinkDetected(link))
        }
    }

    private fun onPermissionRequired() {
        // A denied permission goes through `permissionLauncher`, whose grant path calls
        // `onPermissionGranted`. If access is already granted, `onCameraCreate` is called
        // directly.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED)
            permissionLauncher.launch(Manifest.permission.CAMERA)
        else
            onCameraCreate(requireActivity(), binding.qrCodeCaptureView)
    }

    private fun showWarningPage(launcher: WarningLauncher) {
        navigator.navigate(QrPaymentNavigation.ToWarningPage(launcher))
    }

    private fun showLoader() {
        binding.qrCodeProgressBar.isVisible = true
        // The camera is paused while loading, so no new link is detected while the previous one is
        // still being processed.
        onPauseCamera()
    }

    private fun hideLoader() {
        binding.qrCodeProgressBar.isVisible = false
        onResumeCamera()
    }

    private fun onError() {
        // The first button rescans. The second pops back through the QR payment nav graph,
        // inclusive, so the whole flow is left.
        val launcher = ResultLauncher.Failure.Error(
            title = getString(R.string.mfs_unknown_qr_title),
            subTitle = getString(R.string.mfs_unknown_qr_sub_title),
            firstBtn = ResultBtn(getString(R.string.mfs_qr_rescan), ResultNavigation.ToScanQrPage),
            secondBtn = ResultBtn(getString(R.string.mfs_result_return_to_main), ResultNavigation.Custom(destinationId = R.id.mfs_qr_payment_nav_graph, inclusive = true))
        )
        navigator.navigate(QrPaymentNavigation.ToResultPage(launcher))
    }

    private fun navigateTo(navigation: QrPaymentNavigation) {
        navigator.navigate(navigation)
    }
}

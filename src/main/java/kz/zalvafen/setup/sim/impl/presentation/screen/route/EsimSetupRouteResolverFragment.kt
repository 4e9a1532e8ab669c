/*
 * Only routes: on creation it forwards its launcher argument unchanged to one of two eSIM setup
 * destinations, chosen by the device's Android version.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.route

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.ext.applyInsetsPadding
import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher
import org.koin.android.ext.android.inject

/**
 * Этот фрагмент высчитывает, какой экран сетапа эсима открыть.
 */
internal class EsimSetupRouteResolverFragment : Fragment() {

    private val args: EsimSetupRouteResolverFragmentArgs by navArgs()
    private val launcher: EsimSetUpPageLauncher
        get() = args.launcher

    private val router: Router by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Devices on Android 11 (API 30, R) or newer go to the setup page; older ones get the QR
        // page, so an API 29 device gets toEsimSetupByQrPage.
        val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            EsimSetupRouteResolverFragmentDirections.toEsimSetupPage(
                launcher
            )
        } else {
            EsimSetupRouteResolverFragmentDirections.toEsimSetupByQrPage(
                launcher
            )
        }
        // Navigation is issued in onCreate, before this fragment's view is created.
        router.navigate(action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyInsetsPadding()
    }
}

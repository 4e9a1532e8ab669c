/*
 * Runs the splash screen by turning view-model events into navigation: opening
 * UnauthorizedActivity right away, after a delay or on logout, switching the app locale, or
 * opening the check-version screen. All LiveData observers and the logOut flow are bound to
 * viewLifecycleOwner, so they stop when the view is destroyed. The check-version screen reports
 * back through a navigation result under the key "SplashFragment". A SkipUpdateResult from it is
 * handed to the view model so startup can continue.
 */
package kz.evtedor.talrevia.ui.launcher.splash

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.belrevo.core_application.utils.extensions.showActivityAndClearBackStack
import com.belrevo.lingver.Lingver

import java.util.Locale

import kotlinx.coroutines.flow.onEach

import kz.talrevia.check.version.api.root.domain.model.CheckVersionInfo
import kz.talrevia.check.version.api.root.presentation.feature.CheckVersionLauncher
import kz.talrevia.check.version.impl.root.presentation.feature.SkipUpdateResult
import kz.evtedor.talrevia.common.PageScopeHolder
import kz.evtedor.talrevia.databinding.FragmentSplashBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BindingCoreFragment
import kz.evtedor.talrevia.ui.unauthorized.presentation.UnauthorizedActivity
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.extension.observeNavigationResult

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Delay in milliseconds (1.5 s) before the delayed navigation to UnauthorizedActivity runs.
 */
private const val SPLASH_TIME_OUT: Long = 1500

class SplashFragment : BindingCoreFragment<FragmentSplashBinding>(FragmentSplashBinding::inflate), PageScopeHolder {

    private val viewModel: SplashViewModel by viewModel()
    /**
     * Satisfies PageScopeHolder by exposing the fragment's lifecycleScope, so the scope lives as
     * long as the fragment, not its view.
     */
    override val pageScope: LifecycleCoroutineScope get() = lifecycleScope

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        // This key must match navigationFragmentKey in openCheckVersionScreen, or results from the
        // check-version screen will not arrive here.
        observeNavigationResult(
            key = "SplashFragment",
            onResult = ::observeResult
        )
    }

    private fun observeResult(
        any: Any?,
    ) {
        // Any other result value, including null, is ignored.
        if (any is SkipUpdateResult) {
            viewModel.onSkipUpdate()
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, not only the first one.
        viewModel.onResume()
    }

    private fun observeViewModel() {
        viewModel.navigateToUnauthorized.observe(viewLifecycleOwner) {
            activity?.showActivityAndClearBackStack(UnauthorizedActivity())
        }

        // A null value triggers no navigation.
        viewModel.checkVersionInfo.observe(viewLifecycleOwner) { packageInfo ->
            packageInfo?.let {
                openCheckVersionScreen(info = it)
            }
        }

        viewModel.navigateToUnauthorizedWithDelay.observe(viewLifecycleOwner) {
            // The task runs 1500 ms later. It reads activity again at that point, so nothing
            // happens if the fragment has been detached by then.
            Handler().postDelayed({
                activity?.showActivityAndClearBackStack(UnauthorizedActivity())
            }, SPLASH_TIME_OUT)
        }

        viewModel.changeLocale.observe(viewLifecycleOwner) {
            activity?.let { context ->
                Lingver.getInstance().setLocale(context, Locale(it))
            }
        }

        viewModel.logOut
            .onEach {
                // requireActivity throws if the fragment is not attached, unlike the null-safe
                // activity calls above.
                requireActivity().showActivityAndClearBackStack(UnauthorizedActivity())
            }
            .launchWithLifecycle(viewLifecycleOwner)
    }

    private fun openCheckVersionScreen(info: CheckVersionInfo) {
        // Any navigation failure, such as the action not being valid from the current destination,
        // is swallowed.
        runCatching {
            findNavController().navigate(
                SplashFragmentDirections.toCheckVersionFragment(
                    launcher = CheckVersionLauncher(
                        isForce = info.type == CheckVersionInfo.Type.FORCE,
                        title = info.details?.title.orEmpty(),
                        description = info.details?.description.orEmpty(),
                        primaryButton = info.details?.primaryButton,
                        secondaryButton = info.details?.secondaryButton,
                        googlePlayLink = info.details?.googlePlayLink.orEmpty(),
                        appGalleryLink = info.details?.appGalleryLink.orEmpty(),
                        navigationFragmentKey = "SplashFragment",
                    )
                )
            )
        }
    }
}

/*
 * Runs the app's signed-out entry screen and routes the user from it. onCreate first starts
 * collecting the view model's flows, then passes the device id and launch link to the view model.
 * Those flows open a pin-code screen, a tech window or deeplink handling through a navigator bound
 * to the flFragments nav controller. The pin screen's outcome returns through
 * NavigationResultManager and sends the user home on success, or logs out and returns to auth on
 * failure.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kz.talrevia.language.api.presentation.utils.manager.AppLocaleManager
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.unauthorized.presentation.navigation.UnAuthorizedActivityNavigator
import kz.evtedor.talrevia.utils.ext.setupDefaultNavControllerLoader
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.deeplink.DeeplinkManager
import kz.zalvafen.core.ui.extension.getParcelableExtraIntentCompat
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.utils.ext.setBarsAppearance
import kz.zalvafen.core.ui.view.BaseSnackbar
import kz.zalvafen.notifications.pushes.presentation.model.PushNotificationParams
import kz.zalvafen.pincode.api.presentation.model.PinCodeResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UnauthorizedActivity : AppCompatActivity(R.layout.activity_unauthorized) {

    private val viewModel: UnauthorizedViewModel by viewModel()
    private val navigationResultManager: NavigationResultManager by inject()
    private val appLocaleManager: AppLocaleManager by inject()

    /**
     * Koin's inject is lazy, so findNavController runs on first use of navigator, which must
     * happen after super.onCreate has inflated the layout holding flFragments.
     */
    private val navigator: UnAuthorizedActivityNavigator by inject {
        parametersOf(findNavController(R.id.flFragments))
    }

    /**
     * Read once from the launch intent and then cached; null when the extra is absent.
     */
    private val pushNotificationParams: PushNotificationParams? by lazy {
        intent.getParcelableExtraIntentCompat(
            "extraPushNotificationParamsKey",
            PushNotificationParams::class.java
        )
    }

    /**
     * Runs before onCreate, so resources in this activity resolve with the app's chosen language
     * instead of the system locale.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.createConfigurationContext(appLocaleManager.getAppLanguageConfig()))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only intents carrying a data URI reach the view model; others are ignored.
        intent.dataString?.let { viewModel.handleOneLink(it) }
    }

    private val deeplinkManager: DeeplinkManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setupDefaultNavControllerLoader()
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        observeViewModel()
        observePinCodeNavigationResult()
        viewModel.onViewCreated(
            deviceId, intent.dataString
        )
        setBarsAppearance(true)
    }

    private fun observeViewModel() = with(viewModel) {
        // The view model's bundle is changed in place to add the push params, possibly null,
        // before the pin screen opens.
        showPin.onEach { extras ->
            extras.putParcelable(
                "extraPushNotificationParamsKey", pushNotificationParams
            )
            showPinCodeFragment(extras)
        }.launchWithLifecycle(this@UnauthorizedActivity)
        showTechWindow.onEach {
            navigator.navigateToTechWindow()
        }.launchWithLifecycle(this@UnauthorizedActivity)
        // The emitted value is unused; each emission triggers deeplink handling in the signed-out
        // zone.
        initDeeplinkManager.onEach {
            deeplinkManager.handleDeeplink(
                isAuthorizedZone = false,
                lifecycleOwner = this@UnauthorizedActivity,
            )
        }.launchWithLifecycle(this@UnauthorizedActivity)
    }

    private fun showPinCodeFragment(bundle: Bundle) {
        navigator.openPinCodeFragment(bundle)
    }

    private fun observePinCodeNavigationResult() {
        // Results are keyed by the PinCodeResult class name, and filterIsInstance drops anything
        // else posted under that key.
        navigationResultManager.observeResult(PinCodeResult::class.java.name)
            .filterIsInstance<PinCodeResult>()
            .onEach { result ->
                if (result.isSuccess) {
                    navigator.navigateToHome()
                } else {
                    // Logout runs before navigating to auth, and the error snackbar appears only
                    // when the result asks for it.
                    viewModel.logout()
                    navigator.navigateToAuth()
                    if (result.displayError) showAuthErrorSnackbar()
                }
            }.launchWithLifecycle(this)
    }

    private fun showAuthErrorSnackbar() {
        // The snackbar is attached to the flFragments container, so it shows over whichever screen
        // is in it.
        BaseSnackbar(
            findViewById(R.id.flFragments),
            getString(R.string.auth_attempt_exceeded),
            0,
        ).setType(SnackbarType.Error).show()
    }
}

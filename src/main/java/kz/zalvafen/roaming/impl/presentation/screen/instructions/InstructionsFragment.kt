/*
 * Shows the roaming instructions screen and keeps its view model told whether data roaming is on.
 * The fragment asks for READ_PHONE_STATE when the screen first composes, then reads the roaming
 * state after the permission answer, on every resume and after returning from settings. Each
 * reading is pushed to the view model as an action. Effects from the view model either open a
 * roaming settings screen or close the screen through the navigator. The view model is built with
 * the launcher taken from the navigation arguments.
 */
package kz.zalvafen.roaming.impl.presentation.screen.instructions

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.roaming.impl.presentation.navigation.InstructionsNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class InstructionsFragment : BaseComposeFragment() {

    private val args: InstructionsFragmentArgs by navArgs()

    private val navigator by inject<InstructionsNavigator>()

    /**
     * The launcher from the navigation arguments is passed as the view model's construction
     * parameter.
     */
    private val viewModel by viewModel<InstructionsViewModel> {
        parametersOf(args.launcher)
    }

    /**
     * The roaming state is checked again whether the permission was granted or denied, so a denial
     * still yields a reported state of global setting only.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {
        checkRoamingState()
    }

    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        checkRoamingState()
    }

    /**
     * Resuming covers returns from screens not opened through the settings launcher, so a roaming
     * switch changed elsewhere is picked up.
     */
    override fun onResume() {
        super.onResume()
        checkRoamingState()
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts each effect once when the content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        LaunchedEffect(Unit) {
            checkOrRequestPermission()
        }

        InstructionsScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: InstructionsEffect) {
        when (effect) {
            InstructionsEffect.OpenRoamingSettings -> openRoamingSettings()
            InstructionsEffect.OnBackClicked -> navigator.closeInstructions()
        }
    }

    private fun checkOrRequestPermission() {
        if (isReadPermissionGranted()) {
            checkRoamingState()
        } else {
            requestPermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
        }
    }

    @SuppressLint("UseKtx")
    private fun checkRoamingState() = runCatching {
        val context = context ?: return@runCatching

        val subscriptionManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager

        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

        // Without the permission, or below API N where the default data subscription id cannot be
        // read, only the global setting counts.
        val areDataRoamingEnabled = if (isReadPermissionGranted() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            val activeDataSubId = SubscriptionManager.getDefaultDataSubscriptionId()

            if (activeDataSubId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {

                // Below Q the subscription's dataRoaming flag must equal 1; from Q on a
                // subscription-bound TelephonyManager is asked instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    subscriptionManager?.activeSubscriptionInfoList
                        ?.find { it.subscriptionId == activeDataSubId }
                        ?.dataRoaming == 1
                } else {
                    telephonyManager
                        ?.createForSubscriptionId(activeDataSubId)
                        ?.isDataRoamingEnabled == true
                }
            } else {
                false
            }
        } else {
            false
        }

        // Either source being on counts as enabled, e.g. global 0 with subscription roaming true
        // gives true.
        val systemRoamingEnabled = getGlobalRoamingStatus() || areDataRoamingEnabled

        viewModel.action(InstructionsAction.OnRoamingStatusReceived(systemRoamingEnabled))
    }

    @SuppressLint("UseKtx")
    private fun openRoamingSettings() {
        val intent = Intent()

        // With no SIM, or below API N, the general wireless settings open instead of the data
        // roaming page.
        val action = if (isSimPresent() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            val activeDataSubId = SubscriptionManager.getDefaultDataSubscriptionId()

            if (activeDataSubId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From API P the subscription id is added so the settings page targets the
                    // default data SIM.
                    intent.putExtra("android.provider.extra.SUB_ID", activeDataSubId)
                }
            }

            Settings.ACTION_DATA_ROAMING_SETTINGS
        } else {
            Settings.ACTION_WIRELESS_SETTINGS
        }

        intent.action = action

        // If the chosen settings activity cannot be launched, the top-level settings screen opens
        // instead.
        try {
            settingsLauncher.launch(intent)
        } catch (e: Exception) {
            settingsLauncher.launch(Intent(Settings.ACTION_SETTINGS))
        }
    }

    private fun isSimPresent(): Boolean {
        val telephonyManager = (context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
        // A missing TelephonyManager makes both comparisons true, so the SIM counts as present.
        return telephonyManager?.simState != TelephonyManager.SIM_STATE_ABSENT &&
            telephonyManager?.simState != TelephonyManager.SIM_STATE_UNKNOWN
    }

    private fun isReadPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_PHONE_STATE,
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun getGlobalRoamingStatus(): Boolean {
        return try {
            // A missing setting or any other exception is treated as roaming off.
            Settings.Global.getInt(context?.contentResolver, Settings.Global.DATA_ROAMING) == 1
        } catch (e: Exception) {
            false
        }
    }
}

private const val GLOBAL_ROAMING_ENABLED = 1

/*
 * Shows the version-check prompt as a bottom sheet whose Compose content renders the view model's
 * state and sends button actions back to it. The view model is built from the navigation
 * argument's launcher and emits effects that the fragment collects. Deferring closes the sheet,
 * while updating opens a store listing and leaves the sheet open. A forced launcher makes the
 * sheet impossible to drag or cancel. Each dismissal posts a skip result to the launcher's
 * navigation key.
 */
package kz.talrevia.check.version.impl.root.presentation.feature

import android.app.Dialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlinx.coroutines.flow.collectLatest

import kz.talrevia.check.version.impl.R
import kz.talrevia.check.version.impl.root.analytics.CheckVersionAnalytics
import kz.talrevia.core.common.utils.getAppListThatProcessIntent
import kz.talrevia.core.common.utils.getPackageInfoCompat
import kz.talrevia.core.common.utils.getResolveInfoByPackageName
import kz.talrevia.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.extension.postNavigationResult

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class CheckVersionFragment : BaseBottomSheetComposeFragment() {

    private val args: CheckVersionFragmentArgs by navArgs()
    /**
     * The launcher argument reaches the view model through Koin parameters, so navigation args
     * must be readable when the view model is first accessed.
     */
    private val viewModel: CheckVersionViewModel by viewModel {
        parametersOf(args.launcher)
    }
    private val analytics by inject<CheckVersionAnalytics>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
        // Logged each time a dialog is created, tagged by whether the update is forced.
        analytics.onCheckVersionBottomSheetOpen(isForceUpdateType = args.launcher.isForce)
        // If the sheet view is not found after showing, neither the expansion nor the drag and
        // cancel lock is applied.
        dialog.setOnShowListener {
            dialog.findViewById<View>(R.id.design_bottom_sheet)?.also {
                BottomSheetBehavior.from(it).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isDraggable = !args.launcher.isForce
                }
                // This fragment-level flag stops back press and outside touches from closing a
                // forced sheet.
                isCancelable = !args.launcher.isForce
            }
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every close, including after deferUpdate, so the caller always receives the skip
        // result once the sheet goes away.
        postNavigationResult(SkipUpdateResult, args.launcher.navigationFragmentKey)
        super.onDismiss(dialog)
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so the collection starts once and lives as long as this composition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                this@CheckVersionFragment.handleEffect(effect)
            }
        }
        CheckVersionScreen(state, viewModel::action)
    }

    private fun handleEffect(effect: CheckVersionEffect) {
        when (effect) {
            is CheckVersionEffect.BackToPreviousPage -> deferUpdate()
            is CheckVersionEffect.OpenAppStore -> openAppStore(effect.googlePlayLink, effect.appGalleryLink)
        }
    }

    private fun deferUpdate() {
        analytics.onCheckVersionBottomSheetAction(isRefreshAction = false)
        dismiss()
    }

    /**
     * Any exception from analytics, the store lookup or the launch is swallowed, so a failed
     * launch leaves the sheet open with no message.
     */
    private fun openAppStore(googlePlayLink: String, appGalleryLink: String) {
        runCatching {
            analytics.onCheckVersionBottomSheetAction(isRefreshAction = true)
            // AppGallery is chosen whenever it is installed, even if the Play Store is present
            // too.
            if (isAppGalleryInstalled()) {
                tryOpenLinkOnStore(appGalleryLink, APP_GALLERY_PACKAGE_NAME)
            } else {
                tryOpenLinkOnStore(googlePlayLink, GOOGLE_PLAY_PACKAGE_NAME)
            }
        }
    }

    private fun isAppGalleryInstalled(): Boolean {
        // A successful package lookup counts as installed, and a thrown lookup failure counts as
        // absent.
        return runCatching {
            requireContext().packageManager.getPackageInfoCompat(APP_GALLERY_PACKAGE_NAME)
        }.isSuccess
    }

    private fun tryOpenLinkOnStore(link: String, storePackageName: String) {
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // Only the named store's handler is used; if that store cannot resolve the link,
            // nothing starts.
            requireContext().packageManager
                .getAppListThatProcessIntent(intent)
                .getResolveInfoByPackageName(storePackageName)
                ?.also { resolveInfo ->
                    context?.apply {
                        // Pinning the component opens the store directly rather than showing a
                        // chooser; a detached fragment has a null context, so nothing is launched.
                        intent.component = ComponentName(
                            resolveInfo.activityInfo.applicationInfo.packageName,
                            resolveInfo.activityInfo.name
                        )
                        // Needed because startActivity is called on the context rather than on an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                }
        }
    }

    companion object {
        private const val GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending"
        private const val APP_GALLERY_PACKAGE_NAME = "com.huawei.appmarket"
    }
}

/*
 * Hosts the eSIM-by-QR Compose screen in a fragment, wiring view model state into the screen and
 * turning one-off effects into navigation or a share sheet. The view model gets the launcher from
 * the navigation arguments. UI state is collected with lifecycle awareness and redraws the screen,
 * while effects are collected in a separate coroutine. A share effect passes the QR bitmap through
 * saveAsFile, gets a URI for the file and opens a chooser, or shows an error snackbar when no URI
 * comes back.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.qr

import android.graphics.Bitmap
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.app.ShareCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.setup.sim.impl.R
import kz.zalvafen.setup.sim.impl.presentation.extention.getFileUriOrNull
import kz.zalvafen.setup.sim.impl.presentation.extention.saveAsFile
import kz.zalvafen.setup.sim.impl.presentation.navigation.EsimSetupByQrNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class EsimSetupByQrFragment : BaseComposeFragment() {

    companion object {

        /**
         * MIME type set on the share intent so receiving apps treat the stream as a PNG image.
         */
        private const val FILE_TYPE = "image/png"
    }

    private val navigator: EsimSetupByQrNavigator by inject()

    private val navArgs by navArgs<EsimSetupByQrFragmentArgs>()

    /**
     * navArgs is read only when the view model is first created, so the fragment's arguments must
     * hold a launcher by then.
     */
    private val viewModel: EsimSetupByQrViewModel by viewModel { parametersOf(navArgs.launcher) }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // remember keeps one host across recompositions; the screen and the effect handler share
        // it, so error snackbars show in the screen's own host.
        val snackbarHostState = remember { SnackbarHostState() }

        EsimSetupByQrScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )

        // The Unit key starts collection once when the content enters composition and does not
        // restart it on recomposition.
        LaunchedEffect(Unit) {
            // collectLatest cancels the handling of an earlier effect when a newer one arrives,
            // for example a snackbar still waiting in showSnackbar.
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }
    }

    private suspend fun handleEffect(
        effect: EsimSetupByQrEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            is EsimSetupByQrEffect.CloseScreen -> navigator.closeScreen()
            is EsimSetupByQrEffect.ShareImage -> shareImageAndText(effect.qrCodeBitmap, snackbarHostState)
        }
    }

    /**
     * This is a suspend function because showSnackbar suspends until the snackbar is dismissed.
     */
    private suspend fun shareImageAndText(qrCodeBitmap: Bitmap, snackbarHostState: SnackbarHostState) {
        val contextDef = requireContext()
        val file = qrCodeBitmap.saveAsFile(contextDef)
        val fileUri = file.getFileUriOrNull(requireContext())

        // A null URI means the saved file could not be shared, so the user gets the error snackbar
        // instead of a chooser.
        if (fileUri != null) {
            ShareCompat.IntentBuilder(requireContext())
                .setType(FILE_TYPE)
                .setSubject(getString(R.string.fragment_esim_setup_page_share_file_description))
                .addStream(fileUri)
                .startChooser()
        } else {
            val errorMessage = ResourceText.Res(R.string.fragment_esim_setup_page_share_file_error)
            snackbarHostState.showSnackbar(
                message = errorMessage.toStringValue(resources),
                actionLabel = "Error",
            )
        }
    }

}

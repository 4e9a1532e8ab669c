/*
 * Shows an info screen before the face scan. It asks for camera permission when it is not yet
 * granted, shows an image whose URL comes from the view model's state, and moves on through the
 * injected navigator. onCreate installs the system back handler. onViewCreated then wires the
 * buttons, checks the permission and starts collecting uiState. System back and the toolbar's
 * navigation icon both send NavigateBack. The OK button sends NavigateToFaceScanPage with the
 * orderType taken from the navigation arguments.
 */
package kz.zalvafen.eshop.presentation.verification.face.info

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.databinding.FragmentFaceVerificationInfoBinding
import kz.zalvafen.libraries.common.presentation.extension.makePrimary
import kz.zalvafen.eshop.presentation.navigation.verification.FaceVerificationInfoPageNavigator
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FaceVerificationInfoFragment :
    EshopBaseFragment<FragmentFaceVerificationInfoBinding>(
        inflate = FragmentFaceVerificationInfoBinding::inflate,
        layoutRes = R.layout.fragment_face_verification_info,
    ) {
    private val viewModel: FaceVerificationInfoViewModel by viewModel()

    /**
     * Resolved lazily with this fragment's NavController as its parameter, so the first use has to
     * come after the fragment sits in a navigation host.
     */
    private val navigator: FaceVerificationInfoPageNavigator by inject {
        parametersOf(findNavController())
    }

    private val navArgs: FaceVerificationInfoFragmentArgs by navArgs()

    /**
     * Registered in a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires; the callback does nothing with the grant result.
     */
    private val permissionLauncher = registerForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as the lifecycle owner ties the callback to the fragment's
        // lifecycle, so it stops intercepting back presses once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigator.navigate(FaceVerificationInfoNavigateOption.NavigateBack)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        onPermissionRequired()

        // Collection is bound to the view's lifecycle owner rather than the fragment, so it
        // follows the view being created and destroyed.
        viewModel.uiState.onEach {
            handleUiState(it)
        }.launchWithLifecycle(viewLifecycleOwner)
    }

    private fun handleUiState(uiState: FaceVerificationInfoUiState) {
        val imageView = binding.fragmentFaceVerificationInfoIcon
        // Every emitted state enqueues a new request that loads its imageUrl into the icon view.
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest
                .Builder(imageView.context)
                .data(uiState.imageUrl)
                .target(imageView)
                .build()
        )
    }

    private fun initView() {
        binding.fragmentFaceVerificationInfoOkButton.makePrimary()
        binding.fragmentFaceVerificationInfoTopAppBar.setNavigationOnClickListener {
            navigator.navigate(FaceVerificationInfoNavigateOption.NavigateBack)
        }
        // orderType is read from the navigation arguments at click time, not cached when the view
        // is set up.
        binding.fragmentFaceVerificationInfoOkButton.setOnSafeClickListener {
            navigator.navigate(
                FaceVerificationInfoNavigateOption.NavigateToFaceScanPage(orderType = navArgs.orderType)
            )
        }
    }

    /**
     * The permission is requested only when the current status is PERMISSION_DENIED; when it is
     * already granted nothing happens.
     */
    private fun onPermissionRequired() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_DENIED) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}

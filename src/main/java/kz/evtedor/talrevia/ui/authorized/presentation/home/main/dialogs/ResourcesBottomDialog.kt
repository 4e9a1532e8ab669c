/*
 * Shows a bottom sheet that presents a SafeUi passed in through the fragment arguments: a header,
 * two fixed explanatory blocks, speedometer gauges and a history list. newInstance stores the
 * SafeUi in arguments, and onCreateDialog reads it back into safeUi before any view is built.
 * onViewCreated then fills the views in setUpView, and the show listener stretches the sheet to
 * the display height. The dismissal callback is held in a field and fires from the close button
 * and from onCancel.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.main.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belrevo.core_application.presentation.ui.fragments.CoreBottomSheetFragment
import com.belrevo.core_application.utils.extensions.loadImage
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.BottomSheetResourceSafeBinding
import kz.evtedor.talrevia.databinding.MergeSafeMessagesBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.main.uiModel.safe.SafeHistoryUi
import kz.evtedor.talrevia.ui.authorized.presentation.home.main.uiModel.safe.SafeUi
import kz.evtedor.talrevia.ui.authorized.presentation.home.main.viewBinders.ResourceTypeCircleViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.home.main.viewBinders.SafeHistoryViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UIResourceDataCircleItem
import kz.evtedor.talrevia.utils.ext.loadImageWithFitCenter
import kz.evtedor.talrevia.utils.ext.fromHtml

class ResourcesBottomDialog : CoreBottomSheetFragment() {

    /**
     * Backing field for the inflated layout; the non-null getter below throws if it is read before
     * onCreateView.
     */
    private var _bottomSheetResourceSafeBinding: BottomSheetResourceSafeBinding? = null
    private val bottomSheetResourceSafeBinding get() = _bottomSheetResourceSafeBinding!!

    /**
     * Points at the mainTrafficInfo block of the root binding, so it is only valid after the root
     * is inflated.
     */
    private var _mainTrafficInfoMergeBinding: MergeSafeMessagesBinding? = null
    private val mainTrafficInfoMergeBinding get() = _mainTrafficInfoMergeBinding!!

    private var _safeTrafficInfoMergeBinding: MergeSafeMessagesBinding? = null
    private val safeTrafficInfoMergeBinding get() = _safeTrafficInfoMergeBinding!!

    /**
     * Kept only in this field, not in arguments, so only an instance built through newInstance
     * carries it.
     */
    private var onSafeDialogDismissedListener: (() -> Unit)? = null
    /**
     * Set in onCreateDialog, which a DialogFragment runs before onCreateView, so setUpView can
     * read it.
     */
    private lateinit var safeUi: SafeUi

    /**
     * A single adapter whose items are replaced with safeUi.history each time setHistoryAdapter
     * runs.
     */
    private val historyAdapter = MultiTypeAdapter()

    companion object {
        private const val ARG_SAFE = "ARG_SAFE"
        // The only factory that sets both the SafeUi argument and the listener; onCreateDialog
        // throws on the !! if ARG_SAFE is missing.
        fun newInstance(safeUi: SafeUi, onDialogDismissedListener: (() -> Unit)? = null) =
            ResourcesBottomDialog().apply {
                this.onSafeDialogDismissedListener = onDialogDismissedListener
                arguments = bundleOf(
                    ARG_SAFE to safeUi
                )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bottomSheetResourceSafeBinding = BottomSheetResourceSafeBinding.inflate(inflater, container, false)
        // The two merge bindings reuse the same layout type, so each block is told apart only by
        // which child of the root it came from.
        _mainTrafficInfoMergeBinding = bottomSheetResourceSafeBinding.mainTrafficInfo
        _safeTrafficInfoMergeBinding = bottomSheetResourceSafeBinding.safeTrafficInfo
        return bottomSheetResourceSafeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // getParcelable returns null when the key is absent, and the !! turns that into a crash at
        // dialog creation.
        safeUi = arguments?.getParcelable<SafeUi>(ARG_SAFE)!!
        // Runs when the dialog appears, after the bottom sheet container is attached and
        // findViewById can find it.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            setupFullHeight(bottomSheetDialog)
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // design_bottom_sheet is the Material container that holds this fragment's content inside
        // the BottomSheetDialog.
        val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val layoutParams: ViewGroup.LayoutParams? = bottomSheetInternal?.layoutParams
        var windowHeight = 0

        // The two checks cover null, empty and non-empty history, and each assigns the full
        // display height, so the sheet is always sized to the screen.
        if (safeUi.history.isNullOrEmpty()) {
            windowHeight = getWindowHeight()
        }

        if (safeUi.history?.isNotEmpty() == true) {
            windowHeight = getWindowHeight()
        }

        // Assigning layoutParams back makes the view request a new layout with the changed height;
        // with a null container both calls are skipped.
        layoutParams?.height = windowHeight
        bottomSheetInternal?.layoutParams = layoutParams
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // If the window manager is null, displayMetrics keeps its default heightPixels of 0.
        requireActivity().windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun setUpView(){
        setSafeDetalization()
        setSpeedomoter()
        // The listener runs before dismiss() for this close button; onCancel runs it for back, an
        // outside tap or a swipe.
        bottomSheetResourceSafeBinding.ivCloseButton.safeClickListener {
            onSafeDialogDismissedListener?.invoke()
            dismiss()
        }
    }

    private fun setSafeDetalization(){
        setBaseInfo()
        setMainTrafficInfo()
        setSafeTrafficInfo()
    }

    private fun setBaseInfo(){
        // The caption is parsed as HTML; a missing header gives an empty string for text and image
        // alike.
        bottomSheetResourceSafeBinding.tvSafeHeader.text = safeUi.header?.caption.orEmpty().fromHtml()
        bottomSheetResourceSafeBinding.tvSafeHistory.text = safeUi.historyTitle.orEmpty()
        bottomSheetResourceSafeBinding.ivSafeHeader.loadImage(safeUi.header?.icon.orEmpty())
    }

    private fun setMainTrafficInfo(){
        val tvResourceHeader = mainTrafficInfoMergeBinding.tvSpeedometerHeader
        // The main block uses the primary colour and the pink gauge, while the safe block below
        // uses the blue colour and blue gauge with its own strings.
        tvResourceHeader.setTextColor(resources.getColor(R.color.colorPrimary))
        tvResourceHeader.text = getString(R.string.speedometer_main_header)
        mainTrafficInfoMergeBinding.tvSpeedometerBody.text = getString(R.string.speedometer_main_body)
        mainTrafficInfoMergeBinding.ivSpeedometer.loadImageWithFitCenter(R.drawable.ic_pink_speedometer)
    }

    private fun setSafeTrafficInfo(){
        val tvResourceHeader = safeTrafficInfoMergeBinding.tvSpeedometerHeader
        tvResourceHeader.setTextColor(resources.getColor(R.color.colorPrimaryBlue))
        tvResourceHeader.text = getString(R.string.speedometer_safe_header)
        safeTrafficInfoMergeBinding.tvSpeedometerBody.text = getString(R.string.speedometer_safe_body)
        safeTrafficInfoMergeBinding.ivSpeedometer.loadImageWithFitCenter(R.drawable.ic_blue_speedometer)
    }

    private fun setSpeedomoter() {
        // map is used only for its side effects. For each resource the display type is computed,
        // and gauges and history are set up only for types that isResourceWithoutSafe rejects. A
        // resource with a null type throws on the !!.
        safeUi.resourceData.orEmpty().map { circledResource ->
            val speedometerType = bottomSheetResourceSafeBinding.speedometerBottomSheet.getSpeedometerDisplayType(safeUi.resourceData, circledResource.data?.type.orEmpty(), circledResource.type!!)
            if (!bottomSheetResourceSafeBinding.speedometerBottomSheet.isResourceWithoutSafe(speedometerType)) {
                drawSpeedometersRadius()
                setSpeedometersTextSize()
                drawSpeedometers(circledResource, speedometerType)
                setHistoryAdapter()
            }
        }
    }

    private fun drawSpeedometersRadius() {
        // The ellipse drawable's intrinsic width is the base for both radii; if the drawable fails
        // to load, the radii are left unset.
        val width = ResourcesCompat.getDrawable(resources, R.drawable.ic_ellipse, null)?.intrinsicWidth
        width?.let {
            // For example, a width of 200 gives 160 for the call with true and 120 for the call
            // with false.
            bottomSheetResourceSafeBinding.speedometerBottomSheet.setSpeedometerRadius(it - 40, true)
            bottomSheetResourceSafeBinding.speedometerBottomSheet.setSpeedometerRadius(it - 80, false)
        }
    }

    private fun setSpeedometersTextSize() {
        // The outer texts use 30, the inner texts 25, and the type and total labels 20.
        bottomSheetResourceSafeBinding.speedometerBottomSheet.setRemainingOuterTextSize(30f)
        bottomSheetResourceSafeBinding.speedometerBottomSheet.setRemainingOuterResourceSize(30f)
        bottomSheetResourceSafeBinding.speedometerBottomSheet.settvRemainResourceInnerSize(25f)
        bottomSheetResourceSafeBinding.speedometerBottomSheet.setRemainingTextInnerSize(25f)
        bottomSheetResourceSafeBinding.speedometerBottomSheet.setTypeTextSize(20f)
        bottomSheetResourceSafeBinding.speedometerBottomSheet.setTotalTextSize(20f)
    }

    private fun drawSpeedometers(circledResource: UIResourceDataCircleItem, speedometerType: ResourceTypeCircleViewBinder.SpeedometerDisplayTypes) {
        with(bottomSheetResourceSafeBinding.speedometerBottomSheet) {
            // Fills the gauge from one resource item, and the chosen display type controls how it
            // is drawn.
            setSpeedometerValues(circledResource, speedometerType)
        }

        with(bottomSheetResourceSafeBinding.rvSafeHistory) {
            // A vertical, non-reversed list that is bound to the shared historyAdapter.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = historyAdapter
        }
    }

    private fun setHistoryAdapter(){
        // SafeHistoryViewBinder gets an empty click lambda, so tapping a history row does nothing.
        historyAdapter.register(SafeHistoryUi::class.java, SafeHistoryViewBinder{ })
        bottomSheetResourceSafeBinding.rvSafeHistory.adapter
        historyAdapter.items = safeUi.history.orEmpty()
        // The whole list is redrawn because items are replaced in a single assignment.
        historyAdapter.notifyDataSetChanged()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Runs after the base handling. dismiss() from the close button does not route through
        // here, so each close path invokes the listener once.
        super.onCancel(dialog)
        onSafeDialogDismissedListener?.invoke()
    }

    override fun getTheme(): Int {
        // The theme is applied to the BottomSheetDialog built by super.onCreateDialog.
        return R.style.AppBottomSheetDialogTheme
    }
}

/*
 * Shows a bottom sheet listing tariff options passed in through the fragment arguments.
 * newInstance stores the list in the arguments, actionsList reads it lazily, and onViewCreated
 * feeds it to a MyTariffOptionsAdapter. Tapping an option sends its action string to the listener
 * set through setListener, then closes the sheet. The close icon only closes the sheet.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.MyTariffDetailsBottomSheetItemBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.adapter.MyTariffOptionsAdapter
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffOptionDataModel

class MyTariffDetailsBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Read once, on first access; it is null when there are no arguments or no list under the key.
     */
    private val actionsList: ArrayList<MyTariffOptionDataModel>?  by lazy { arguments?.getParcelableArrayList(KEY_OPTIONS_LIST) }

    private var binding: MyTariffDetailsBottomSheetItemBinding? = null

    private var onActionsClickListener: MyTariffDialogClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MyTariffDetailsBottomSheetItemBinding.bind(inflater.inflate(R.layout.my_tariff_details_bottom_sheet_item, container))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! relies on onCreateView having set binding before this call.
        with(binding!!) {

            myTariffDetailsBottomSheetCloseImageView.setOnClickListener {
                dialog?.dismiss()
            }

            // With no list the recycler view gets no adapter and stays empty.
            actionsList?.let {
                val adapter = MyTariffOptionsAdapter { action ->
                    onActionsClickListener?.openActionClicked(action)
                    dialog?.dismiss()
                }
                myTariffDetailsBottomSheetRecyclerView.adapter = adapter
                adapter.submitList(it)
            }
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun getTheme() = R.style.TariffsBottomSheetDialogTheme

    /**
     * The listener is a plain field and is not kept in the arguments, so an instance recreated by
     * the framework has none until this is called again.
     */
    fun setListener(onActionsClickListener: MyTariffDialogClickListener) {
        this.onActionsClickListener = onActionsClickListener
    }

    companion object {

        private const val KEY_OPTIONS_LIST = "keyOptionsList"

        fun newInstance(
            data: List<MyTariffOptionDataModel>
        ): MyTariffDetailsBottomSheetDialog {
            val dialog = MyTariffDetailsBottomSheetDialog()
            // Stored under the same key that actionsList reads.
            dialog.arguments = bundleOf(KEY_OPTIONS_LIST to data)
            return dialog
        }

    }
}

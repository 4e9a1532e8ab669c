/*
 * Shows the tariff additional info entries in a vertical RecyclerView and goes back to the
 * previous screen when the header's left icon is tapped. onViewCreated calls setupView, which
 * attaches the adapter, builds the entries from string resources through AdditionalInfoData and
 * passes them to the adapter.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariffAdditionalInfo

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kz.evtedor.talrevia.databinding.FragmentTariffAdditionalInfoBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariffAdditionalInfo.adapter.AdditionalInfoData
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariffAdditionalInfo.adapter.AdditionalInfoRecyclerAdapter

class TariffAdditionalInfoFragment :
    BaseFragment<FragmentTariffAdditionalInfoBinding>(FragmentTariffAdditionalInfoBinding::inflate) {
    /**
     * Created with the fragment rather than with its view, so the same adapter is reattached and
     * refilled each time the view is recreated.
     */
    private val additionalInfoRecyclerAdapter = AdditionalInfoRecyclerAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()

        // leftIcon is nullable, so a header without that icon gets no back handler.
        viewBinding.headerView.leftIcon?.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun setupView() = with(viewBinding){
        additionalInfoRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        additionalInfoRecycler.adapter = additionalInfoRecyclerAdapter
        // context is the fragment's nullable context; AdditionalInfoData reads the reference in
        // its constructor, so the list has to be built here while the fragment is attached.
        val dataProvider = AdditionalInfoData(WeakReference(context))
        additionalInfoRecyclerAdapter.setItems(dataProvider.getAdditionalInfoList())
    }
}

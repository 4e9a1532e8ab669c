/*
 * Shows a fixed list of tariff conditions in a vertical RecyclerView and logs an analytics event
 * when the fragment is created. setupView builds the items from ConditionData using the current
 * context and hands them to ConditionRecyclerAdapter. The header's left icon closes the whole
 * activity.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariffCondition

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import java.lang.ref.WeakReference
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.databinding.FragmentTariffConditionBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariffCondition.adapter.ConditionData
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariffCondition.adapter.ConditionRecyclerAdapter

class TariffConditionFragment :
    BaseFragment<FragmentTariffConditionBinding>(FragmentTariffConditionBinding::inflate) {

    val conditionRecyclerAdapter = ConditionRecyclerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate, so it fires once per fragment instance rather than on every view
        // recreation.
        sendAnalyticalSimpleEvent("myPlanConditions", javaClass.name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // The safe call skips the listener when there is no left icon; tapping it finishes the
        // host activity.
        viewBinding.headerView.getLeftIcon()?.setOnClickListener {
            activity?.finish()
        }
    }

    private fun setupView() {
        viewBinding.apply {
            conditionRecyler.layoutManager = LinearLayoutManager(context)
            conditionRecyler.adapter = conditionRecyclerAdapter
            // If context is null here, ConditionData keeps no context and reading conditionList
            // throws.
            conditionRecyclerAdapter.setItems(ConditionData(WeakReference(context)).conditionList)
        }
    }
}

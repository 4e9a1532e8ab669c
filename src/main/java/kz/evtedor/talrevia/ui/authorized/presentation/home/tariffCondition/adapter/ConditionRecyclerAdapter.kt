/*
 * Binds UICondition items to rows of tariff_condition_recycler_item through BaseAdapter. Each row
 * shows the condition label, the prompt and the cost formatted as a string resource.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariffCondition.adapter

import android.view.ViewGroup
import android.widget.TextView
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAdapter
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseViewHolder
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariffCondition.model.UICondition

class ConditionRecyclerAdapter : BaseAdapter<UICondition>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UICondition> {
        // Every item uses the same layout, so viewType is ignored.
        return ConditionViewHolder(R.layout.tariff_condition_recycler_item, parent)
    }

    inner class ConditionViewHolder(layout: Int, parent: ViewGroup) : BaseViewHolder<UICondition>(layout, parent) {

        override fun onBind(item: UICondition) {
            super.onBind(item)

            itemView.findViewById<TextView>(R.id.conditionLabelTextView).text = item.condition
            itemView.findViewById<TextView>(R.id.conditionPromptTextView).text = item.prompt
            // The cost is inserted into the R.string.tenge format, so a cost of 9 is shown through
            // that template.
            itemView.findViewById<TextView>(R.id.conditionCostTextView).text = itemView.context.resources.getString(R.string.tenge, item.cost)
        }
    }
}

/*
 * Builds the tariff condition rows from string resources and fixed integer costs. The context is
 * taken once from the weak reference at construction. The list is rebuilt and its strings are
 * re-read on every access to conditionList.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariffCondition.adapter

import android.content.Context
import java.lang.ref.WeakReference
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariffCondition.model.UICondition

class ConditionData(contextReference: WeakReference<Context>) {
    /**
     * Set only in init; null if the weak reference was already cleared when the object was built.
     */
    private var mContext : Context?

    val conditionList: List<UICondition>
        get() {
            // With no context, every access fails with this exception instead of returning an
            // empty list.
            val context = mContext
                ?: throw UninitializedPropertyAccessException("lateinit property conditionList has not been initialized")

            // The third constructor argument is the cost, later formatted through R.string.tenge;
            // here it is 29.
            val firstCondition = UICondition(
                context.resources.getString(R.string.tariff_condition_international_sms),
                context.resources.getString(R.string.tariff_condition_sms_cost_prompt),
                29
            )
            val secondCondition = UICondition(
                context.resources.getString(R.string.tariff_condition_talrevia_tele2_sms),
                context.resources.getString(R.string.tariff_condition_sms_cost_prompt),
                8
            )
            val thirdCondition = UICondition(
                context.resources.getString(R.string.tariff_condition_other_operator_sms),
                context.resources.getString(R.string.tariff_condition_sms_cost_prompt_2),
                9
            )
            val fourthCondition = UICondition(
                context.resources.getString(R.string.tariff_condition_other_operator_call),
                context.resources.getString(R.string.tariff_condition_sms_cost_prompt),
                9
            )
            val fifthCondition = UICondition(
                context.resources.getString(R.string.tariff_condition_other_operator_call),
                context.resources.getString(R.string.tariff_condition_sms_cost_prompt),
                9
            )

            // The order of this list is the display order in the RecyclerView.
            return listOf(firstCondition, secondCondition, thirdCondition, fourthCondition, fifthCondition)
        }

    init {
        mContext = contextReference.get()
    }
}

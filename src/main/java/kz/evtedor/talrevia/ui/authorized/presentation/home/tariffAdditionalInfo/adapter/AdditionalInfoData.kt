/*
 * Builds the label and info pairs for the tariff additional info screen from string resources, in
 * a fixed order: tariff parameter, operator payoff, additional information. The context comes
 * through a weak reference that is read once, in the constructor.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariffAdditionalInfo.adapter

import android.content.Context
import java.lang.ref.WeakReference
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariffAdditionalInfo.model.UIAdditionalInfo

class AdditionalInfoData(contextReference: WeakReference<Context>) {
    /**
     * Read once at construction, so this field keeps a strong reference for the object's lifetime,
     * and it is null if the referent had already been cleared.
     */
    var mContext: Context? = contextReference.get()

    fun getAdditionalInfoList(): List<UIAdditionalInfo> {
        lateinit var infoList: List<UIAdditionalInfo>

        // Every call builds a new list from resources, so the text follows the configuration of
        // the context at the time of the call.
        mContext?.run {
            val tariffParameterInfo = UIAdditionalInfo(label = resources.getString(R.string.tariff_additional_info_tariff_parameter), info = resources.getString(R.string.tariff_additional_info_tariff_parameter_info))
            val operatorPayoffInfo = UIAdditionalInfo(label = resources.getString(R.string.tariff_additional_info_operator_payoff), info = resources.getString(R.string.tariff_additional_info_operator_payoff_info))
            val additionalInformationInfo = UIAdditionalInfo(label = resources.getString(R.string.tariff_additional_info_additional_information), info = resources.getString(R.string.tariff_additional_info_additional_information_info))

            infoList = listOf(tariffParameterInfo, operatorPayoffInfo, additionalInformationInfo)
        }
        // infoList is assigned only when mContext is non-null. With a null context, reading it
        // here throws.
        return infoList
    }
}

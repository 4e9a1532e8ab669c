/*
 * Holds mutable in-memory page data (tariff conditions, actions, tariff, stories, answered FAQ
 * strings and a roaming flag) with no persistence; each value starts empty, null or false until
 * callers overwrite it.
 */
package kz.evtedor.talrevia.common

import kz.talrevia.stories.api.root.domain.model.Story
import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.UITariffConditionData
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.MyTariffApiModel

class StubDataHolder {
    var tariffConditiondata: UITariffConditionData? = null
    var actions: List<ActionsDTO> = mutableListOf()
    var myTariffData: MyTariffApiModel? = null
    var stories = listOf<Story>()
    var answeredFaqs = arrayListOf<String>()
    var isRoaming = false
}

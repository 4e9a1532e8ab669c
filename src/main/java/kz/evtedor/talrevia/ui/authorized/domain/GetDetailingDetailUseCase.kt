/*
 * Fetches detailing details for the given request parameters and flattens them into lists of
 * headers and items for display. The real and virtual day lists are mapped the same way, and the
 * virtual info is passed through unchanged. They are delivered together as a Triple.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.DetailingDetailItemDTO
import kz.evtedor.talrevia.ui.authorized.data.models.InfoVirtualDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.DetailingRepository
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.model.UIDetailHeader
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.model.UIDetailItem

class GetDetailingDetailUseCase(
    private val detailingRepository: DetailingRepository
) :
    CoreLaunchUseCase<Map<String, String>, Triple<List<Any>, List<Any>, InfoVirtualDTO>>() {

    /**
     * Result is invoked only on success with a non-null response, so a null body produces no
     * callback.
     */
    override fun execute(
        param: Map<String, String>,
        result: (Triple<List<Any>, List<Any>, InfoVirtualDTO>) -> Unit
    ) {
        launch(
            request = {
                detailingRepository.getDetailingDetail(
                    param = param
                )
            },
            onSuccess = {
                if (it != null) {
                    result.invoke(
                        Triple(
                            getListObject(it.days),
                            getListObject(it.daysVirtual),
                            it.infoVirtual
                        )
                    )
                }
            }
        )
    }

    /**
     * Emits a UIDetailHeader for each day followed by that day's cost items, so the order matches
     * the input. For example, day one with two costs and day two with none gives [header, item,
     * item, header].
     */
    private fun getListObject(list: List<DetailingDetailItemDTO>): List<Any> {
        val items = arrayListOf<Any>()
        list.forEach {
            items.add(
                UIDetailHeader(
                    header = it.date
                )
            )
            // A null iconUrl becomes an empty string, while the other fields are copied as they
            // are.
            it.costs.forEach {
                items.add(
                    UIDetailItem(
                        icon = it.icon,
                        iconUrl = it.iconUrl.orEmpty(),
                        spendingName = it.spendingName,
                        spendingDetail = it.spendingDetail,
                        amount = it.amount,
                        time = it.time,
                        chargeless = it.chargeless
                    )
                )
            }
        }
        return items
    }
}

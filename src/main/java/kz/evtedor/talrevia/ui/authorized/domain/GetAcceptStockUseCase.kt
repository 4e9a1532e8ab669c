/*
 * Sends an AcceptStockDTO to the stocks repository through the base class launch helper and passes
 * the MessageApiModel answer to the caller's callback.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.AcceptStockDTO
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.repository.StocksRepository

class GetAcceptStockUseCase(private val repo: StocksRepository) : CoreLaunchUseCase<AcceptStockDTO, MessageApiModel>(){

    override fun execute(param: AcceptStockDTO, result: (MessageApiModel) -> Unit) {
        launch({
            repo.getAcceptStock(param)
        }, {
            // A null answer is dropped, so the callback never runs in that case.
            it?.let(result)
        })
    }

}

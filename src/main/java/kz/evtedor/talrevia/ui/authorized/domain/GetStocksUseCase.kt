/*
 * Loads stocks from the repository through the inherited launch, using the caller's loading type,
 * and delivers the nested data list to the callback.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.domein.CoreLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.StocksDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.StocksRepository

class GetStocksUseCase(private val repo: StocksRepository) :
    CoreLaunchUseCase<LoadingType, List<StocksDTO>>() {
    public override fun execute(param: LoadingType, result: (model: List<StocksDTO>) -> Unit) {
        this.launch(
            request = { repo.getStocks() },
            onSuccess = { it?.let { promotion ->
                result.invoke(promotion.data?.data ?: emptyList())
            }  },
            loadingType = param
        )
    }
}

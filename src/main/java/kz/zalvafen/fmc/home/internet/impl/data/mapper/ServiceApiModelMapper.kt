/*
 * Copies one main page service entry into its domain form, giving each of its six text fields an
 * empty-string default.
 */
package kz.zalvafen.fmc.home.internet.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.home.internet.impl.data.model.MainPageApiModel
import kz.zalvafen.fmc.home.internet.impl.domain.model.MainPage

internal class ServiceApiModelMapper : Mapper<MainPageApiModel.ServiceApiModel, MainPage.Service>() {

    /**
     * Never returns null: a null input yields a service whose every field is empty. This is why
     * null list items survive the main page mapping.
     */
    override fun map(from: MainPageApiModel.ServiceApiModel?): MainPage.Service {
        return MainPage.Service(
            code = from?.code.orEmpty(),
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle.orEmpty(),
            iconUrl = from?.iconUrl.orEmpty(),
            actionType = from?.actionType.orEmpty(),
            action = from?.action.orEmpty()
        )
    }
}

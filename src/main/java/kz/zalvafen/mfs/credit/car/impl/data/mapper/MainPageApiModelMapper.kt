/*
 * Builds the car credit main page from its response, with missing texts set to empty strings and
 * missing lists set to empty. Null brand entries are skipped. Steps are reduced to their title
 * strings.
 */
package kz.zalvafen.mfs.credit.car.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.credit.car.impl.data.model.MainPageApiModel
import kz.zalvafen.mfs.credit.car.impl.domain.model.MainPage

internal class MainPageApiModelMapper : Mapper<MainPageApiModel, MainPage>() {

    override fun map(from: MainPageApiModel?): MainPage {
        return MainPage(
            imageLink = from?.screen?.imageLink.orEmpty(),
            title = from?.screen?.title.orEmpty(),
            brands = from?.screen?.brands?.mapNotNull { brand ->
                brand?.let {
                    MainPage.Brand(
                        id = it.id.orEmpty(),
                        name = it.name.orEmpty(),
                        price = it.price.orEmpty(),
                        imageLink = it.imageLink.orEmpty(),
                    )
                }
            } ?: emptyList(),
            stepsTitle = from?.screen?.steps?.title.orEmpty(),
            steps = from?.screen?.steps?.items?.mapNotNull {
                // Only titles that are non-null and non-empty survive. For example, items [{title
                // "A"}, null, {title ""}] give ["A"]. A title made only of spaces is still kept.
                it?.title.takeIf { !it.isNullOrEmpty() }
            } ?: emptyList(),
        )
    }
}

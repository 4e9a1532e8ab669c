/*
 * Turns a category's list of subcategories into one TumarSubcategoryDvo whose items keep the input
 * order.
 */
package kz.talrevia.tumar.impl.presentation.mapper

import kz.talrevia.tumar.impl.domain.model.TumarSecureDetails
import kz.talrevia.tumar.impl.presentation.model.TumarSubcategoryDvo
import kz.zalvafen.core.domain.formatter.Mapper

class TumarCategoryToSubcategoryDvoMapper : Mapper<List<TumarSecureDetails.Category.Subcategory>, TumarSubcategoryDvo>() {
    override fun map(from: List<TumarSecureDetails.Category.Subcategory>): TumarSubcategoryDvo {
        return TumarSubcategoryDvo(
            items = from.map {
                TumarSubcategoryDvo.CategoryItemDvo(
                    id = it.id,
                    title = it.title,
                    description = it.description,
                    enabled = it.enabled
                )
            }
        )
    }
}

/*
 * Declares suspending loads for one screen. It returns that screen's option list and a page of
 * offers chosen by offset and limit, with no default page size.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.OffersBlock
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Option
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Screen

interface MainPageRepository {

    suspend fun getOptions(screen: Screen): List<Option>
    suspend fun getOffers(offset: Int, limit: Int, screen: Screen): OffersBlock
}

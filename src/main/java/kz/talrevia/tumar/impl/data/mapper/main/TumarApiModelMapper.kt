/*
 * Builds the TumarSecureDetails domain model from the wrapped details response. Service status,
 * action buttons and the connect button go to injected mappers, while categories, blacklist and
 * description are mapped inline. A nested block that is absent from the response stays null in the
 * result. Missing strings become empty, missing flags become false and missing ids become
 * DEFAULT_ID. Null entries in the category and subcategory lists are dropped, and absent lists
 * become empty.
 */
package kz.talrevia.tumar.impl.data.mapper.main

import kz.talrevia.core.api.mapper.ClassicButtonApiModelMapper
import kz.talrevia.tumar.impl.data.model.connect.TumarConnectApiModel
import kz.talrevia.tumar.impl.data.model.details.ActionButtonApiModel
import kz.talrevia.tumar.impl.data.model.details.TumarDetailsApiModel
import kz.talrevia.tumar.impl.domain.model.TumarConnect
import kz.talrevia.tumar.impl.domain.model.TumarSecureDetails
import kz.talrevia.tumar.impl.domain.model.blacklist.TumarBlacklist
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty

/**
 * Used as the id of any category or subcategory that arrives without one.
 */
private const val DEFAULT_ID = -1

class TumarApiModelMapper(
    private val serviceStatusApiModelMapper: ServiceStatusApiModelMapper,
    private val actionButtonApiModelMapper: ActionButtonApiModelMapper,
    private val classicButtonApiModelMapper: ClassicButtonApiModelMapper
) : Mapper<DataApiModel<TumarDetailsApiModel>, TumarSecureDetails>() {

    override fun map(from: DataApiModel<TumarDetailsApiModel>): TumarSecureDetails =
        TumarSecureDetails(
            banner = from.data?.banner.orEmpty(),
            title = from.data?.title.orEmpty(),
            serviceStatus = from.data?.serviceStatus?.let { serviceStatusApiModelMapper.map(it) },
            actionButton = from.data?.action?.let { actionButtonApiModelMapper.map(it) },
            balanceReplenishment = from.data?.balanceReplenishment?.let {
                // Unlike the other nested blocks, a replenishment block without an action still
                // gets one: a placeholder model is mapped instead, so this action field is never
                // null when the block exists.
                TumarSecureDetails.BalanceReplenishment(
                    title = it.title.orEmpty(),
                    subTitle = it.subTitle.orEmpty(),
                    action = actionButtonApiModelMapper.map(it.action ?: ActionButtonApiModel(null, String.empty))
                )
            },
            categories = from.data?.categories?.mapNotNull { category ->
                category?.let {
                    // A category with no enabled value gets enabled = false, and a missing
                    // subcategory list becomes an empty list.
                    TumarSecureDetails.Category(
                        id = it.id ?: DEFAULT_ID,
                        title = it.title.orEmpty(),
                        description = it.description.orEmpty(),
                        enabled = it.enabled ?: false,
                        subcategory = it.subcategory?.mapNotNull { subcategory ->
                            subcategory?.let {
                                // Fields are read through the lambda parameter named subcategory,
                                // which is the same non-null value that let receives.
                                TumarSecureDetails.Category.Subcategory(
                                    id = subcategory.id ?: DEFAULT_ID,
                                    title = subcategory.title.orEmpty(),
                                    description = subcategory.description.orEmpty(),
                                    enabled = subcategory.enabled ?: false
                                )
                            }
                        }.orEmpty()
                    )
                }
            }.orEmpty(),
            isTumarActive = from.data?.isTumarActive ?: false,
            connect = mapConnect(from.data?.connect),
            blacklist = from.data?.blacklist?.let {
                TumarBlacklist(
                    title = it.title.orEmpty(),
                    subtitle = it.subtitle.orEmpty()
                )
            },
            description = from.data?.description?.let {
                TumarSecureDetails.Description(
                    title = it.title.orEmpty(),
                    subtitle = it.subtitle.orEmpty()
                )
            }
        )

    /**
     * Returns null when the connect block is absent. Otherwise it copies the strings with
     * empty-string defaults and maps the button only when present, leaving button null otherwise.
     */
    private fun mapConnect(connect: TumarConnectApiModel?): TumarConnect? =
        connect?.let {
            TumarConnect(
                serviceId = it.serviceId.orEmpty(),
                banner = it.banner.orEmpty(),
                title = it.title.orEmpty(),
                subtitle = it.subtitle.orEmpty(),
                warningText = it.warningText.orEmpty(),
                button = it.button?.let(classicButtonApiModelMapper::map)
            )
        }
}

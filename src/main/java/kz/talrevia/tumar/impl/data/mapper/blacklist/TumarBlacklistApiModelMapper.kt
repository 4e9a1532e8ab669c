/*
 * Maps a wrapped blacklist payload into `TumarBlacklistDomains`, including the add and delete
 * confirmation dialogs. All button lists go through the injected `ButtonApiModelMapper`. Every
 * nullable level collapses to empty strings, 0 or empty lists, so the result is fully populated
 * even when `data` is null.
 */
package kz.talrevia.tumar.impl.data.mapper.blacklist

import kz.talrevia.tumar.impl.data.model.blacklist.TumarBlacklistDomainApiModel
import kz.talrevia.tumar.impl.domain.model.blacklist.TumarBlacklistDomainAdd
import kz.talrevia.tumar.impl.domain.model.blacklist.TumarBlacklistDomainDelete
import kz.talrevia.tumar.impl.domain.model.blacklist.TumarBlacklistDomains
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

/**
 * The button mapper is injected so the top-level buttons and both confirmations' buttons are
 * converted the same way.
 */
internal class TumarBlacklistApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<DataApiModel<TumarBlacklistDomainApiModel>, TumarBlacklistDomains>() {

    override fun map(from: DataApiModel<TumarBlacklistDomainApiModel>): TumarBlacklistDomains {
        // Both confirmation objects are always built, even when `data` or the confirmation is
        // missing, in which case they hold empty strings and empty lists.
        return TumarBlacklistDomains(
            title = from.data?.title.orEmpty(),
            subtitle = from.data?.subtitle.orEmpty(),
            iconUrl = from.data?.iconUrl.orEmpty(),
            totalCount = from.data?.totalCount ?: 0,
            domains = from.data?.domains?.mapNotNull { domainApiModel ->
                domainApiModel?.let {
                    // Null domain entries are skipped. A domain entry whose `domain` is null is
                    // kept with an empty string, so `totalCount` comes from the payload and is not
                    // recomputed from this list.
                    TumarBlacklistDomains.Domains(
                        domain = it.domain.orEmpty(),
                    )
                }
            } ?: emptyList(),
            buttons = from.data?.buttons?.mapNotNull { buttonApiModel ->
                buttonApiModel?.let {
                    // Null button entries are dropped before mapping, so the mapper only receives
                    // non-null models.
                    buttonApiModelMapper.map(it)
                }
            } ?: emptyList(),
            addDomainConfirmation = TumarBlacklistDomainAdd(
                title = from.data?.addDomainConfirmation?.title.orEmpty(),
                subtitle = from.data?.addDomainConfirmation?.subtitle.orEmpty(),
                input = TumarBlacklistDomainAdd.Input(
                    title = from.data?.addDomainConfirmation?.input?.title.orEmpty(),
                    name = from.data?.addDomainConfirmation?.input?.name.orEmpty(),
                    placeholder = from.data?.addDomainConfirmation?.input?.placeholder.orEmpty(),
                ),
                buttons = from.data?.addDomainConfirmation?.buttons?.mapNotNull { buttonApiModel ->
                    buttonApiModel?.let {
                        // This button list belongs to the add-domain dialog. Like the input fields
                        // above, it is empty when the confirmation is absent.
                        buttonApiModelMapper.map(from = it)
                    }
                } ?: emptyList(),
            ),
            deletionConfirmation = TumarBlacklistDomainDelete(
                title = from.data?.deletionConfirmation?.title.orEmpty(),
                subtitle = from.data?.deletionConfirmation?.subtitle.orEmpty(),
                buttons = from.data?.deletionConfirmation?.buttons?.mapNotNull { buttonApiModel ->
                    buttonApiModel?.let {
                        // This button list belongs to the deletion dialog and follows the same
                        // null-dropping rule as the other two button lists.
                        buttonApiModelMapper.map(from = it)
                    }
                } ?: emptyList(),
            )
        )
    }
}

/*
 * Registers with Koin how to build each push-notification mapper, covering API-to-data mappers and
 * presentation mappers. Every definition is a factory, so each resolution creates a new instance
 * and no mapper state is shared between consumers. Koin resolves definitions lazily, so their
 * order here does not matter. The message-list mapper is the only parameterised definition; the
 * page mapper resolves it twice with opposite flags.
 */
package kz.zalvafen.notifications.pushes.di

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.notifications.pushes.data.mapper.CategoriesApiModelMapper
import kz.zalvafen.notifications.pushes.data.mapper.ContentApiModelListToMessagesListMapper
import kz.zalvafen.notifications.pushes.data.mapper.ContentApiModelToMessageHeaderTypeMapper
import kz.zalvafen.notifications.pushes.data.mapper.MessageApiModelToDataMapper
import kz.zalvafen.notifications.pushes.data.mapper.MessageOfferApiModelMapper
import kz.zalvafen.notifications.pushes.data.mapper.MessageOfferBlockApiModelMapper
import kz.zalvafen.notifications.pushes.data.mapper.MessageOfferDetailsApiModelMapper
import kz.zalvafen.notifications.pushes.data.mapper.OfferResponseMapper
import kz.zalvafen.notifications.pushes.data.mapper.OfferResultMapper
import kz.zalvafen.notifications.pushes.data.mapper.PageableApiModelToPageableMapper
import kz.zalvafen.notifications.pushes.data.mapper.PartnerDetailsApiModelToPartnerDetailsMapper
import kz.zalvafen.notifications.pushes.data.mapper.PushDeviceApiModelToDataMapper
import kz.zalvafen.notifications.pushes.data.mapper.PushMessageApiModelToPageMapper
import kz.zalvafen.notifications.pushes.data.mapper.SortApiModelToSortMapper
import kz.zalvafen.notifications.pushes.data.mapper.TextDetailsApiModelToTextDetailsMapper
import kz.zalvafen.notifications.pushes.presentation.mapper.MessageOfferBlockDvoMapper
import kz.zalvafen.notifications.pushes.presentation.mapper.MessageOfferDvoMapper
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val mapperModule: Module = module {

    factory {
        PushDeviceApiModelToDataMapper()
    }

    // The Boolean is destructured from the caller's parameters, so resolving this mapper without
    // parametersOf fails; for example, parametersOf(true) yields a mapper built with isRead =
    // true.
    factory { (markAllAsRead: Boolean) ->
        ContentApiModelListToMessagesListMapper(
            isRead = markAllAsRead,
            textDetailsMapper = get(),
            partnerDetailsMapper = get(),
            contentApiModelToMessageHeaderTypeMapper = get(),
            messageOfferApiModelMapper = get(),
            buttonApiModelMapper = get(),
            messageOfferDetailsApiModelMapper = get()
        )
    }
    factory {
        TextDetailsApiModelToTextDetailsMapper()
    }
    factory {
        PartnerDetailsApiModelToPartnerDetailsMapper()
    }
    factory {
        SortApiModelToSortMapper()
    }
    factory {
        // The explicit type argument names the sort mapper dependency directly rather than relying
        // on inference from the constructor.
        PageableApiModelToPageableMapper(get<SortApiModelToSortMapper>())
    }
    factory {
        // Gets two separate list-mapper instances that differ only in isRead: the first with true,
        // the second with false.
        PushMessageApiModelToPageMapper(
            readContentMapper = get { parametersOf(true) },
            unreadContentMapper = get { parametersOf(false) },
            pageableResponseMapper = get()
        )
    }
    factory {
        ContentApiModelToMessageHeaderTypeMapper()
    }
    factory {
        MessageApiModelToDataMapper()
    }

    factory {
        OfferResponseMapper()
    }
    factory {
        OfferResultMapper()
    }
    factory {
        CategoriesApiModelMapper()
    }
    factory {
        // ButtonApiModelMapper has no definition in this module, so Koin throws when building this
        // mapper unless another loaded module provides it.
        MessageOfferApiModelMapper(
            buttonApiModelMapper = get<ButtonApiModelMapper>(),
            messageOfferBlockApiModelMapper = get<MessageOfferBlockApiModelMapper>()
        )
    }
    factory {
        MessageOfferBlockApiModelMapper()
    }
    factory {
        // MainButtonDvoModelMapper is likewise not declared here and must be supplied by another
        // loaded module.
        MessageOfferDvoMapper(
            messageOfferBlockDvoMapper = get<MessageOfferBlockDvoMapper>(),
            mainButtonDvoModelMapper = get<MainButtonDvoModelMapper>()
        )
    }
    factory {
        MessageOfferBlockDvoMapper()
    }
    factory {
        MessageOfferDetailsApiModelMapper()
    }
}

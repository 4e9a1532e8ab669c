/*
 * Koin module that wires the edit-person screen: two mappers under named qualifiers, a navigator,
 * and a view model built from a launcher supplied when it is requested. Factory definitions create
 * a new instance on every lookup.
 */
package kz.zalvafen.mfs.edit.person.impl.di

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.EditPersonLauncher
import kz.zalvafen.mfs.edit.person.impl.data.mapper.PersonApiModelMapper
import kz.zalvafen.mfs.edit.person.impl.presentation.mapper.PersonDvoMapper
import kz.zalvafen.mfs.edit.person.impl.presentation.screen.edit.EditPersonNavigator
import kz.zalvafen.mfs.edit.person.impl.presentation.screen.edit.EditPersonViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val editPersonModule = module {
    // The qualifier tells this Mapper apart from the DVO one; bind also registers it as Mapper
    // under the same name.
    factory(named(EDIT_PERSON_MAPPER_NAME)) {
        PersonApiModelMapper()
    } bind Mapper::class

    factory(named(EDIT_PERSON_DVO_MAPPER_NAME)) {
        PersonDvoMapper()
    } bind Mapper::class

    // The closeable navigator is resolved by name, so a definition with that qualifier must be
    // registered in a loaded module.
    factory {
        EditPersonNavigator(
            router = get(),
            closeableNavigator = get(named(ROUTER_CLOSEABLE_NAVIGATOR_NAME))
        )
    }

    // The launcher comes from the parameters passed when the view model is obtained; the operator
    // type is resolved from the graph.
    viewModel { (launcher: EditPersonLauncher) ->
        EditPersonViewModel(
            launcher = launcher,
            operatorType = get()
        )
    }

}

private const val EDIT_PERSON_MAPPER_NAME = "NAME_PERSON_API_MODEL_MAPPER"
private const val EDIT_PERSON_DVO_MAPPER_NAME = "NAME_PERSON_DVO_MAPPER"
private const val ROUTER_CLOSEABLE_NAVIGATOR_NAME = "RouterCloseableNavigator"

/*
 * Binds the SharingResourceContainerWidgetWrapper api interface to
 * DefaultSharingResourceContainerWidgetWrapper for Koin, so code resolving the interface receives
 * the default implementation.
 */
package kz.talrevia.sharing.impl.common.di

import kotlin.jvm.functions.Function2

import kz.talrevia.sharing.api.resources.presentation.widget.SharingResourceContainerWidgetWrapper
import kz.talrevia.sharing.impl.resources.presentation.widget.DefaultSharingResourceContainerWidgetWrapper

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharingResourceContainerWidgetWrapperDefinition : Function2<Scope, DefinitionParameters, SharingResourceContainerWidgetWrapper> {
    /**
     * The declared return type is the interface, so consumers see only the api type; the scope and
     * parameters are unused.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SharingResourceContainerWidgetWrapper =
        DefaultSharingResourceContainerWidgetWrapper()
}

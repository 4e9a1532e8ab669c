/*
 * Collects the finance feature's Koin modules, plus the shared common module, into one list so
 * they can be loaded as one set.
 */
package kz.zalvafen.mfs.finance.impl.di

import kz.zalvafen.mfs.common.di.commonModule
import org.koin.core.module.Module

internal object FinanceModuleManager {

    /**
     * A module left out of this list is never loaded, so its definitions cannot be resolved.
     */
    fun getModules(): List<Module> = listOf(
        financeModule,
        viewModelModule,
        autoRefillViewModelModule,
        networkModule,
        repositoryModule,
        navigationModule,
        dataFactoryModule,
        formatterModule,
        mapperModule,
        useCaseModule,
        analyticsModule,
        persistenceModule,
        exceptionHandlerModule,
        commonModule
    )

}

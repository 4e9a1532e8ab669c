/*
 * Declares a Koin module whose factory returns EmptyFetcher whenever a Fetcher is requested.
 */
package kz.zalvafen.finance.di.deps

import kz.zalvafen.core.domain.fetcher.Fetcher
import kz.zalvafen.finance.di.deps.empty.EmptyFetcher
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val externalDependenciesModule: Module = module {
    factory { EmptyFetcher } bind Fetcher::class
}

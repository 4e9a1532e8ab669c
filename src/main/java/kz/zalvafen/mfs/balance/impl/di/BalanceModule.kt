/*
 * Koin wiring for the balance feature; it is not created at start.
 */
package kz.zalvafen.mfs.balance.impl.di

import kz.zalvafen.mfs.balance.api.domain.repository.BalanceRepository
import kz.zalvafen.mfs.balance.impl.data.mapper.BalanceApiModelMapper
import kz.zalvafen.mfs.balance.impl.data.repository.DefaultBalanceRepository
import kz.zalvafen.mfs.balance.impl.data.source.remote.BalanceDataSource

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit

private const val NETWORK_SERVICE = "mfs_retrofit"

val balanceModule: Module = module(createdAtStart = false) {
    // This needs a Retrofit registered elsewhere under the mfs_retrofit name, and the service it
    // creates is shared as a single.
    single<BalanceDataSource> { get<Retrofit>(named(NETWORK_SERVICE)).create(BalanceDataSource::class.java) }
    // Each request builds a new repository, with its data source and mapper resolved by type from
    // this module.
    factory<BalanceRepository> { DefaultBalanceRepository(get(), get()) }
    factory { BalanceApiModelMapper() }
}

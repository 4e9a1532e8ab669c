/*
 * Bundles the faq, network and repository Koin modules into one list.
 */
package kz.zalvafen.communication.faq.impl.di

import org.koin.core.module.Module

object CommunicationModuleManager {
    fun getModules(): List<Module> = listOf(
        faqModule,
        networkModule,
        repositoryModule
    )
}

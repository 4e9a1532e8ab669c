/*
 * Makes a lifecycle owner's NavController the one Koin resolves as NavControllerWrapper while that
 * owner is alive. The constructor subscribes to the owner's lifecycle. onCreate records this
 * loader's module in the shared list and loads it, so the owner created most recently wins.
 * onDestroy always drops the module from the list. Only if Koin still resolves this controller
 * does it also unload the module and reload the newest remaining one, so the previous live owner's
 * controller is resolved again.
 */
package kz.zalvafen.core.ui.navigation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import kotlin.LazyThreadSafetyMode
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import timber.log.Timber

class DefaultNavControllerLoader(
    lifecycleOwner: LifecycleOwner,
    private val navController: NavController
) : NavControllerLoader, DefaultLifecycleObserver {

    companion object {
        /** Modules of loaders whose owners are between onCreate and onDestroy, oldest first. */
        private val loadedModules = mutableListOf<Module>()
    }

    /**
     * Built once per loader, so the same Module instance is added to and removed from
     * loadedModules and loaded and unloaded in Koin; the list removal relies on that identity.
     */
    private val navControllerModule by lazy(LazyThreadSafetyMode.NONE) {
        module {
            this.factory {
                NavControllerWrapper(navController)
            }
        }
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        Timber.w("onCreate owner = $owner, loadKoinModules navController = $navController")

        loadedModules.add(navControllerModule)
        loadKoinModules(navControllerModule)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.w("onDestroy owner = $owner")

        owner.lifecycle.removeObserver(this)
        loadedModules.remove(navControllerModule)

        val navControllerWrapper = GlobalContext.get()
            .getOrNull<NavControllerWrapper>()

        val navControllerGraph = navControllerWrapper?.navController

        // Unload only if the registered controller is still the one owned by this loader
        if (navControllerGraph == navController) {
            Timber.w("onDestroy owner = $owner," +
                    " unloadKoinModules navController = $navController," +
                    " navControllerGraph = $navControllerGraph")

            unloadKoinModules(navControllerModule)

            // Hand the lookup back to the most recent loader whose owner is still alive
            loadedModules.lastOrNull()?.let { previous ->
                unloadKoinModules(previous)
                loadKoinModules(previous)
            }
        }

        super.onDestroy(owner)
    }
}

/*
 * Registers Koin factories that build a new navigator object each time one is requested. Each
 * factory passes through the NavController, FragmentManager or Activity that the caller supplies
 * as parameters. Two of them, MfsPaymentNavigator and SimToCardNavigator, also resolve one more
 * dependency from the container with get(). Callers must pass parameters in the order each factory
 * reads them, because destructured entries and indexed access are positional.
 */
package kz.zalvafen.finance.di

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import kz.zalvafen.finance.presentation.main.MainPageContainerNavigator
import kz.zalvafen.finance.presentation.navigation.card.CardNavigator
import kz.zalvafen.finance.presentation.navigation.favorite.FavoriteNavigator
import kz.zalvafen.finance.presentation.navigation.main.history.HistoryNavigator
import kz.zalvafen.finance.presentation.navigation.main.operations.MainPageNavigator
import kz.zalvafen.finance.presentation.navigation.payment.qr.QrPaymentNavigator
import kz.zalvafen.finance.presentation.navigation.payment.regular.MfsPaymentNavigator
import kz.zalvafen.finance.presentation.navigation.refill.RefillNavigator
import kz.zalvafen.finance.presentation.navigation.refill.balance.RefillBalanceNavigator
import kz.zalvafen.finance.presentation.navigation.result.ResultNavigator
import kz.zalvafen.finance.presentation.navigation.transfer.phone.PhoneTransferNavigator
import kz.zalvafen.finance.presentation.navigation.transfer.sim_to_card.SimToCardNavigator
import org.koin.core.module.Module
import org.koin.dsl.module

val navigationModule: Module = module {

        // Finds the NavController by type rather than by position, so parameter order doesn't
        // matter here; first() throws if no NavController is passed.
        factory { params ->
            val navController = params.values.filterIsInstance<NavController>().first()

            MfsPaymentNavigator(
                navController,
                get()
            )
        }

        // Destructuring reads the first parameter positionally as a NavController.
        factory { (navController: NavController) ->
            SimToCardNavigator(
                navController,
                get()
            )
        }

        // The first parameter is handed over untyped. The second is optional: getOrNull(1) gives
        // null when only one value is passed, while a non-FragmentManager value in that slot fails
        // the cast.
        factory { params ->
            RefillNavigator(params[0], params.values.getOrNull(1) as FragmentManager?)
        }

        factory { (navController: NavController) ->
            ResultNavigator(
                navController = navController
            )
        }

        factory { params ->
            val navController = params.values.filterIsInstance<NavController>().first()
            // Unlike the NavController lookup above, a missing FragmentManager yields null instead
            // of an exception.
            val fragmentManager = params.values.filterIsInstance<FragmentManager>().firstOrNull()
            QrPaymentNavigator(navController, fragmentManager)
        }

        factory { (navController: NavController) ->
            MainPageNavigator(
                navController = navController
            )
        }

        // Both values are required, in this order: NavController first, FragmentManager second.
        factory { (navController: NavController, fragmentManager: FragmentManager) ->
            FavoriteNavigator(
                navController,
                fragmentManager
            )
        }

        // Built from an Activity rather than a NavController, so callers supply the hosting
        // activity.
        factory { (activity: Activity) ->
            HistoryNavigator(
                activity = activity
            )
        }

        factory { (navController: NavController, fragmentManager: FragmentManager) ->
            CardNavigator(
                navController,
                fragmentManager
            )
        }

        factory { (navController: NavController) ->
            RefillBalanceNavigator(navController)
        }

        factory { (navController: NavController) ->
            MainPageContainerNavigator(
                navController = navController
            )
        }

        factory { (navController: NavController) ->
            PhoneTransferNavigator(navController)
        }
    }

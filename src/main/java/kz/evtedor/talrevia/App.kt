/*
 * Sets up the process at startup: language handling, the login activity class handed to core code,
 * Firebase, the Koin dependency graph, time-zone data and AppsFlyer attribution, in that order.
 * Koin must be started before anything is resolved from it. For that reason the image loader and
 * the deep-link handler fetch their dependencies from the Koin scope only when they run. When
 * AppsFlyer reports a deferred deep link, its value and two sub-parameters become an in-app URI
 * that is passed to an unauthorized-flow action.
 */
package kz.evtedor.talrevia

import androidx.multidex.MultiDexApplication
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.SvgDecoder
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.belrevo.core_application.data.constants.CoreVariables
import com.belrevo.lingver.Lingver
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import kotlinx.coroutines.GlobalScope
import kz.evtedor.talrevia.di.manager.AppModulesManager
import kz.evtedor.talrevia.di.manager.FeatureModulesManager
import kz.evtedor.talrevia.di.manager.TelecomModulesManager
import kz.evtedor.talrevia.ui.unauthorized.presentation.UnauthorizedActivity
import kz.evtedor.talrevia.ui.unauthorized.presentation.UnauthorizedSetDeepLinkAction
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.deeplink.buildDeeplinkUri
import kz.zalvafen.core.ui.extension.launchSafe
import okhttp3.OkHttpClient
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named

@OptIn(KoinInternalApi::class)
internal class App : MultiDexApplication(), ImageLoaderFactory {

    override fun onCreate() {
        super.onCreate()

        Lingver.init(this)
        CoreVariables.LOGIN_ACTIVITY = UnauthorizedActivity::class.java

        FirebaseApp.initializeApp(this)

        startKoin {
            androidContext(applicationContext)
            modules(getKoinModules())
        }

        AndroidThreeTen.init(this)

        initAppsFlyer()
    }

    /**
     * Coil calls this when it needs its loader, so Koin must already be running. The loader uses
     * the OkHttpClient bound under the CLEAR_OKHTTP qualifier and adds an SVG decoder so vector
     * images can be shown.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .okHttpClient(
                getKoinScope().get<OkHttpClient>(named("CLEAR_OKHTTP"))
            )
            .components {
                add(SvgDecoder.Factory())
            }
            .build()
    }

    /**
     * Joins the module lists in app, feature, telecom order into one list for startKoin.
     */
    private fun getKoinModules(): List<Module> {
        return buildList {
            addAll(AppModulesManager.getModules())
            addAll(FeatureModulesManager.getModules())
            addAll(TelecomModulesManager.getModules())
        }
    }

    // App Flyer Initialization
    private fun initAppsFlyer() {
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this)
        AppsFlyerLib.getInstance().start(this, "YOUR_APPSFLYER_DEV_KEY", object :
            AppsFlyerRequestListener {
            override fun onSuccess() {

            }

            override fun onError(errorCode: Int, errorDesc: String) {

            }

        })
        AppsFlyerLib.getInstance().setDebugLog(false)
        // The deep-link callback is registered once, after AppsFlyer has been started.
        observeDeeplink()
    }



    private fun observeDeeplink() {
        AppsFlyerLib.getInstance().subscribeForDeepLink { result ->
            if (result.deepLink.isDeferred == true) {
                GlobalScope.launchSafe {
                    // The action is resolved inside the coroutine, so Koin is only looked up when
                    // a link actually arrives.
                    val action = getKoinScope().get<UnauthorizedSetDeepLinkAction>()
                    val screen = result.deepLink.deepLinkValue
                    val accountPhoneNumber = result.deepLink.getStringValue("deep_link_sub1")
                    val storeType = result.deepLink.getStringValue("deep_link_sub2")

                    val deepLinkUri = result.deepLink.toString()

                    // Without a deepLinkValue no URI is built and nothing is dispatched. The two
                    // sub-parameters may be null and are passed on unchanged.
                    val targetDeeplinkUri = screen?.let {
                        buildDeeplinkUri(
                            OperatorType.Talrevia,
                            it,
                            accountPhoneNumber,
                            storeType
                        )
                    }

                    targetDeeplinkUri?.let {
                        // The built target URI goes first and the raw link's string form second.
                        // Every call from here passes true as the last argument.
                        action.invoke(it, deepLinkUri, true)
                    }
                }
            }
        }
    }
}

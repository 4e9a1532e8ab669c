/*
 * Entry activity that installs the splash screen and draws edge to edge with a light navigation
 * bar whose scrims are both transparent, then loads its nav controller and sets the bar
 * appearance.
 */
package kz.evtedor.talrevia.ui.launcher

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.utils.ext.setupDefaultNavControllerLoader
import kz.zalvafen.core.ui.utils.ext.setBarsAppearance

class LauncherActivity : AppCompatActivity(R.layout.activity_launcher) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen runs before super.onCreate, because the splash-screen library must
        // be installed before the activity's content is created.
        installSplashScreen()
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.light(
                scrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT
            )
        )

        super.onCreate(savedInstanceState)

        setupDefaultNavControllerLoader()

        setBarsAppearance(true, false)
    }
}

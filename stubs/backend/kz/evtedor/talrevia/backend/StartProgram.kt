// The start command's runner (README, "Start the program"): it starts the backend stand-in, launches
// LauncherActivity with the real App under Robolectric, and shows each screen that the program
// reaches: it prints what the screen shows and writes a PNG of it (Robolectric's native graphics)
// into target/start-screens/ (or -Dstart.out=DIR). After the start it signs in as the stand-in's
// demo subscriber by number and password, the way a user would, as far as the screens allow.
// Not a test: surefire runs it only when asked for by name (-Dtest=StartProgram).
package kz.evtedor.talrevia.backend

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartProgram {

    private val outDir = File(System.getProperty("start.out", "target/start-screens")).apply { mkdirs() }
    private var resumed: Activity? = null
    private var shown = 0
    private var lastScreen = ""

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { resumed = activity }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        println("Backend stand-in: ${backend.baseUrl}")

        Robolectric.buildActivity(Class.forName(LAUNCHER) as Class<out Activity>).setup()
        settle()

        // The sign-in screen: the demo number, then "enter by password".
        if (typeInto("phoneNumberEv", BackendState.DEMO_MSISDN)) {
            settle()
            click("enterByPassword") || click("continueBv")
            settle()
        }
        // The password screen: the demo password, then "log in".
        if (typeInto("passwordEv", BackendState.DEMO_PASSWORD)) {
            settle()
            click("logInBv")
            settle()
        }
        println("Requests the stand-in answered: ${backend.requests}")
        println("Screens written to ${outDir.absolutePath}")
    }

    /**
     * Lets the program run (the main looper, and the network and coroutine threads beside it) until
     * it rests, recording each new screen on the way.
     */
    private fun settle() {
        repeat(SETTLE_ROUNDS) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(STEP_MILLIS))
            Thread.sleep(STEP_MILLIS)
            record()
        }
    }

    private fun record() {
        val activity = resumed ?: return
        val root = activity.window?.decorView ?: return
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        val name = screenName(activity)
        val screen = "$name|${texts.joinToString("|")}"
        if (screen == lastScreen) return
        lastScreen = screen
        shown++
        println("=== Screen $shown: $name")
        texts.forEach { println("    $it") }
        writePng(root, File(outDir, "%02d-%s.png".format(shown, name.substringAfterLast(' ').replace(Regex("[^A-Za-z0-9]"), ""))))
    }

    private fun screenName(activity: Activity): String {
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<NavHostFragment>()?.firstOrNull()
        val destination = runCatching { host?.navController?.currentDestination }.getOrNull()
        val fragment = host?.childFragmentManager?.primaryNavigationFragment
        return listOfNotNull(
            activity.javaClass.simpleName,
            destination?.label?.toString(),
            fragment?.javaClass?.simpleName,
        ).joinToString(" ")
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is EditText -> into += "[field ${idName(view)}] ${view.text.ifEmpty { view.hint ?: "" }}"
            is TextView -> view.text?.toString()?.takeIf { it.isNotBlank() }?.let { into += it }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }

    private fun writePng(root: View, file: File) {
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("    (picture: ${file.path})")
    }

    private fun findView(idName: String): View? {
        val activity = resumed ?: return null
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        return if (id == 0) null else activity.window?.decorView?.findViewById<View>(id)?.takeIf { it.isShown }
    }

    private fun typeInto(idName: String, text: String): Boolean {
        val field = findView(idName) as? EditText ?: return false
        println(">>> types \"$text\" into $idName")
        field.setText(text)
        return true
    }

    private fun click(idName: String): Boolean {
        val view = findView(idName) ?: return false
        println(">>> taps $idName")
        return view.performClick()
    }

    private fun idName(view: View): String =
        if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")

    companion object {
        private const val LAUNCHER = "kz.evtedor.talrevia.ui.launcher.LauncherActivity"
        private const val SETTLE_ROUNDS = 40
        private const val STEP_MILLIS = 100L

        private lateinit var backend: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendStandIn().start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.stop()
        }
    }
}

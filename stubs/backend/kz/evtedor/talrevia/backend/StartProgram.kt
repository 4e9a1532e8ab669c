// The start command's runner (README, "Start the program"): it starts the backend stand-in, launches
// LauncherActivity with the real App under Robolectric, and shows each screen that the program
// reaches: it prints what the screen shows and writes a PNG of it (Robolectric's native graphics)
// into target/start-screens/ (or -Dstart.out=DIR). After the start it signs in as the stand-in's
// demo subscriber by number and password, the way a user would, as far as the screens allow.
// Not a test: surefire runs it only when asked for by name (-Dtest=StartProgram).
package kz.evtedor.talrevia.backend

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

@RunWith(ProgramRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartProgram {

    private val outDir = File(System.getProperty("start.out", "target/start-screens")).apply { mkdirs() }
    private var shown = 0

    @Test
    fun start() {
        println("Backend stand-in: ${backend.baseUrl}")
        val program = ProgramDriver(::show).launch()

        // The sign-in screen: the demo number, "enter by password", the password and "log in"; then a new
        // access code, and the same again to confirm it.
        program.signInByPassword(BackendState.DEMO_MSISDN, BackendState.DEMO_PASSWORD)
        if (program.screenName().endsWith("PinCodeFragment")) {
            program.enterPin(NEW_PIN)
            program.enterPin(NEW_PIN)
        }
        // What the last screen shows once its content has loaded.
        program.settle()
        program.resumed?.window?.decorView?.let { show(program.screenName(), program.texts(), it) }
        println("Requests the stand-in answered: ${backend.requests}")
        println("Screens written to ${outDir.absolutePath}")
    }

    private fun show(name: String, texts: List<String>, root: View) {
        shown++
        println("=== Screen $shown: $name")
        texts.forEach { println("    $it") }
        writePng(root, File(outDir, "%02d-%s.png".format(shown, name.substringAfterLast(' ').replace(Regex("[^A-Za-z0-9]"), ""))))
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

    companion object {
        private const val NEW_PIN = "1357"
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

package app.typographic.typographic

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as a launcher would, under Robolectric (the host), and follows it from screen to
 * screen: for each activity it prints the class and the visible texts and saves a screenshot to
 * target/screens/. Not a test (its name is outside Surefire's patterns); run it with the README's
 * start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val dir = File("target/screens").apply { mkdirs() }
        var screen = 0
        while (intent != null && screen < MAX_SCREENS) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            screen++
            shadowOf(Looper.getMainLooper()).idle()
            println("== screen $screen: ${cls.name}")
            texts(activity.window.decorView).forEach { println("   \"$it\"") }
            val png = File(dir, "%02d-%s.png".format(screen, cls.simpleName))
            screenshot(activity)?.let { bitmap -> png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
            println("   screenshot: ${png.path}")
            intent = nextStarted(activity)
        }
        println("== ${if (intent == null) "no further screen started" else "stopped after $MAX_SCREENS screens"}")
    }

    /** The next activity this one starts, waiting through delayed starts up to [WAIT_SECONDS]. */
    private fun nextStarted(activity: Activity): Intent? {
        repeat(WAIT_SECONDS) {
            shadowOf(activity).nextStartedActivity?.let { if (it.component != null) return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Work on background threads (PremiumHelper's start-up) runs in real time.
            Thread.sleep(REAL_WAIT_MILLIS)
        }
        return shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(activity: Activity): Bitmap? {
        val decor = activity.window.decorView
        if (decor.width <= 0 || decor.height <= 0) return null
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        var result = -1
        PixelCopy.request(activity.window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return bitmap.takeIf { result == PixelCopy.SUCCESS }
    }

    private companion object {
        const val MAX_SCREENS = 12
        const val WAIT_SECONDS = 10
        const val REAL_WAIT_MILLIS = 300L
    }
}

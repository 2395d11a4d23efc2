package app.typographic.typographic

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The stand-in online host (stubs/host/host.py), started once for the test JVM on a free port; the
 * app's hosts point at it through the typographic.host system property. A host given with
 * -Dtypographic.host is used as it is.
 */
object StandInHost {

    fun start(): String {
        System.getProperty("typographic.host")?.let { return it }
        val process = ProcessBuilder("python3", "stubs/host/host.py", "--port", "0").start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val url = process.inputStream.bufferedReader().readLine() ?: error("the stand-in host did not start")
        System.setProperty("typographic.host", url)
        return url
    }

    /**
     * Runs the main looper (its clock too, for layout passes) until the condition holds: network
     * answers arrive from other threads.
     */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}

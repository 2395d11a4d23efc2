package app.typographic.typographic

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * The stand-in online host (stubs/host/host.py), started once for the test JVM on a free port; the
 * app's hosts point at it through the typographic.host system property. A host given with
 * -Dtypographic.host is used as it is.
 */
object StandInHost {

    /** With [tls] it serves https, with its certificate trusted by this JVM's https connections. */
    fun start(tls: Boolean = false): String {
        System.getProperty("typographic.host")?.let { return it }
        val process = ProcessBuilder(listOf("python3", "stubs/host/host.py", "--port", "0") + if (tls) listOf("--tls") else listOf()).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val output = process.inputStream.bufferedReader()
        val url = output.readLine() ?: error("the stand-in host did not start")
        if (tls) {
            val certificate = File(output.readLine()).inputStream().use { CertificateFactory.getInstance("X.509").generateCertificate(it) }
            val keys = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null); setCertificateEntry("host", certificate) }
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }
            HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory)
        }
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

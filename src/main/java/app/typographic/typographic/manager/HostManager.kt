package app.typographic.typographic.manager

/**
 * The hosts of the online content are the ones written in the code. The system property
 * "typographic.host", a base URL such as http://127.0.0.1:8765/ (the stand-in host in stubs/host),
 * sends every one of them there instead, each URL keeping its path and query.
 */
object HostManager {

    @JvmStatic
    fun url(codeUrl: String): String {
        val host = System.getProperty("typographic.host") ?: return codeUrl
        return host.removeSuffix("/") + "/" + codeUrl.substringAfter("://").substringAfter('/', "")
    }
}

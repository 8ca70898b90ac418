// The stand-in's https side: forms v1 read their form over https (FormFetcher turns a section's
// http: form URL into https:), so the same routes are also served with TLS, on a certificate made
// for this run that the JVM is told to trust, as a device trusts the school server's.
package stubs.server

import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.net.Socket
import java.security.Security
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import okhttp3.mockwebserver.MockWebServer

object SecureStandIn {
    private const val PASSWORD = "stand-in"
    private val trustProperties = listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType")

    /** Starts a TLS server on 127.0.0.1 (its dispatcher is set by the caller); the JVM's trust store becomes its certificate. */
    fun start(): MockWebServer {
        val store = File.createTempFile("stand-in", ".p12").apply { delete(); deleteOnExit() }
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(
            keytool, "-genkeypair", "-alias", "stand-in", "-keyalg", "EC", "-groupname", "secp256r1",
            "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1,dns:localhost", "-validity", "2",
            "-keystore", store.path, "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD,
        ).redirectErrorStream(true).start()
        val output = process.inputStream.reader().readText()
        check(process.waitFor() == 0) { "keytool failed: $output" }
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, PASSWORD.toCharArray()) } }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keys, PASSWORD.toCharArray()) }.keyManagers
        System.setProperty("javax.net.ssl.trustStore", store.path)
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        return MockWebServer().apply {
            useHttps(LazySocketFactory(keyManagers), false)
            start(InetAddress.getByName("127.0.0.1"), 0)
        }
    }

    /**
     * Makes its TLS context on the first connection, with the provider first at that time: under
     * Robolectric that is Conscrypt, and the JDK's own TLS classes then fail to start.
     */
    private class LazySocketFactory(private val keyManagers: Array<KeyManager>) : SSLSocketFactory() {
        private val factory by lazy {
            val conscrypt = Security.getProvider("Conscrypt")
            val context = if (conscrypt != null) SSLContext.getInstance("TLS", conscrypt) else SSLContext.getInstance("TLS")
            context.apply { init(keyManagers, null, null) }.socketFactory
        }

        override fun getDefaultCipherSuites(): Array<String> = factory.defaultCipherSuites
        override fun getSupportedCipherSuites(): Array<String> = factory.supportedCipherSuites
        override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket = factory.createSocket(s, host, port, autoClose)
        override fun createSocket(host: String, port: Int): Socket = factory.createSocket(host, port)
        override fun createSocket(host: String, port: Int, local: InetAddress, localPort: Int): Socket =
            factory.createSocket(host, port, local, localPort)
        override fun createSocket(host: InetAddress, port: Int): Socket = factory.createSocket(host, port)
        override fun createSocket(host: InetAddress, port: Int, local: InetAddress, localPort: Int): Socket =
            factory.createSocket(host, port, local, localPort)
    }

    fun stop(server: MockWebServer?) {
        server?.shutdown()
        trustProperties.forEach { System.clearProperty(it) }
    }
}

/*
 * Checks hostnames by rejecting a null host or session and otherwise deferring to the platform's
 * default HttpsURLConnection hostname verifier.
 */
package app.network

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

object TrustAllHostnameVerifier : HostnameVerifier {
    override fun verify(s: String?, sslSession: SSLSession?): Boolean {
        if (s == null || sslSession == null) {
            return false
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession)
    }
}

/*
 * Hostname check installed on the shared HTTP client; it passes each host name and TLS session
 * straight to the platform's default HTTPS hostname verifier and returns its verdict.
 */
package net.velrotia.owner.data;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class ApiHostnameVerifier implements HostnameVerifier {
    final OkHttpModule tokenModule;

    ApiHostnameVerifier(OkHttpModule okHttpModule) {
        tokenModule = okHttpModule;
    }

    @Override
    public boolean verify(String string, SSLSession sslsession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(string, sslsession);
    }
}

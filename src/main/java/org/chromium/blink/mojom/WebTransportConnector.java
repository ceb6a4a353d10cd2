/*
 * Declares an interface whose single connect call passes a URL, an array of server certificate
 * fingerprints and a handshake client, with no response callback. MANAGER comes from
 * WebTransportConnector_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.network.mojom.WebTransportCertificateFingerprint;
import org.chromium.network.mojom.WebTransportHandshakeClient;
import org.chromium.url.mojom.Url;

public interface WebTransportConnector extends Interface {
    public static final Interface.Manager<WebTransportConnector, WebTransportConnector.Proxy> MANAGER = WebTransportConnector_Internal.MANAGER;


    void connect(Url url, WebTransportCertificateFingerprint[] serverCertificateFingerprints, WebTransportHandshakeClient handshakeClient);

    interface Proxy extends WebTransportConnector, Interface.Proxy {
    }
}

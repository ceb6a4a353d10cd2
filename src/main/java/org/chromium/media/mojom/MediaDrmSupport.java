package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * MediaDrmSupport Interface
 *
 * <p>Provides support of MediaDrm related queries, such as key system support.
 */
public interface MediaDrmSupport extends Interface {

    /**
     * Manager for MediaDrmSupport.
     */
    public static final Interface.Manager<MediaDrmSupport, MediaDrmSupport.Proxy> MANAGER =
            MediaDrmSupport_Internal.MANAGER;

    /**
     * Queries whether MediaDrm supports the specified key system.
     */
    void isKeySystemSupported(String keySystem, boolean hwSecureCodec,
            MediaDrmSupport.IsKeySystemSupported_Response callback);

    /**
     * Callback for IsKeySystemSupported.
     */
    public interface IsKeySystemSupported_Response {

        void call(MediaDrmSupportResult result);
    }

    /**
     * Proxy for MediaDrmSupport.
     */
    public interface Proxy extends MediaDrmSupport, Interface.Proxy {}
}

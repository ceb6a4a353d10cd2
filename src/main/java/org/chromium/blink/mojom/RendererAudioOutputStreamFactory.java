/*
 * Declares one call that requests authorization for an audio output device and answers through
 * RequestDeviceAuthorization_Response.
 */
package org.chromium.blink.mojom;

import org.chromium.media.mojom.AudioOutputStreamProvider;
import org.chromium.media.mojom.AudioParameters;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface RendererAudioOutputStreamFactory extends Interface {

    static final Interface.Manager<RendererAudioOutputStreamFactory, Proxy> MANAGER =
            RendererAudioOutputStreamFactory_Internal.MANAGER;

    interface RequestDeviceAuthorization_Response {

        void call(int status, AudioParameters params, String device_id);
    }

    /**
     * This call replies: the status, audio parameters and device id arrive through the callback
     * rather than as a return value.
     */
    void requestDeviceAuthorization(InterfaceRequest<AudioOutputStreamProvider> provider_request, UnguessableToken session_id, String device_id, RequestDeviceAuthorization_Response callback);

    interface Proxy extends RendererAudioOutputStreamFactory, Interface.Proxy {

    }
}

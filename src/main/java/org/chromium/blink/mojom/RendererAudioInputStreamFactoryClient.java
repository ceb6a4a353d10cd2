/*
 * Declares the single callback that delivers a created audio input stream, along with a request
 * for its client, the data pipe, the initial mute state and the stream id.
 */
package org.chromium.blink.mojom;

import org.chromium.media.mojom.AudioInputStream;
import org.chromium.media.mojom.AudioInputStreamClient;
import org.chromium.media.mojom.ReadWriteAudioDataPipe;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface RendererAudioInputStreamFactoryClient extends Interface {

    static final Interface.Manager<RendererAudioInputStreamFactoryClient, Proxy> MANAGER =
            RendererAudioInputStreamFactoryClient_Internal.MANAGER;

    void streamCreated(AudioInputStream stream, InterfaceRequest<AudioInputStreamClient> client, ReadWriteAudioDataPipe data_pipe, boolean initially_muted, UnguessableToken stream_id);

    /**
     * Proxy combines this interface with Interface.Proxy so callers can send through it.
     */
    interface Proxy extends RendererAudioInputStreamFactoryClient, Interface.Proxy {

    }
}

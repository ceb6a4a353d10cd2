/*
 * Declares the renderer-side calls that open an audio input stream and associate an input stream
 * id with an output device id, with MANAGER delegating to the internal binding.
 */
package org.chromium.blink.mojom;

import org.chromium.media.mojom.AudioParameters;
import org.chromium.media.mojom.AudioProcessingConfig;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface RendererAudioInputStreamFactory extends Interface {

    static final Interface.Manager<RendererAudioInputStreamFactory, Proxy> MANAGER =
            RendererAudioInputStreamFactory_Internal.MANAGER;

    /**
     * Takes no callback; the client argument is the channel through which a created stream comes
     * back.
     */
    void createStream(RendererAudioInputStreamFactoryClient client, UnguessableToken session_id, AudioParameters params, boolean enable_agc, int shared_memory_count, AudioProcessingConfig processing_config);

    void associateInputAndOutputForAec(UnguessableToken input_stream_id, String output_device_id);

    interface Proxy extends RendererAudioInputStreamFactory, Interface.Proxy {

    }
}

/*
 * Declares an asynchronous interface with two calls. Each call takes a language string and a
 * callback that later receives either an int status or a boolean success. MANAGER comes from the
 * internal class and builds the proxies and stubs that carry these calls over a message pipe.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface OnDeviceSpeechRecognition extends Interface {
    Interface.Manager<OnDeviceSpeechRecognition, OnDeviceSpeechRecognition.Proxy> MANAGER = OnDeviceSpeechRecognition_Internal.MANAGER;

    void onDeviceWebSpeechAvailable(String language, OnDeviceWebSpeechAvailable_Response callback);

    void installOnDeviceSpeechRecognition(String language, InstallOnDeviceSpeechRecognition_Response callback);

    interface OnDeviceWebSpeechAvailable_Response {
        void call(int status);
    }

    interface InstallOnDeviceSpeechRecognition_Response {
        void call(boolean success);
    }

    interface Proxy extends OnDeviceSpeechRecognition, Interface.Proxy {
    }
}

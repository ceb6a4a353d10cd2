/*
 * Interface for digital identity requests: create and get each take an array of requests and reply
 * once through a callback that carries a status code, an error message and a Value response, while
 * abort has no reply.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.Value;

public interface DigitalIdentityRequest extends Interface {
    public interface Proxy extends DigitalIdentityRequest, Interface.Proxy {}
    Manager<DigitalIdentityRequest, DigitalIdentityRequest.Proxy> MANAGER =
            DigitalIdentityRequest_Internal.MANAGER;

    interface Create_Response {
        void call(int status, String errorMessage, Value response);
    }

    void create(DigitalCredentialCreateRequest[] requests, Create_Response callback);

    interface Get_Response {
        void call(int status, String errorMessage, Value response);
    }

    void get(DigitalCredentialGetRequest[] requests, int onboardingResponse, Get_Response callback);

    void abort();
}

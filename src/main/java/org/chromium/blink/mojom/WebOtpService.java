/*
 * Declares an interface whose receive method answers through Receive_Response with an
 * SmsReceiverStatus and a string otp, while abort takes nothing and gets no reply.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface WebOtpService extends
        Interface {


    public interface Receive_Response {

        void call(@SmsReceiverStatus.EnumType int status, String otp);

    }


    Manager<WebOtpService, WebOtpService.Proxy> MANAGER = WebOtpService_Internal.MANAGER;


    void receive(Receive_Response callback);


    void abort();


    public interface Proxy extends WebOtpService, Interface.Proxy {

    }

}

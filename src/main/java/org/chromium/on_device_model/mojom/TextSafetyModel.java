/*
 * Declares the text safety model interface, whose single one-way call hands over the request end
 * of a pipe that is then bound as a TextSafetySession.
 */
package org.chromium.on_device_model.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public  interface TextSafetyModel 
        extends Interface {

    Interface.Manager<TextSafetyModel, TextSafetyModel.Proxy> MANAGER = TextSafetyModel_Internal.MANAGER;

    public interface Proxy extends TextSafetyModel, Interface.Proxy { 
    }


    /**
     * Starts a TS session.
     */
    void startSession(
        InterfaceRequest<TextSafetySession> session);

}

/*
 * Declares the single entry point for obtaining a SmartCardContext. createContext replies with a
 * union holding either a context endpoint or an error code.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * The factory to create smart card contexts.
 */
public interface SmartCardContextFactory extends Interface {





    Manager<SmartCardContextFactory, SmartCardContextFactory.Proxy> MANAGER = SmartCardContextFactory_Internal.MANAGER;






    interface CreateContext_Response {

        void call(SmartCardCreateContextResult result);



    }


    void createContext(CreateContext_Response callback);




    interface Proxy extends SmartCardContextFactory, Interface.Proxy {}
}

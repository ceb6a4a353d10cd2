/*
 * Mojo interface for querying and calling methods of an object by name. getMethods and hasMethod
 * answer through callbacks, invokeMethod passes a name and an argument array and gets a
 * RemoteInvocationResult back, and notifyReleasedObject is one-way.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface RemoteObject extends Interface {

    public static final Manager<RemoteObject, RemoteObject.Proxy> MANAGER = RemoteObject_Internal.MANAGER;



    interface GetMethods_Response {

        void call(String[] methods);

    }


    void getMethods(GetMethods_Response callback);



    interface HasMethod_Response {

        void call(boolean result);

    }


    void hasMethod(String method, HasMethod_Response callback);



    interface InvokeMethod_Response {

        void call(RemoteInvocationResult result);

    }


    void invokeMethod(String method, RemoteInvocationArgument[] arguments, InvokeMethod_Response callback);


    /**
     * One-way message that takes no arguments and has no reply.
     */
    void notifyReleasedObject();


    interface Proxy extends RemoteObject, org.chromium.mojo.bindings.Interface.Proxy {
    }
}

/*
 * Declares the Mojo interface for getting and storing credentials and for preventing silent
 * access. Each call replies through a callback; get returns an int result and a CredentialInfo.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface CredentialManager extends Interface {

    public static final Interface.Manager<CredentialManager, CredentialManager.Proxy> MANAGER = CredentialManager_Internal.MANAGER;


    interface Get_Response {
        void call(int result, CredentialInfo info);
    }


    interface Proxy extends CredentialManager, Interface.Proxy {
    }


    void get( int mediation, boolean requireUi, Url[] federations, CredentialManager.Get_Response callback);


    interface Store_Response {
        void call();
    }


    /**
     * store and preventSilentAccess return no data, but their callbacks still let the caller know
     * when the call has finished.
     */
    void store( CredentialInfo credential, CredentialManager.Store_Response callback);


    interface PreventSilentAccess_Response {
        void call();
    }


    void preventSilentAccess( CredentialManager.PreventSilentAccess_Response callback);

}

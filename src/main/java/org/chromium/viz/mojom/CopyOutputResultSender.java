/*
 * Declares an interface with a single call that delivers a CopyOutputResult; MANAGER supplies its
 * binding support from CopyOutputResultSender_Internal.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.Interface;

public interface CopyOutputResultSender extends Interface {

    public static final Interface.Manager<CopyOutputResultSender, 
            CopyOutputResultSender.Proxy> MANAGER = CopyOutputResultSender_Internal.MANAGER;

    void sendResult(CopyOutputResult result);

    public interface Proxy extends CopyOutputResultSender, Interface.Proxy {}
}

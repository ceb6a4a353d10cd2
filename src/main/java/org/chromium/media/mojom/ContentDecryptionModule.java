/*
 * Declares the ContentDecryptionModule mojo interface and takes its MANAGER, which builds proxies
 * and stubs, from ContentDecryptionModule_Internal.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ContentDecryptionModule extends Interface {
    Interface.Manager<ContentDecryptionModule, ContentDecryptionModule.Proxy> MANAGER = ContentDecryptionModule_Internal.MANAGER;

    interface Proxy extends ContentDecryptionModule, Interface.Proxy {
    }
}

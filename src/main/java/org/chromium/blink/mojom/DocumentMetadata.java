/*
 * Declares a Mojo interface where getEntities takes a GetEntities_Response callback, and the
 * answer arrives later through that callback's call method as a WebPage.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface DocumentMetadata extends Interface {
    public static final Manager<DocumentMetadata, DocumentMetadata.Proxy> MANAGER = DocumentMetadata_Internal.MANAGER;

    void getEntities(GetEntities_Response getEntities_Response);


    public interface GetEntities_Response {
        void call(WebPage webPage);
    }


    public interface Proxy extends DocumentMetadata, Interface.Proxy {
    }
}

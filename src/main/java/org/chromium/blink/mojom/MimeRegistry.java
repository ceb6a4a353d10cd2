/*
 * Declares an asynchronous lookup from a file extension to a MIME type string, whose answer
 * arrives through a callback instead of a return value.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface MimeRegistry extends Interface {
    public static final Manager<MimeRegistry, Proxy> MANAGER = MimeRegistry_Internal.MANAGER;

    public interface GetMimeTypeFromExtension_Response {
        void call(String mimeType);
    }

    public interface Proxy extends MimeRegistry, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void getMimeTypeFromExtension(String extension, GetMimeTypeFromExtension_Response callback);
}

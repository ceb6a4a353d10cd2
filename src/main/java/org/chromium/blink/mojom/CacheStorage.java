/*
 * Declares an asynchronous cache-storage interface in which every method returns void, takes a
 * trace id and delivers its result through a one-method callback interface. MANAGER is taken from
 * CacheStorage_Internal, and Proxy joins the interface with Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.String16;

public interface CacheStorage extends Interface {
    public static final Interface.Manager<CacheStorage, CacheStorage.Proxy> MANAGER = CacheStorage_Internal.MANAGER;

    void delete(String16 cacheName, long traceId, Delete_Response callback);

    void has(String16 cacheName, long traceId, Has_Response callback);

    void keys(long traceId, Keys_Response callback);

    void match(FetchApiRequest request, MultiCacheQueryOptions options, boolean requireResponseInCache, boolean requireEntryInCache, long traceId, Match_Response callback);

    void open(String16 cacheName, long traceId, Open_Response callback);

    public interface Proxy extends CacheStorage, Interface.Proxy {
    }

    public interface Open_Response {
        void call(OpenResult result);
    }

    public interface Match_Response {
        void call(MatchResult result);
    }

    public interface Keys_Response {
        void call(String16[] result);
    }

    /**
     * Delete and Has report their outcome as an int rather than a boolean, so callers receive a
     * numeric code.
     */
    public interface Delete_Response {
        void call(int result);
    }

    public interface Has_Response {
        void call(int result);
    }
}

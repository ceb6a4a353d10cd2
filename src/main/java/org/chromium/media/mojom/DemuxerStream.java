/*
 * Declares the DemuxerStream mojo interface, whose MANAGER comes from DemuxerStream_Internal.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface DemuxerStream extends Interface {
    Interface.Manager<DemuxerStream, DemuxerStream.Proxy> MANAGER = DemuxerStream_Internal.MANAGER;

    interface Proxy extends DemuxerStream, Interface.Proxy {
    }
}

/*
 * Declares a Mojo interface with start and stop calls that each report an int result code through
 * their callback, and exposes MANAGER for binding.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.DictionaryValue;
import org.chromium.mojo_base.mojom.File;

public interface NetLogExporter extends Interface {

    public interface Start_Response {

        void call(int resultCode);
    }

    public interface Stop_Response {

        void call(int resultCode);
    }

    public interface Proxy extends NetLogExporter, Interface.Proxy {
    }

    /**
     * Typed long to match the maxFileSize parameter of start.
     */
    public static final long UNLIMITED_FILE_SIZE = -1L;

    Manager<NetLogExporter, NetLogExporter.Proxy> MANAGER = NetLogExporter_Internal.MANAGER;

    void start(File destination, DictionaryValue extraConstants, int captureMode, long maxFileSize, Start_Response callback);
    void stop(DictionaryValue polledData, Stop_Response callback);
}

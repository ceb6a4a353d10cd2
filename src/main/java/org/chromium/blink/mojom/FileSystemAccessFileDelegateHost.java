package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo_base.mojom.BigBuffer;

/**
 * Host through which file contents can be read, written and resized.
 */
public interface FileSystemAccessFileDelegateHost extends Interface {

    /**
     * Proxies and stubs for this host are built through the internal manager.
     */
    Interface.Manager<FileSystemAccessFileDelegateHost, FileSystemAccessFileDelegateHost.Proxy>
            MANAGER = FileSystemAccessFileDelegateHost_Internal.MANAGER;

    /**
     * Reads up to |bytesToRead| bytes starting at |offset|.
     */
    void read(long offset, int bytesToRead, Read_Response callback);

    /**
     * Writes the contents of |dataPipe| starting at |offset|.
     */
    void write(long offset, DataPipe.ConsumerHandle dataPipe, Write_Response callback);

    /**
     * Returns the current length of the file.
     */
    void getLength(GetLength_Response callback);

    /**
     * Resizes the file to |length|, and only a status comes back.
     */
    void setLength(long length, SetLength_Response callback);

    interface SetLength_Response {

        void call(int status);
    }

    interface GetLength_Response {

        void call(int status, long length);
    }

    interface Write_Response {

        /**
         * The written count is an int, while the offset is a long.
         */
        void call(int status, int writtenBytes);
    }

    interface Read_Response {

        /**
         * readBytes gives the count actually read, which may be fewer than |bytesToRead|.
         */
        void call(BigBuffer buffer, int status, int readBytes);
    }

    interface Proxy
            extends FileSystemAccessFileDelegateHost,
                    Interface.Proxy {}
}

/*
 * Declares the calls a client makes on a file writer: abort, close, truncate to a size, and write
 * at a position. Each reply reports a FileSystemAccessError, and write also reports a byte count.
 * MANAGER links the interface to the binding code that builds its proxies and stubs.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.system.DataPipe;

public interface FileSystemAccessFileWriter
        extends
                Interface {


    interface Abort_Response {

        void call(
                FileSystemAccessError error);

    }


    interface Close_Response {

        void call(
                FileSystemAccessError result);

    }


    interface Truncate_Response {

        void call(
                FileSystemAccessError data);

    }


    interface Write_Response {

        void call(
                FileSystemAccessError result,
                long bytesWritten);

    }


    interface Proxy extends FileSystemAccessFileWriter, Interface.Proxy {}


    Manager<FileSystemAccessFileWriter, FileSystemAccessFileWriter.Proxy> MANAGER = FileSystemAccessFileWriter_Internal.MANAGER;



    void abort(

            Abort_Response callback);


    void close(

            Close_Response callback);


    void truncate(
            long size,

            Truncate_Response callback);


    /**
     * The bytes arrive as the consumer end of a data pipe rather than inside the message.
     */
    void write(
            long position,
            DataPipe.ConsumerHandle data,

            Write_Response callback);

}

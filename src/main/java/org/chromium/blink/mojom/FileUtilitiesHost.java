/*
 * Declares a host with one call, getFileInfo, which takes a FilePath and replies with a FileInfo;
 * MANAGER supplies the proxies and stubs for it.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.FileInfo;
import org.chromium.mojo_base.mojom.FilePath;

public interface FileUtilitiesHost
        extends
                Interface {


    interface GetFileInfo_Response {

        void call(
                FileInfo result);

    }


    interface Proxy extends FileUtilitiesHost, Interface.Proxy {}


    Manager<FileUtilitiesHost, FileUtilitiesHost.Proxy> MANAGER = FileUtilitiesHost_Internal.MANAGER;



    void getFileInfo(
            FilePath path,

            GetFileInfo_Response callback);

}

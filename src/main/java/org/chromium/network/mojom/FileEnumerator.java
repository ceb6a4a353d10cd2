/*
 * Declares an interface that pages through file entries: getNext asks for at most max entries, and
 * the reply carries them together with done and error flags.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface FileEnumerator extends Interface {


    public static final Interface.Manager<FileEnumerator, FileEnumerator.Proxy> MANAGER = FileEnumerator_Internal.MANAGER;

    interface GetNext_Response {

        void call(FileEnumerationEntry[] params, boolean done, boolean error);
    }


    void getNext(int max, GetNext_Response callback);

    interface Proxy extends FileEnumerator, Interface.Proxy {

    }
}

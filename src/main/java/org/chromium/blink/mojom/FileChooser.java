/*
 * Declares a Mojo interface with two request-reply calls, each answering through a callback that
 * receives a FileChooserResult.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.FilePath;

public interface FileChooser extends Interface {

    public interface Proxy extends FileChooser, Interface.Proxy {}

    Manager<FileChooser, FileChooser.Proxy> MANAGER = FileChooser_Internal.MANAGER;



    interface OpenFileChooser_Response {

        void call(FileChooserResult result);
    }

    /**
     * Takes the chooser parameters and answers once through the callback.
     */
    void openFileChooser(
            FileChooserParams params,

            OpenFileChooser_Response callback);



    interface EnumerateChosenDirectory_Response {

        void call(FileChooserResult result);
    }

    /**
     * Takes a directory path instead of chooser parameters, with the same result type.
     */
    void enumerateChosenDirectory(
            FilePath directoryPath,

            EnumerateChosenDirectory_Response callback);

}

package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion;

public interface FontAccessManager extends Interface {



    public interface EnumerateLocalFonts_Response {

        /**
         * Both values arrive in one call; fontTable carries the font list as read-only shared
         * memory.
         */
        void call(int status, ReadOnlySharedMemoryRegion fontTable);

    }


    // Enumerate requests fonts from the system, communicating the font list
    // using the fontTable shmem region.
    void enumerateLocalFonts(EnumerateLocalFonts_Response callback);



    /**
     * Manager for connecting to remote service implementations.
     */
    public static final Interface.Manager<FontAccessManager, FontAccessManager.Proxy> MANAGER =
            FontAccessManager_Internal.MANAGER;


    /**
     * Joins the interface with Interface.Proxy so a remote end is called through it.
     */
    public interface Proxy extends FontAccessManager, Interface.Proxy {
    }
}

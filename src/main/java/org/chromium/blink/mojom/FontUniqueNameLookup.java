package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion;

public interface FontUniqueNameLookup extends Interface {



    public interface GetUniqueNameLookupTableIfAvailable_Response {

        /**
         * Unlike getUniqueNameLookupTable's callback, this one carries an availability flag
         * alongside the region.
         */
        void call(boolean available, ReadOnlySharedMemoryRegion readOnlyUniqueNameTable);

    }


    // Returns a read-only memory region mapping the unique name lookup table,
    // together with whether one is available already.
    void getUniqueNameLookupTableIfAvailable(GetUniqueNameLookupTableIfAvailable_Response callback);



    public interface GetUniqueNameLookupTable_Response {

        /**
         * Receives only the region, with no availability flag.
         */
        void call(ReadOnlySharedMemoryRegion readOnlyUniqueNameTable);

    }


    // Returns a read-only mapping of the unique name lookup table.
    void getUniqueNameLookupTable(GetUniqueNameLookupTable_Response callback);



    /**
     * Manager for connecting to remote service implementations.
     */
    public static final Interface.Manager<FontUniqueNameLookup, FontUniqueNameLookup.Proxy> MANAGER =
            FontUniqueNameLookup_Internal.MANAGER;


    /**
     * Joins the interface with Interface.Proxy so a remote end is called through it.
     */
    public interface Proxy extends FontUniqueNameLookup, Interface.Proxy {
    }
}

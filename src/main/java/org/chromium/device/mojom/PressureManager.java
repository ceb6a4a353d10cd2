package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface PressureManager extends Interface {

    Manager<PressureManager, PressureManager.Proxy> MANAGER = PressureManager_Internal.MANAGER;

    interface Proxy extends PressureManager, Interface.Proxy {}


    interface AddClient_Response {


        void call(
                int result);

    }


    /**
     * Adds a client for the given source and reports the result through the
     * callback.
     */
    void addClient(int source,
            UnguessableToken clientToken,
            org.chromium.mojo.bindings.AssociatedInterfaceNotSupported impl,
            AddClient_Response callback);


    interface RemoveVirtualPressureSource_Response {


        void call();

    }


    /**
     * Creates a virtual pressure source with the given |metadata| as its
     * metadata. Overriding an old one if exists. Subscribing to an existing
     * PressureSource will automatically switch said PressureSource to the
     * new metadata.
     */
    void addVirtualPressureSource(UnguessableToken clientToken,
            int source,
            VirtualPressureSourceMetadata metadata,
            AddVirtualPressureSource_Response callback);


    interface AddVirtualPressureSource_Response {


        void call();

    }


    /**
     * Removes the PressureSource's virtual implementation, reverting back to
     * the default underlying implementation of the PressureSource and
     * clearing its override.
     */
    void removeVirtualPressureSource(UnguessableToken clientToken,
            int source,
            RemoveVirtualPressureSource_Response callback);


    interface UpdateVirtualPressureSourceData_Response {


        void call();

    }


    /**
     * Updates a virtual pressure source's last reported pressure state, own
     * contribution estimate, and propagates it to all currently subscribed
     * clients.
     * Note: An entry under |token| and for |source| must already exist.
     */
    void updateVirtualPressureSourceData(UnguessableToken clientToken,
            int source,
            int state,
            double ownContributionEstimate,
            UpdateVirtualPressureSourceData_Response callback);

}

package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Factory for creating CDM instances.
 */
public interface CdmFactory extends Interface {

    /**
     * Creates a CDM with the given |cdmConfig|. |callback| receives the CDM,
     * its CdmContext and a CreateCdmStatus value.
     */
    void createCdm(CdmConfig cdmConfig, CreateCdm_Response callback);

    public interface CreateCdm_Response {
        void call(ContentDecryptionModule cdm, CdmContext cdmContext, int status);
    }

    public interface Proxy extends CdmFactory, Interface.Proxy {
    }

    Manager<CdmFactory, CdmFactory.Proxy> MANAGER = CdmFactory_Internal.MANAGER;
}

/*
 * Mojo interface for working with models: getCapabilities inspects a ModelFile, and loadModel
 * takes LoadModelParams with an OnDeviceModel request and reports an int result.
 * loadTextSafetyModel takes a TextSafetyModel request and gives no reply, while
 * getEstimatedPerformanceClass returns an int. Results are delivered through nested callback
 * interfaces, and Proxy lets a remote end be called through the same methods.
 */
package org.chromium.on_device_model.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface OnDeviceModelService extends Interface {

    public static final Interface.Manager<OnDeviceModelService, OnDeviceModelService.Proxy> MANAGER = OnDeviceModelService_Internal.MANAGER;

    void getCapabilities(ModelFile modelFile, GetCapabilities_Response getCapabilities_Response);

    void getEstimatedPerformanceClass(GetEstimatedPerformanceClass_Response getEstimatedPerformanceClass_Response);

    void loadModel(LoadModelParams loadModelParams, InterfaceRequest<OnDeviceModel> interfaceRequest, LoadModel_Response loadModel_Response);

    void loadTextSafetyModel(TextSafetyModelParams textSafetyModelParams, InterfaceRequest<TextSafetyModel> interfaceRequest);

    public interface GetCapabilities_Response {
        void call(Capabilities capabilities);
    }

    public interface GetEstimatedPerformanceClass_Response {
        void call(int performanceClass);
    }

    public interface LoadModel_Response {
        void call(int result);
    }

    public interface Proxy extends OnDeviceModelService, Interface.Proxy {
    }
}

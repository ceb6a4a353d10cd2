/*
 * Mojo interface for platform models addressed by Uuid. It formats input fields for a feature,
 * estimates the performance class, reports a model's state, loads a model against an OnDeviceModel
 * request with a PlatformModelProgressObserver attached, and validates a safety result. Every
 * method returns its answer through a nested callback interface with a single call method rather
 * than a return value.
 */
package org.chromium.on_device_model.mojom;

import java.util.Map;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.Uuid;

public interface OnDeviceModelPlatformService extends Interface {

    public static final Interface.Manager<OnDeviceModelPlatformService, OnDeviceModelPlatformService.Proxy> MANAGER = OnDeviceModelPlatformService_Internal.MANAGER;

    /**
     * The fields map pairs string keys with string values, and the formatted text comes back as
     * one string through FormatInput_Response.
     */
    void formatInput(Uuid uuid, int feature, Map<String, String> fields, FormatInput_Response formatInput_Response);

    void getEstimatedPerformanceClass(GetEstimatedPerformanceClass_Response getEstimatedPerformanceClass_Response);

    void getPlatformModelState(Uuid uuid, GetPlatformModelState_Response getPlatformModelState_Response);

    void loadPlatformModel(Uuid uuid, InterfaceRequest<OnDeviceModel> interfaceRequest, PlatformModelProgressObserver platformModelProgressObserver, LoadPlatformModel_Response loadPlatformModel_Response);

    void validateSafetyResult(int feature, String text, SafetyInfo safetyInfo, ValidateSafetyResult_Response validateSafetyResult_Response);

    public interface FormatInput_Response {
        void call(String result);
    }

    public interface GetEstimatedPerformanceClass_Response {
        void call(int performanceClass);
    }

    public interface GetPlatformModelState_Response {
        void call(int state);
    }

    public interface LoadPlatformModel_Response {
        void call(int result);
    }

    /**
     * Proxy joins the service methods with Interface.Proxy, so a remote end is called through the
     * same methods.
     */
    public interface Proxy extends OnDeviceModelPlatformService, Interface.Proxy {
    }

    public interface ValidateSafetyResult_Response {
        void call(boolean result);
    }
}

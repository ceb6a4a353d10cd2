/*
 * Mojo interface for a loaded model, offering text safety classification, language detection,
 * loading an adaptation against a further OnDeviceModel request, and starting a Session. Replies
 * arrive through the nested single-method callbacks rather than as return values, and startSession
 * has no callback. MANAGER supplies the binding and proxy machinery, and Proxy lets a remote end
 * be called through this same interface.
 */
package org.chromium.on_device_model.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface OnDeviceModel extends Interface {

    public static final Interface.Manager<OnDeviceModel, OnDeviceModel.Proxy> MANAGER = OnDeviceModel_Internal.MANAGER;

    void classifyTextSafety(String text, ClassifyTextSafety_Response classifyTextSafety_Response);

    void detectLanguage(String text, DetectLanguage_Response detectLanguage_Response);

    void loadAdaptation(LoadAdaptationParams loadAdaptationParams, InterfaceRequest<OnDeviceModel> interfaceRequest, LoadAdaptation_Response loadAdaptation_Response);

    void startSession(InterfaceRequest<Session> interfaceRequest, SessionParams sessionParams);

    public interface ClassifyTextSafety_Response {
        void call(SafetyInfo safetyInfo);
    }

    public interface DetectLanguage_Response {
        void call(LanguageDetectionResult languageDetectionResult);
    }

    public interface LoadAdaptation_Response {
        void call(int result);
    }

    public interface Proxy extends OnDeviceModel, Interface.Proxy {
    }
}

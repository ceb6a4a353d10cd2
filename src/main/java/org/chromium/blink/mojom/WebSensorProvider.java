/*
 * Declares a provider with one request-response call. getSensor takes a sensor type as an int and
 * answers through GetSensor_Response with a result int and SensorInitParams. MANAGER comes from
 * WebSensorProvider_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.device.mojom.SensorInitParams;
import org.chromium.mojo.bindings.Interface;

public interface WebSensorProvider extends Interface {
    public static final Interface.Manager<WebSensorProvider, WebSensorProvider.Proxy> MANAGER = WebSensorProvider_Internal.MANAGER;

    interface GetSensor_Response {
        void call(int result, SensorInitParams initParams);
    }

    void getSensor(int type, GetSensor_Response callback);

    interface Proxy extends WebSensorProvider, Interface.Proxy {
    }
}

/*
 * Declares the GPU interface. createVideoEncodeAcceleratorProvider binds a provider request and
 * gets no reply. establishGpuChannel returns nothing directly; instead, its
 * EstablishGpuChannel_Response callback receives a client id, a channel message pipe handle, the
 * GPU info, the feature info and the shared-image capabilities.
 */
package org.chromium.viz.mojom;

import org.chromium.gpu.mojom.GpuFeatureInfo;
import org.chromium.gpu.mojom.GpuInfo;
import org.chromium.gpu.mojom.SharedImageCapabilities;
import org.chromium.media.mojom.VideoEncodeAcceleratorProvider;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.system.MessagePipeHandle;

public interface Gpu extends Interface {

    Interface.Manager<Gpu, Gpu.Proxy> MANAGER = Gpu_Internal.MANAGER;

    interface EstablishGpuChannel_Response {

        void call(int clientId, MessagePipeHandle channelHandle,
                GpuInfo gpuInfo,
                GpuFeatureInfo gpuFeatureInfo,
                SharedImageCapabilities sharedImageCapabilities);
    }


    void createVideoEncodeAcceleratorProvider(
            InterfaceRequest<VideoEncodeAcceleratorProvider> vea_provider);

    void establishGpuChannel(EstablishGpuChannel_Response callback);


    interface Proxy extends Gpu, Interface.Proxy {}
}

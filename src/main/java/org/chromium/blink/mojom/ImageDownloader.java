/*
 * Declares a Mojo interface with two image downloads, one by URL and one by accessibility node id.
 * Each replies through its own callback with an HTTP status code, the decoded bitmaps and their
 * original sizes.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.Interface;
import org.chromium.skia.mojom.BitmapN32;
import org.chromium.url.mojom.Url;

public interface ImageDownloader extends Interface {

    Manager<ImageDownloader, ImageDownloader.Proxy> MANAGER = ImageDownloader_Internal.MANAGER;


    interface DownloadImage_Response {

        void call(
                int httpStatusCode, BitmapN32[] images, Size[] originalImageSizes);
    }

    /**
     * The method returns void, so the status and images arrive only through the callback.
     */
    void downloadImage(Url url, boolean isFavicon, Size preferredSize, int maxBitmapSize,
            boolean bypassCache, DownloadImage_Response callback);

    interface DownloadImageFromAxNode_Response {

        void call(
                int httpStatusCode, BitmapN32[] images, Size[] originalImageSizes);
    }

    void downloadImageFromAxNode(int axNodeId, Size preferredSize, int maxBitmapSize,
            boolean bypassCache, DownloadImageFromAxNode_Response callback);

    interface Proxy extends ImageDownloader, Interface.Proxy {}
}

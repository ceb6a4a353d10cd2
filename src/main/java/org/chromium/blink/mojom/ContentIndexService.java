package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.Interface;
import org.chromium.skia.mojom.BitmapN32;
import org.chromium.url.mojom.Url;

public interface ContentIndexService extends Interface {


    public static final Interface.Manager<ContentIndexService, ContentIndexService.Proxy> MANAGER =
            ContentIndexService_Internal.MANAGER;


    public static final int MAX_ICON_RESOLUTION = 65536;




    interface Proxy extends ContentIndexService, Interface.Proxy {
    }




    interface Add_Response  {

        void call(int error);

    }


    /**
     * The icons are passed as an array of N32 bitmaps alongside the launch URL, and the outcome
     * arrives only as an int error through callback.
     */
    void add(long registrationId, ContentDescription description, BitmapN32[] icons, Url launchUrl, Add_Response callback);





    interface Delete_Response  {

        void call(int error);

    }


    void delete(long registrationId, String id, Delete_Response callback);





    interface GetDescriptions_Response  {

        void call(int error, ContentDescription[] descriptions);

    }


    void getDescriptions(long registrationId, GetDescriptions_Response callback);





    interface GetIconSizes_Response  {

        void call(Size[] sizes);

    }


    void getIconSizes(int category, GetIconSizes_Response callback);
}

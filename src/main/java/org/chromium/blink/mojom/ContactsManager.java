/*
 * Mojo interface for asking the user to pick contacts; select returns nothing directly, and the
 * chosen ContactInfo array arrives later through the Select_Response callback.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ContactsManager extends Interface {


    public static final Interface.Manager<ContactsManager, ContactsManager.Proxy> MANAGER =
            ContactsManager_Internal.MANAGER;




    interface Proxy extends ContactsManager, Interface.Proxy {
    }




    interface Select_Response  {

        void call(ContactInfo[] contacts);

    }


    /**
     * The flags are positional booleans of the same type, so swapping two of them still compiles.
     */
    void select(boolean multiple, boolean includeNames, boolean includeEmails, boolean includeTel, boolean includeAddresses, boolean includeIcons, Select_Response callback);
}

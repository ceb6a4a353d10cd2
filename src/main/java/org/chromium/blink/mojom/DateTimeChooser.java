/*
 * Declares the Mojo interface that opens a date/time dialog for a given value and reports back
 * whether it succeeded along with the chosen value as a double.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface DateTimeChooser extends Interface {

    public static final Interface.Manager<DateTimeChooser, DateTimeChooser.Proxy> MANAGER = DateTimeChooser_Internal.MANAGER;


    interface OpenDateTimeDialog_Response {
        void call( boolean success, double dialogValue);
    }


    interface Proxy extends DateTimeChooser, Interface.Proxy {
    }


    void openDateTimeDialog( DateTimeDialogValue value, DateTimeChooser.OpenDateTimeDialog_Response callback);


    /**
     * Takes no callback, so closing gets no reply.
     */
    void closeDateTimeDialog();

}

/*
 * Stand-in for the message-binding runtime, which no registry serves: the message types of the
 * interface control messages that every stub hands to InterfaceControlMessagesHelper.
 */
package org.chromium.mojo.bindings.interfacecontrol;

public final class InterfaceControlMessagesConstants {
    public static final int RUN_MESSAGE_ID = -1;
    public static final int RUN_OR_CLOSE_PIPE_MESSAGE_ID = -2;

    private InterfaceControlMessagesConstants() {}
}

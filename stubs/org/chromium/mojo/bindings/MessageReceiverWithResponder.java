/*
 * Stand-in for the message-binding runtime, which no registry serves: a receiver that also takes
 * requests whose reply goes to a responder.
 */
package org.chromium.mojo.bindings;

public interface MessageReceiverWithResponder extends MessageReceiver {
    boolean acceptWithResponder(Message message, MessageReceiver responder);
}

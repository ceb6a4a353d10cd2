/*
 * Stand-in for the message-binding runtime, which no registry serves: thrown where a message
 * breaks a rule that decoding checks.
 */
package org.chromium.mojo.bindings;

public class DeserializationException extends RuntimeException {
    public DeserializationException(String message) {
        super(message);
    }
}

/*
 * Stand-in for the message-binding runtime's error type, which no registry serves.
 */
package org.chromium.mojo.system;

public class MojoException extends RuntimeException {
    public MojoException(String message) {
        super(message);
    }
}

/*
 * Stand-in for the message-binding runtime's data pipe handle types, which no registry serves.
 * The generated classes only carry them in messages.
 */
package org.chromium.mojo.system;

public final class DataPipe {
    public interface ConsumerHandle extends Handle {}

    public interface ProducerHandle extends Handle {}

    private DataPipe() {}
}

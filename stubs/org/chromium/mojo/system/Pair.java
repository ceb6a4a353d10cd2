/*
 * Part of the stand-in for the message-binding runtime: the two ends that Core.createMessagePipe
 * gives.
 */
package org.chromium.mojo.system;

public final class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}

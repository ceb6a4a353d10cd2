/*
 * Declares a mojo interface of three one-way calls with no response callbacks: one taking a URL,
 * one with no arguments, and one taking an array of speculation candidates.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SpeculationHost extends Interface {
    static final Interface.Manager<SpeculationHost, SpeculationHost.Proxy> MANAGER = SpeculationHost_Internal.MANAGER;

    void initiatePreview(org.chromium.url.mojom.Url liveCandidate);

    void onLcpPredicted();

    void updateSpeculationCandidates(SpeculationCandidate[] candidates);

    interface Proxy extends SpeculationHost, Interface.Proxy {}
}

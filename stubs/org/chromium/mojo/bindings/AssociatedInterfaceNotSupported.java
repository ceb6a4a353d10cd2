/*
 * Stand-in for the message-binding runtime, which no registry serves: the placeholder of an
 * associated interface, which these bindings don't carry; it is encoded as an invalid handle.
 */
package org.chromium.mojo.bindings;

public class AssociatedInterfaceNotSupported {}

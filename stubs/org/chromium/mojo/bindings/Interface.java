/*
 * Stand-in for the message-binding runtime, which no registry serves: the base of the generated
 * interfaces, their proxies and stubs, and the Manager that binds an implementation to one end of
 * an in-process pipe and builds a proxy on the other.
 */
package org.chromium.mojo.bindings;

import java.io.Closeable;

import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.MessagePipeHandle;
import org.chromium.mojo.system.MojoException;

public interface Interface extends Closeable {
    @Override
    void close();

    void onConnectionError(MojoException e);

    interface Proxy extends Interface {
        Handler getProxyHandler();

        /** What a proxy sends through: its core and the receiver of its messages. */
        final class Handler {
            private final Core mCore;
            private final MessageReceiverWithResponder mMessageReceiver;

            Handler(Core core, MessageReceiverWithResponder messageReceiver) {
                mCore = core;
                mMessageReceiver = messageReceiver;
            }

            public Core getCore() {
                return mCore;
            }

            public MessageReceiverWithResponder getMessageReceiver() {
                return mMessageReceiver;
            }

            /** The pipe end that the proxy sends through, to be handed on in a message. */
            MessagePipeHandle passHandle() {
                return ((Router) mMessageReceiver).passHandle();
            }
        }
    }

    abstract class AbstractProxy implements Proxy {
        private final Handler mHandler;

        protected AbstractProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            mHandler = new Handler(core, messageReceiver);
        }

        @Override
        public Handler getProxyHandler() {
            return mHandler;
        }

        @Override
        public void close() {
            mHandler.getMessageReceiver().close();
        }

        @Override
        public void onConnectionError(MojoException e) {
            close();
        }
    }

    abstract class Stub<I extends Interface> implements MessageReceiverWithResponder {
        private final Core mCore;
        private final I mImpl;

        public Stub(Core core, I impl) {
            mCore = core;
            mImpl = impl;
        }

        protected Core getCore() {
            return mCore;
        }

        protected I getImpl() {
            return mImpl;
        }

        @Override
        public void close() {
            mImpl.close();
        }
    }

    abstract class Manager<I extends Interface, P extends Proxy> {
        public abstract String getName();

        public abstract int getVersion();

        public abstract P buildProxy(Core core, MessageReceiverWithResponder messageReceiver);

        public abstract Stub<I> buildStub(Core core, I impl);

        public abstract I[] buildArray(int size);

        /** The messages that reach this pipe end go to impl. */
        public void bind(I impl, MessagePipeHandle handle) {
            new Router(handle).setIncomingMessageReceiver(buildStub(handle.getCore(), impl));
        }

        /** A proxy whose calls go out through this pipe end. */
        public P attachProxy(MessagePipeHandle handle, int version) {
            return buildProxy(handle.getCore(), new Router(handle));
        }
    }
}

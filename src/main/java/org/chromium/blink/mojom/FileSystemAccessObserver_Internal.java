/*
 * Carries the one-way file-change notification of FileSystemAccessObserver over a Mojo message
 * pipe in both directions. Proxy.onFileChanges wraps the change array in a params struct and sends
 * it with a header carrying ordinal 0. Stub.accept validates that header, dispatches on the
 * ordinal, decodes the same struct and hands the array to the implementation. MANAGER links the
 * two ends by building either one, and it supplies the name and version that the control-message
 * helpers receive. The notification never asks for a reply, so acceptWithResponder only serves the
 * RUN control message.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class FileSystemAccessObserver_Internal {
    /**
     * Builds the Proxy for the calling end and the Stub around a local implementation; it is also
     * passed to the control-message helpers, which get the interface name and version 0 from it.
     */
    public static final Interface.Manager<FileSystemAccessObserver, FileSystemAccessObserver.Proxy> MANAGER =
            new Interface.Manager<FileSystemAccessObserver, FileSystemAccessObserver.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.FileSystemAccessObserver";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, FileSystemAccessObserver impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FileSystemAccessObserver[] buildArray(int size) {
                    return new FileSystemAccessObserver[size];
                }
            };

    /**
     * Header type that Proxy writes and Stub.accept matches; both ends must use the same number,
     * or the notification lands in the default branch and is rejected.
     */
    private static final int ON_FILE_CHANGES_ORDINAL = 0;

    static final class Stub extends Interface.Stub<FileSystemAccessObserver> {
        Stub(Core core, FileSystemAccessObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start empty and copy only the incoming sync bit, so a message
                // is not rejected just for being sync, but a message that asks for a response does
                // not match.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_FILE_CHANGES_ORDINAL: {
                        // A malformed payload throws DeserializationException here, and the catch
                        // below returns false, so the implementation is never called with partial
                        // data.
                        FileSystemAccessObserverOnFileChangesParams data = FileSystemAccessObserverOnFileChangesParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onFileChanges(data.changes);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // On this path the expected flags always include the expects-response bit;
                // onFileChanges never sends one, so only the RUN control message can get through.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements FileSystemAccessObserver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onFileChanges(FileSystemAccessChange[] changes) {
            FileSystemAccessObserverOnFileChangesParams _message = new FileSystemAccessObserverOnFileChangesParams();
            _message.changes = changes;
            // Uses plain accept with no responder, because the notification has no reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_FILE_CHANGES_ORDINAL)));
        }
    }

    /**
     * The wire layout is an 8-byte data header followed by one 8-byte pointer to the change array,
     * which gives a STRUCT_SIZE of 16.
     */
    static final class FileSystemAccessObserverOnFileChangesParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FileSystemAccessChange[] changes;

        private FileSystemAccessObserverOnFileChangesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessObserverOnFileChangesParams() {
            this(0);
        }

        public static FileSystemAccessObserverOnFileChangesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessObserverOnFileChangesParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it checks the header against VERSION_ARRAY
         * and follows the non-nullable pointer at offset 8 into the array.
         */
        public static FileSystemAccessObserverOnFileChangesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Counts nesting while nested structs are decoded; the finally block restores the
            // count even when decoding throws.
            decoder.increaseStackDepth();
            FileSystemAccessObserverOnFileChangesParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessObserverOnFileChangesParams(elementsOrVersion);
                {
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // A length of -1 sets no fixed array length, so the element count in the array
                    // header sizes the Java array.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.changes = new FileSystemAccessChange[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each pointer sits after the 8-byte array header in its own 8-byte slot:
                        // element 0 is at offset 8 and element 2 at 8 + 16 = 24.
                        result.changes[i1] = FileSystemAccessChange.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (this.changes == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder2 = encoder0.encodePointerArray(this.changes.length, 8, -1);
                for (int i2 = 0; i2 < this.changes.length; ++i2) {
                    // Uses the same offset formula as decode, so a 3-element array fills offsets
                    // 8, 16 and 24 on both sides.
                    encoder2.encode(this.changes[i2], 8 + 8 * i2, false);
                }
            }
        }
    }
}

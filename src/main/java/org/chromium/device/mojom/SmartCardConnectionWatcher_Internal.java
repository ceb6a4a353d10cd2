/*
 * Connects SmartCardConnectionWatcher to the mojo message layer. MANAGER names the interface,
 * reports version 0, and builds the Proxy, the Stub and arrays. On the calling side,
 * Proxy.notifyConnectionUsed serializes an empty params struct under ordinal 0 and hands it to the
 * message receiver with no responder. On the receiving side, Stub.accept checks the header,
 * decodes that struct and then calls the implementation. The struct carries only its header, so
 * encoding and decoding it just produce and check a well-formed message.
 */
package org.chromium.device.mojom;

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

class SmartCardConnectionWatcher_Internal {
    /**
     * SmartCardConnectionWatcher.MANAGER points here, so proxies and stubs for this interface are
     * created through these factory methods.
     */
    public static final Interface.Manager<SmartCardConnectionWatcher, SmartCardConnectionWatcher.Proxy> MANAGER = new Interface.Manager<SmartCardConnectionWatcher, SmartCardConnectionWatcher.Proxy>() {


        @Override
        public String getName() {
          return "device.mojom.SmartCardConnectionWatcher";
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
        public Stub buildStub(Core core, SmartCardConnectionWatcher impl) {
            return new Stub(core, impl);
        }

        @Override
        public SmartCardConnectionWatcher[] buildArray(int size) {
            return new SmartCardConnectionWatcher[size];
        }
    };





    /**
     * Proxy uses this type when sending and Stub uses it when dispatching, so the two must stay
     * equal for a call to arrive.
     */
    private static final int NOTIFY_CONNECTION_USED_ORDINAL = 0;

    static final class Proxy extends Interface.AbstractProxy implements SmartCardConnectionWatcher.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        @Override
        public void notifyConnectionUsed() {


                SmartCardConnectionWatcherNotifyConnectionUsedParams _message = new SmartCardConnectionWatcherNotifyConnectionUsedParams();


                // Sent with accept and not acceptWithResponder because the method has no reply.
                // The header is built from the ordinal alone.
                getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(NOTIFY_CONNECTION_USED_ORDINAL)));

        }


    }

    static final class Stub extends Interface.Stub<SmartCardConnectionWatcher> {

        Stub(Core core, SmartCardConnectionWatcher impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are built from the sync bit alone. The header is checked as a
                // one-way message that may or may not be synchronous.
                int flags = MessageHeader.NO_FLAG;


                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }

                switch(header.getType()) {

                    // Interface control message: run or close the pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:

                        // Pipe control messages go to the shared helper with this MANAGER and
                        // never reach the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);


                    case NOTIFY_CONNECTION_USED_ORDINAL: {
                        // The decoded struct is discarded. Decoding still runs so that a malformed
                        // payload throws DeserializationException and is rejected before the
                        // implementation is called.
                        SmartCardConnectionWatcherNotifyConnectionUsedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().notifyConnectionUsed();
                        return true;
                    }

                    default:
                        // An unrecognised message type returns false, reporting the message as not
                        // handled.
                        return false;
                }

            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and reported as unhandled.
                System.err.println(e.toString());
                return false;
            }

        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.NO_FLAG;
                // On this path the expected flags include the expects-response bit, because a
                // responder is present.
                flags = flags | MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;

                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }

                // Only the interface control RUN message is answered here. notifyConnectionUsed
                // has no reply, so a request for it that carries a responder falls to default and
                // is rejected.
                switch(header.getType()) {

                    // Interface control message: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:

                        return InterfaceControlMessagesHelper.handleRun(
                            getCore(), MANAGER, messageWithHeader, responder);



                    default:
                        return false;
                }

            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }

        }

    }

    static final class SmartCardConnectionWatcherNotifyConnectionUsedParams extends Struct 
{

        /**
         * The struct has no fields, so its size is just the 8-byte header and version 0 is the
         * only accepted layout.
         */
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];









        private SmartCardConnectionWatcherNotifyConnectionUsedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardConnectionWatcherNotifyConnectionUsedParams() {
            this(0);
        }

        public static SmartCardConnectionWatcherNotifyConnectionUsedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }


        /**
         * Wraps the raw bytes in a Message with an empty list and decodes it as if it were a
         * received message.
         */
        public static SmartCardConnectionWatcherNotifyConnectionUsedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }





        public static SmartCardConnectionWatcherNotifyConnectionUsedParams decode(Decoder decoder0) {
            // A null decoder yields null rather than an exception.
            if (decoder0 == null) {
                return null;
            }
            SmartCardConnectionWatcherNotifyConnectionUsedParams result;
            // The depth counter goes up before reading and comes down in finally, so it is
            // restored even when header validation throws.
            decoder0.increaseStackDepth();
            try {


                // The header is checked against VERSION_ARRAY, and the version it reports is
                // passed into the new instance.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

                int elementsOrVersion = mainDataHeader.elementsOrVersion;


                result = new SmartCardConnectionWatcherNotifyConnectionUsedParams(elementsOrVersion);



            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // With no fields, encoding writes only the header.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


        }


    }

}

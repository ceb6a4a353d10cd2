/*
 * Carries voice lists over Mojo for blink.mojom.SpeechSynthesisVoiceListObserver, whose single
 * one-way method is onSetVoiceList. The Proxy packs the voice array into a params struct and sends
 * it with ordinal 0 in the header. The Stub validates the header, decodes the same struct and
 * hands the array to the implementation. Apart from the two interface control messages, every
 * other message type is refused.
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

class SpeechSynthesisVoiceListObserver_Internal {
    /**
     * Reports the interface name and version 0 and builds the Proxy and Stub. The Stub also hands
     * it to the control-message helpers.
     */
    public static final Interface.Manager<SpeechSynthesisVoiceListObserver, SpeechSynthesisVoiceListObserver.Proxy> MANAGER =
            new Interface.Manager<SpeechSynthesisVoiceListObserver, SpeechSynthesisVoiceListObserver.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.SpeechSynthesisVoiceListObserver";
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
                public Stub buildStub(Core core, SpeechSynthesisVoiceListObserver impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SpeechSynthesisVoiceListObserver[] buildArray(int size) {
                    return new SpeechSynthesisVoiceListObserver[size];
                }
            };

    /**
     * Header type for onSetVoiceList. The Proxy writes it and the Stub's switch matches it, so
     * both must use the same number.
     */
    private static final int ON_SET_VOICE_LIST_ORDINAL = 0;

    static final class Stub extends Interface.Stub<SpeechSynthesisVoiceListObserver> {
        Stub(Core core, SpeechSynthesisVoiceListObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // onSetVoiceList expects no reply, so the required flags begin empty and only a
                // present sync bit is added. A header asking for a response fails validateHeader
                // and is refused.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_SET_VOICE_LIST_ORDINAL: {
                        // The payload is fully decoded, including every voice element, before the
                        // implementation is called. A decode failure therefore skips the call and
                        // lands in the catch.
                        SpeechSynthesisVoiceListObserverOnSetVoiceListParams data = SpeechSynthesisVoiceListObserverOnSetVoiceListParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onSetVoiceList(data.voices);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // MANAGER identifies the interface to the helper that handles this control
                        // message.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // Any other ordinal is reported as not handled.
                        return false;
                }
            } catch (DeserializationException e) {
                // Errors are logged to standard error and converted into false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // This path requires the response flag. onSetVoiceList has no reply, so only the
                // RUN control message is handled and ordinal 0 is refused here.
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

    /**
     * Sends onSetVoiceList through accept with no responder, so the caller receives no reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements SpeechSynthesisVoiceListObserver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onSetVoiceList(SpeechSynthesisVoice[] voices) {
            SpeechSynthesisVoiceListObserverOnSetVoiceListParams _message = new SpeechSynthesisVoiceListObserverOnSetVoiceListParams();
            _message.voices = voices;
            // Serializes with the proxy's core under a header typed ON_SET_VOICE_LIST_ORDINAL.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_SET_VOICE_LIST_ORDINAL)));
        }
    }

    static final class SpeechSynthesisVoiceListObserverOnSetVoiceListParams extends Struct {
        /**
         * 16 bytes: the 8-byte header plus one pointer, at offset 8, to an array of pointers to
         * SpeechSynthesisVoice structs.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SpeechSynthesisVoice[] voices;

        private SpeechSynthesisVoiceListObserverOnSetVoiceListParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechSynthesisVoiceListObserverOnSetVoiceListParams() {
            this(0);
        }

        public static SpeechSynthesisVoiceListObserverOnSetVoiceListParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechSynthesisVoiceListObserverOnSetVoiceListParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SpeechSynthesisVoiceListObserverOnSetVoiceListParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The nesting count raised here is lowered in finally, so it stays balanced when the
            // header, the array header or an element throws.
            decoder.increaseStackDepth();
            SpeechSynthesisVoiceListObserverOnSetVoiceListParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SpeechSynthesisVoiceListObserverOnSetVoiceListParams(elementsOrVersion);
                {
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // The array header supplies the element count, which sizes the Java array; a
                    // count of zero gives an empty array and skips the loop.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.voices = new SpeechSynthesisVoice[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element i sits after the 8-byte array header at 8 + 8 * i, so i1 = 1
                        // gives 16. Every element pointer is read as non-nullable and decoded by
                        // SpeechSynthesisVoice.decode.
                        result.voices[i1] = SpeechSynthesisVoice.decode(decoder1.readPointer(8 + 8 * i1, false));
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
            if (this.voices == null) {
                // A null list goes to encodeNullPointer at offset 8 with the same non-nullable
                // flag the decoder uses.
                encoder0.encodeNullPointer(8, false);
            } else {
                // Creates an array of voices.length pointer slots referenced from offset 8 and
                // returns an encoder for it.
                Encoder encoder2 = encoder0.encodePointerArray(this.voices.length, 8, -1);
                for (int i2 = 0; i2 < this.voices.length; ++i2) {
                    // Element offsets follow the decoder's layout, so three voices occupy offsets
                    // 8, 16 and 24.
                    encoder2.encode(this.voices[i2], 8 + 8 * i2, false);
                }
            }
        }
    }
}

/*
 * Edits the bytes of otherwise valid request messages and checks that the receiving stub or
 * binding refuses them before any implementation method runs. setStringMessage captures the bytes
 * a proxy would send, each test edits its own copy, and stubAccepts or a bound pipe delivers it.
 * mCalls, filled by the recording implementation, must stay empty whenever a rule is broken.
 * Further tests cover a null for a non-nullable argument, an absent nullable number, out-of-range
 * enums, and union headers with an unknown tag or a bad size.
 */
package org.chromium.mojo.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.chromium.blink.mojom.AiWriter;
import org.chromium.crashannotator.mojom.CrashAnnotator;
import org.chromium.ip_protection.mojom.CoreHost;
import org.chromium.mojo_base.mojom.Uuid;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.MessagePipeHandle;
import org.chromium.mojo.system.MojoException;
import org.chromium.mojo.system.Pair;
import org.chromium.on_device_model.mojom.InputPiece;
import org.chromium.on_device_model.mojom.OnDeviceModelPlatformService;
import org.chromium.on_device_model.mojom.Priority;
import org.chromium.on_device_model.mojom.Session;
import org.junit.Test;

/** The rules that decoding and dispatch check, on messages that break them. */
public class BindingRulesTest {
    /**
     * Core whose in-process message pipes carry every message in these tests.
     */
    private final Core mCore = new Core();
    /**
     * Each setString the implementation receives, recorded as "key=value".
     */
    private final List<String> mCalls = new ArrayList<>();

    /**
     * Answers every call with true, so a call that gets through shows both in mCalls and as a
     * reply.
     */
    private final CrashAnnotator mImpl = new CrashAnnotator() {
        @Override
        public void setString(String key, String value, SetString_Response callback) {
            mCalls.add(key + "=" + value);
            callback.call(true);
        }

        @Override
        public void close() {}

        @Override
        public void onConnectionError(MojoException e) {}
    };

    /** The bytes that a proxy sends for setString("key", "value"). */
    private ByteBuffer setStringMessage() {
        // The receiver keeps the message instead of writing it anywhere, so no pipe is needed to
        // capture the encoding.
        List<Message> sent = new ArrayList<>();
        CrashAnnotator.MANAGER.buildProxy(mCore, new MessageReceiverWithResponder() {
            @Override
            public boolean acceptWithResponder(Message message, MessageReceiver responder) {
                sent.add(message);
                return true;
            }

            @Override
            public boolean accept(Message message) {
                return false;
            }

            @Override
            public void close() {}
        }).setString("key", "value", result -> {});
        ByteBuffer data = sent.get(0).getData();
        // The copy is a fresh heap buffer at position 0 with its limit at the message length, so
        // each caller edits its own bytes. Its order starts big-endian, so the tests that write
        // ints switch it to little-endian first.
        return ByteBuffer.allocate(data.limit()).put(data.duplicate()).flip();
    }

    /**
     * Builds a new stub for each message and gives it a Router on one end of a fresh pipe as the
     * responder. The result is the stub's verdict, and false means the message was refused.
     */
    private boolean stubAccepts(ByteBuffer data) {
        return CrashAnnotator.MANAGER.buildStub(mCore, mImpl)
                .acceptWithResponder(new Message(data, new ArrayList<>()), new Router(mCore.createMessagePipe().first));
    }

    @Test
    public void anIntactMessageIsAccepted() {
        assertTrue(stubAccepts(setStringMessage()));
        assertEquals(List.of("key=value"), mCalls);
    }

    @Test
    public void messagesThatBreakARuleAreRejectedBeforeTheImplementation() {
        ByteBuffer truncated = setStringMessage();
        // Drops the last 8 bytes, so the message is shorter than the sizes it declares.
        truncated.limit(truncated.limit() - 8);
        ByteBuffer shortHeader = setStringMessage();
        // Keeps only the first 16 bytes of the message.
        shortHeader.limit(16);
        ByteBuffer wrongStructSize = setStringMessage().order(ByteOrder.LITTLE_ENDIAN);
        // Overwrites the int at MessageHeader.SIZE, the size word of the params struct that
        // follows the header, with 16.
        wrongStructSize.putInt(MessageHeader.SIZE, 16);
        ByteBuffer nullKey = setStringMessage().order(ByteOrder.LITTLE_ENDIAN);
        // Zeroes the 8 bytes that start 8 past the params struct, the pointer the test treats as
        // the key, so a non-nullable string reads as null.
        nullKey.putLong(MessageHeader.SIZE + 8, 0);
        ByteBuffer unknownOrdinal = setStringMessage().order(ByteOrder.LITTLE_ENDIAN);
        // Writes 7 into the header int at offset 8, the word the test treats as the method
        // ordinal.
        unknownOrdinal.putInt(8, 7);
        ByteBuffer noResponseExpected = setStringMessage().order(ByteOrder.LITTLE_ENDIAN);
        // Clears the header int at offset 12, so the request, by the test's account, no longer
        // asks for a reply.
        noResponseExpected.putInt(12, 0);

        for (ByteBuffer broken : new ByteBuffer[] {
                 truncated, shortHeader, wrongStructSize, nullKey, unknownOrdinal, noResponseExpected}) {
            assertFalse(stubAccepts(broken));
        }
        // None of the six broken messages may reach setString.
        assertEquals(List.of(), mCalls);
    }

    @Test
    public void aRejectedMessageClosesThePipe() {
        Pair<MessagePipeHandle, MessagePipeHandle> pipe = mCore.createMessagePipe();
        // The binding reads pipe.first, so a message written on pipe.second goes to the stub.
        CrashAnnotator.MANAGER.bind(mImpl, pipe.first);
        ByteBuffer unknownOrdinal = setStringMessage().order(ByteOrder.LITTLE_ENDIAN);
        unknownOrdinal.putInt(8, 7);

        pipe.second.writeMessage(new Message(unknownOrdinal, new ArrayList<>()));

        // Checked right after the write, so the binding is expected to have rejected the message
        // and closed its end by then.
        assertFalse(pipe.first.isValid());
        List<Boolean> replies = new ArrayList<>();
        // A later well-formed call from the other end finds no binding. The implementation is
        // never called and the callback never runs.
        CrashAnnotator.MANAGER.attachProxy(pipe.second, 0).setString("key", "value", replies::add);
        assertEquals(List.of(), mCalls);
        assertEquals(List.of(), replies);
    }

    @Test
    public void aNullForANonNullableFieldIsNotSent() {
        // The null key must fail while the proxy encodes the call, with IllegalArgumentException.
        // If the call returns normally, the key was encoded and the test fails.
        try {
            CrashAnnotator.MANAGER.buildProxy(mCore, new Router(mCore.createMessagePipe().first))
                    .setString(null, "value", result -> {});
            throw new AssertionError("a null key was encoded");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void anAbsentNullableNumberArrivesAbsent() {
        Pair<MessagePipeHandle, MessagePipeHandle> pipe = mCore.createMessagePipe();
        // A reflective AiWriter that answers measureUsage by passing null to its callback, which
        // is the third argument. Every other method does nothing.
        AiWriter.MANAGER.bind((AiWriter) java.lang.reflect.Proxy.newProxyInstance(AiWriter.class.getClassLoader(),
                new Class<?>[] {AiWriter.class}, (p, m, a) -> {
                    if (m.getName().equals("measureUsage")) ((AiWriter.MeasureUsage_Response) a[2]).call(null);
                    return null;
                }), pipe.first);
        List<Integer> replies = new ArrayList<>();
        AiWriter.MANAGER.attachProxy(pipe.second, 0).measureUsage("input", "context", replies::add);
        // The reply must arrive as null, not 0, so an absent value stays absent across the pipe.
        assertEquals(Collections.singletonList(null), replies);
    }

    /** An implementation that records the first argument of each call. */
    @SuppressWarnings("unchecked")
    private <T extends Interface> T recording(Class<T> type, List<Object> got) {
        // Only methods the interface itself declares are recorded, so close and onConnectionError
        // from Interface add nothing. Every call returns null.
        return (T) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (p, m, a) -> {
                    if (m.getDeclaringClass() == type) got.add(a[0]);
                    return null;
                });
    }

    @Test
    public void anEnumValueOutsideTheEnumTurnsIntoTheDefaultWhenExtensibleAndIsRejectedWhenNot() {
        List<Object> got = new ArrayList<>();
        Pair<MessagePipeHandle, MessagePipeHandle> pipe = mCore.createMessagePipe();
        Session.MANAGER.bind(recording(Session.class, got), pipe.first);
        // 7 lies outside Priority, and the test expects the implementation to receive FOREGROUND
        // in its place.
        Session.MANAGER.attachProxy(pipe.second, 0).setPriority(7);
        assertEquals(List.of(Priority.FOREGROUND), got);

        got.clear();
        pipe = mCore.createMessagePipe();
        OnDeviceModelPlatformService.MANAGER.bind(recording(OnDeviceModelPlatformService.class, got), pipe.first);
        // Here 5 is the out-of-range enum argument. For this non-extensible case the call must be
        // dropped and the bound end closed.
        OnDeviceModelPlatformService.MANAGER.attachProxy(pipe.second, 0)
                .formatInput(new Uuid(), 5, Map.of(), result -> {});
        assertEquals(List.of(), got);
        assertFalse(pipe.first.isValid());

        pipe = mCore.createMessagePipe();
        CoreHost.MANAGER.bind(recording(CoreHost.class, got), pipe.first);
        // The same rule for CoreHost: one enum argument is out of range, so nothing is recorded
        // and the pipe closes.
        CoreHost.MANAGER.attachProxy(pipe.second, 0).tryGetAuthTokens(1, 7, (tokens, expiration) -> {});
        assertEquals(List.of(), got);
        assertFalse(pipe.first.isValid());
    }

    @Test
    public void aUnionWithAnUnknownTagDecodesEmptyAZeroSizedOneNullAndAnotherSizeNot() {
        InputPiece piece = new InputPiece();
        piece.setText("hello");
        // Room for one union at offset 0 of the message data. The edits below treat the int at 0
        // as the union's size and the int at 4 as its tag.
        Encoder encoder = new Encoder(mCore, Union.SIZE).getEncoderAtDataOffset(new DataHeader(Union.SIZE, 0));
        ((Union) piece).encode(encoder, 0);
        Message message = encoder.getMessage();
        assertEquals("hello", InputPiece.deserialize(message).getText());

        // An unknown tag is tolerated: the union still decodes, just with no field set.
        message.getData().putInt(4, 9);
        InputPiece unknown = InputPiece.deserialize(message);
        assertEquals(-1, ((Union) unknown).mTag);
        assertNull(unknown.getText());

        // A size of 0 marks an absent union, which decodes to null.
        message.getData().putInt(0, 0);
        assertNull(InputPiece.deserialize(message));
        // 12 is neither 0 nor the size that was encoded, so decoding must throw
        // DeserializationException.
        message.getData().putInt(0, 12);
        try {
            InputPiece.deserialize(message);
            throw new AssertionError("a union of 12 bytes was read");
        } catch (DeserializationException expected) {
        }
    }
}

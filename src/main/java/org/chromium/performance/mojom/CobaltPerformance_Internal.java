/*
 * Carries the five CobaltPerformance calls across a message pipe as synchronous request and
 * response pairs. On the calling side, Proxy serializes an empty params struct under a header
 * whose type is the call's ordinal. It sends that struct together with a ForwardToCallback
 * receiver, which later checks the reply, decodes its single long and passes it to the caller's
 * callback. On the serving side, Stub checks the header, decodes the params and calls the
 * implementation with a ProxyToResponder. Calling that responder encodes the long into a response
 * struct stamped with the original request id. The ordinal constants and struct layouts are used
 * by both directions, so changing one changes what both sides must read and write.
 */
package org.chromium.performance.mojom;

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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

/**
 * Every member is static and the class keeps no state of its own; each nested instance holds only
 * what its constructor was given.
 */
class CobaltPerformance_Internal {

  /**
   * Ties the interface name and version to the Proxy and Stub factories; Stub also passes this
   * object to the interface-control helpers when it handles control messages.
   */
  public static final Interface.Manager<CobaltPerformance, CobaltPerformance.Proxy> MANAGER =
      new Interface.Manager<CobaltPerformance, CobaltPerformance.Proxy>() {

        // Wraps the outgoing receiver so that each interface method becomes a serialized request
        // sent through it.
        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
          return new Proxy(core, messageReceiver);
        }

        // Pairs an implementation with a Stub that decodes incoming requests and calls into it.
        @Override
        public Stub buildStub(Core core, CobaltPerformance impl) {
          return new Stub(core, impl);
        }

        @Override
        public CobaltPerformance[] buildArray(int size) {
          // A new typed array of the given size; its elements start as null.
          return new CobaltPerformance[size];
        }

        @Override
        public String getName() {
          return "performance.mojom.CobaltPerformance";
        }

        @Override
        public int getVersion() {
          // Version 0 matches the single version listed in every struct's VERSION_ARRAY below.
          return 0;
        }
      };

  /**
   * Message type numbers. A request and its response carry the same ordinal, and the Stub switch,
   * every responder and every callback check compare against these values.
   */
  private static final int MEASURE_AVAILABLE_CPU_MEMORY_ORDINAL = 0;

  private static final int MEASURE_USED_CPU_MEMORY_ORDINAL = 1;

  private static final int MEASURE_USED_SWAP_MEMORY_ORDINAL = 2;

  private static final int MEASURE_RESERVED_VIRTUAL_MEMORY_ORDINAL = 3;

  /**
   * The ordinals run from 0 to 4. They are matched in the same switch as the control-message ids,
   * so they must not collide with those constants.
   */
  private static final int GET_APP_STARTUP_TIME_STAMP_ORDINAL = 4;

  /**
   * Client side. Each method builds an empty request struct and stamps it with its ordinal plus
   * the expects-response and sync flags. It hands the message over with a ForwardToCallback that
   * will receive the reply.
   */
  static final class Proxy extends Interface.AbstractProxy implements CobaltPerformance.Proxy {

    Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
      // The core and receiver become reachable through getProxyHandler(), which every method below
      // uses to serialize and send.
      super(core, messageReceiver);
    }


    /**
     * No arguments travel with the request, so the payload is only an 8-byte struct header. The
     * measured value comes back solely through the callback.
     */
    @Override
    public void measureAvailableCpuMemory(CobaltPerformance.MeasureAvailableCpuMemory_Response callback) {

      CobaltPerformanceMeasureAvailableCpuMemoryParams _message = new CobaltPerformanceMeasureAvailableCpuMemoryParams();

      // The header's request id is passed as 0. This method keeps no record of the call; the reply
      // reaches the caller only through the ForwardToCallback passed as the second argument.
      getProxyHandler().getMessageReceiver().acceptWithResponder(
          _message.serializeWithHeader(
              getProxyHandler().getCore(),
              new MessageHeader(
                  MEASURE_AVAILABLE_CPU_MEMORY_ORDINAL,
                  MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG,
                  0)),
          new CobaltPerformanceMeasureAvailableCpuMemoryResponseParamsForwardToCallback(callback));
    }


    /**
     * Same shape as the call above, with ordinal 1 and its own response types, so its callback
     * wrapper refuses a reply stamped with any other ordinal.
     */
    @Override
    public void measureUsedCpuMemory(CobaltPerformance.MeasureUsedCpuMemory_Response callback) {

      CobaltPerformanceMeasureUsedCpuMemoryParams _message = new CobaltPerformanceMeasureUsedCpuMemoryParams();

      getProxyHandler().getMessageReceiver().acceptWithResponder(
          _message.serializeWithHeader(
              getProxyHandler().getCore(),
              new MessageHeader(
                  MEASURE_USED_CPU_MEMORY_ORDINAL,
                  MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG,
                  0)),
          new CobaltPerformanceMeasureUsedCpuMemoryResponseParamsForwardToCallback(callback));
    }


    /**
     * Ordinal 2. The callback gets the decoded long only if the reply header carries this ordinal
     * with the response and sync flags.
     */
    @Override
    public void measureUsedSwapMemory(CobaltPerformance.MeasureUsedSwapMemory_Response callback) {

      CobaltPerformanceMeasureUsedSwapMemoryParams _message = new CobaltPerformanceMeasureUsedSwapMemoryParams();

      getProxyHandler().getMessageReceiver().acceptWithResponder(
          _message.serializeWithHeader(
              getProxyHandler().getCore(),
              new MessageHeader(
                  MEASURE_USED_SWAP_MEMORY_ORDINAL,
                  MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG,
                  0)),
          new CobaltPerformanceMeasureUsedSwapMemoryResponseParamsForwardToCallback(callback));
    }


    /**
     * Ordinal 3. Nothing is returned from this method; the reserved-memory figure arrives only as
     * the long handed to the callback.
     */
    @Override
    public void measureReservedVirtualMemory(CobaltPerformance.MeasureReservedVirtualMemory_Response callback) {

      CobaltPerformanceMeasureReservedVirtualMemoryParams _message = new CobaltPerformanceMeasureReservedVirtualMemoryParams();

      getProxyHandler().getMessageReceiver().acceptWithResponder(
          _message.serializeWithHeader(
              getProxyHandler().getCore(),
              new MessageHeader(
                  MEASURE_RESERVED_VIRTUAL_MEMORY_ORDINAL,
                  MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG,
                  0)),
          new CobaltPerformanceMeasureReservedVirtualMemoryResponseParamsForwardToCallback(callback));
    }


    /**
     * Ordinal 4. The reply field here is named timestamp instead of bytes, but it is still a
     * single long at offset 8 of the response struct.
     */
    @Override
    public void getAppStartupTimeStamp(CobaltPerformance.GetAppStartupTimeStamp_Response callback) {

      CobaltPerformanceGetAppStartupTimeStampParams _message = new CobaltPerformanceGetAppStartupTimeStampParams();

      getProxyHandler().getMessageReceiver().acceptWithResponder(
          _message.serializeWithHeader(
              getProxyHandler().getCore(),
              new MessageHeader(
                  GET_APP_STARTUP_TIME_STAMP_ORDINAL,
                  MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG,
                  0)),
          new CobaltPerformanceGetAppStartupTimeStampResponseParamsForwardToCallback(callback));
    }

  }

  /**
   * Server side. It checks each incoming header, routes requests by ordinal to the implementation
   * and passes control messages to the shared helper. An unknown type or a failed check yields
   * false.
   */
  static final class Stub extends Interface.Stub<CobaltPerformance> {

    Stub(Core core, CobaltPerformance impl) {
      super(core, impl);
    }

    /**
     * Handles messages that expect no reply. None of the five calls is accepted here; only the
     * run-or-close-pipe control message is, and any other type returns false.
     */
    @Override
    public boolean accept(Message message) {
      try {
        ServiceMessage messageWithHeader = message.asServiceMessage();
        MessageHeader header = messageWithHeader.getHeader();
        // The expected flags start empty, and the sync bit is copied from the header itself. For
        // example, an incoming header with only SYNC set is checked against SYNC, and a plain one
        // against NO_FLAG, so the sync bit alone never decides the result.
        int flags = MessageHeader.NO_FLAG;
        if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
          flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
        }
        // A header that fails the check is refused before its type is looked at.
        if (!header.validateHeader(flags)) {
          return false;
        }
        switch(header.getType()) {
          case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID: // run-or-close-pipe control message
            // Pipe control is delegated to the shared helper, which is given MANAGER so that it
            // knows which interface it is serving.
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
        int flags = MessageHeader.NO_FLAG;
        // The expects-response bit is always required here, and sync is again mirrored from the
        // header. A header with EXPECTS_RESPONSE and SYNC is checked against exactly that pair;
        // one with only EXPECTS_RESPONSE is checked against that bit alone.
        flags |= MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
        if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
          flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
        }
        if (!header.validateHeader(flags)) {
          return false;
        }
        switch(header.getType()) {
          // Each request case returns true as soon as the implementation has been called. The
          // reply is sent only when the implementation calls the responder it was given.
          case MEASURE_AVAILABLE_CPU_MEMORY_ORDINAL: {

              // The decoded struct is dropped because it has no fields. Decoding still checks the
              // struct header, and a malformed payload throws DeserializationException, which the
              // catch below turns into false.
              CobaltPerformanceMeasureAvailableCpuMemoryParams.deserialize(messageWithHeader.getPayload());

              // The responder captures this header's request id, so the reply can be matched to
              // this request.
              getImpl().measureAvailableCpuMemory(
                  new CobaltPerformanceMeasureAvailableCpuMemoryResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
              return true;
          }
          // Ordinal 1 follows the same decode-then-dispatch steps; only the struct and responder
          // types differ.
          case MEASURE_USED_CPU_MEMORY_ORDINAL: {

              CobaltPerformanceMeasureUsedCpuMemoryParams.deserialize(messageWithHeader.getPayload());

              getImpl().measureUsedCpuMemory(
                  new CobaltPerformanceMeasureUsedCpuMemoryResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
              return true;
          }
          // Ordinal 2 follows the same pattern, with the swap-memory types.
          case MEASURE_USED_SWAP_MEMORY_ORDINAL: {

              CobaltPerformanceMeasureUsedSwapMemoryParams.deserialize(messageWithHeader.getPayload());

              getImpl().measureUsedSwapMemory(
                  new CobaltPerformanceMeasureUsedSwapMemoryResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
              return true;
          }
          // Ordinal 3 follows the same pattern, with the reserved-virtual-memory types.
          case MEASURE_RESERVED_VIRTUAL_MEMORY_ORDINAL: {

              CobaltPerformanceMeasureReservedVirtualMemoryParams.deserialize(messageWithHeader.getPayload());

              getImpl().measureReservedVirtualMemory(
                  new CobaltPerformanceMeasureReservedVirtualMemoryResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
              return true;
          }
          // Ordinal 4 has the same pattern, but its responder's call takes a timestamp rather than
          // a byte count.
          case GET_APP_STARTUP_TIME_STAMP_ORDINAL: {

              CobaltPerformanceGetAppStartupTimeStampParams.deserialize(messageWithHeader.getPayload());

              getImpl().getAppStartupTimeStamp(
                  new CobaltPerformanceGetAppStartupTimeStampResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
              return true;
          }
          case InterfaceControlMessagesConstants.RUN_MESSAGE_ID: // run control message
            // Run control messages also go to the shared helper, which is handed the core and
            // receiver as well as MANAGER.
            return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
          default:
            // Any other type is refused with false and is never passed to the implementation.
            return false;
        }
      } catch (DeserializationException e) {
        System.err.println(e.toString());
        return false;
      }

    }
  }

  /**
   * Request struct for ordinal 0. It has no fields, so its encoded form is only the 8-byte data
   * header: size 8, version 0.
   */
  static final class CobaltPerformanceMeasureAvailableCpuMemoryParams extends Struct {

    /**
     * Eight bytes is the data header with no body after it.
     */
    private static final int STRUCT_SIZE = 8;
    /**
     * Only version 0 is listed, and readAndValidateDataHeader checks each incoming header against
     * this list.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Private, so any version other than 0 can only come from a header read by decode.
     */
    private CobaltPerformanceMeasureAvailableCpuMemoryParams(int version) {
      super(STRUCT_SIZE, version);
    }

    /**
     * Constructor for senders; it always produces version 0.
     */
    public CobaltPerformanceMeasureAvailableCpuMemoryParams() {
      this(0 );
    }

    public static CobaltPerformanceMeasureAvailableCpuMemoryParams deserialize(Message message) {
      // Builds a Decoder over the whole message and decodes the struct from its start.
      return decode(new Decoder(message));
    }

    public static CobaltPerformanceMeasureAvailableCpuMemoryParams deserialize(ByteBuffer data) {
      // Wraps the raw bytes in a Message with an empty handle list, which is enough because this
      // struct carries no handles.
      return deserialize(new Message(data, new ArrayList<>()));
    }

    public static CobaltPerformanceMeasureAvailableCpuMemoryParams decode(Decoder decoder) {
      // A null decoder yields null instead of throwing.
      if (decoder == null) {
        return null;
      }
      // Depth goes up before reading and comes back down in the finally block, so it stays
      // balanced even when the header check throws.
      decoder.increaseStackDepth();
      CobaltPerformanceMeasureAvailableCpuMemoryParams result;
      try {
        DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
        // The header's elementsOrVersion holds the struct version, and it becomes the new
        // instance's version.
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new CobaltPerformanceMeasureAvailableCpuMemoryParams(elementsOrVersion);
        

      } finally {
        decoder.decreaseStackDepth();
      }
      return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
      // Writes only the struct header; the sub-encoder it returns is not needed because no fields
      // follow.
      encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
  }

  /**
   * Response struct for ordinal 0: an 8-byte header followed by one 8-byte long, 16 bytes in all.
   */
  static final class CobaltPerformanceMeasureAvailableCpuMemoryResponseParams extends Struct {

    /**
     * 16 = 8 bytes of header + 8 bytes for the long field at offset 8.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Written and read as a raw long, so any value, including a negative one, goes through encode
     * and decode unchanged.
     */
    public long bytes;

    private CobaltPerformanceMeasureAvailableCpuMemoryResponseParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public CobaltPerformanceMeasureAvailableCpuMemoryResponseParams() {
      this(0 );
    }

    public static CobaltPerformanceMeasureAvailableCpuMemoryResponseParams deserialize(Message message) {
      return decode(new Decoder(message));
    }

    public static CobaltPerformanceMeasureAvailableCpuMemoryResponseParams deserialize(ByteBuffer data) {
      return deserialize(new Message(data, new ArrayList<>()));
    }

    public static CobaltPerformanceMeasureAvailableCpuMemoryResponseParams decode(Decoder decoder) {
      if (decoder == null) {
        return null;
      }
      decoder.increaseStackDepth();
      CobaltPerformanceMeasureAvailableCpuMemoryResponseParams result;
      try {
        DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new CobaltPerformanceMeasureAvailableCpuMemoryResponseParams(elementsOrVersion);
        
        // Offset 8 is counted from the struct start, just past the header. encode writes the field
        // at the same offset, so the two must change together.
        result.bytes = decoder.readLong(8);
      } finally {
        decoder.decreaseStackDepth();
      }
      return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
      Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      
      // Mirrors the read in decode: the same field at the same offset 8.
      encoder0.encode(bytes, 8);
    }
  }

  /**
   * Given to the implementation as its callback. Calling it sends the reply for one request back
   * through the receiver that Stub was given.
   */
  static class CobaltPerformanceMeasureAvailableCpuMemoryResponseParamsProxyToResponder implements CobaltPerformance.MeasureAvailableCpuMemory_Response {

    private final Core mCore;
    private final MessageReceiver mMessageReceiver;
    /**
     * Taken from the request header, so the response carries the same id.
     */
    private final long mRequestId;

    CobaltPerformanceMeasureAvailableCpuMemoryResponseParamsProxyToResponder(
        Core core,
        MessageReceiver messageReceiver,
        long requestId) {
      mCore = core;
      mMessageReceiver = messageReceiver;
      mRequestId = requestId;
    }

    @Override
    public void call(long bytes) {

      CobaltPerformanceMeasureAvailableCpuMemoryResponseParams _response = new CobaltPerformanceMeasureAvailableCpuMemoryResponseParams();
      _response.bytes = bytes;
      ServiceMessage _message = _response.serializeWithHeader(
          mCore,
          new MessageHeader(
              MEASURE_AVAILABLE_CPU_MEMORY_ORDINAL,
              MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG,
              mRequestId));
      // The result of accept is not checked, so the implementation is not told whether the send
      // succeeded.
      mMessageReceiver.accept(_message);
    }

  }

  /**
   * Reply side of a Proxy call: it receives the response message and unpacks it for the caller's
   * callback.
   */
  static class CobaltPerformanceMeasureAvailableCpuMemoryResponseParamsForwardToCallback
      extends SideEffectFreeCloseable
      implements MessageReceiver {

    private final CobaltPerformance.MeasureAvailableCpuMemory_Response mCallback;

    CobaltPerformanceMeasureAvailableCpuMemoryResponseParamsForwardToCallback(
        CobaltPerformance.MeasureAvailableCpuMemory_Response callback) {
      mCallback = callback;
    }

    @Override
    public boolean accept(Message message) {
      try {
        ServiceMessage messageWithHeader = message.asServiceMessage();
        // The header must match ordinal 0 together with the response and sync flags. A reply for
        // another call fails this check, and then the callback is not run.
        if (!messageWithHeader.getHeader().validateHeader(MEASURE_AVAILABLE_CPU_MEMORY_ORDINAL,
                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
          return false;
        }
        CobaltPerformanceMeasureAvailableCpuMemoryResponseParams response = CobaltPerformanceMeasureAvailableCpuMemoryResponseParams.deserialize(messageWithHeader.getPayload());
        // The callback runs only after decoding succeeds. A DeserializationException returns false
        // without calling it.
        mCallback.call(response.bytes);
        return true;
      } catch (DeserializationException e) {
        return false;
      }
    }
  }

  /**
   * Empty request struct for ordinal 1, laid out like the other request structs: one 8-byte header
   * with version 0.
   */
  static final class CobaltPerformanceMeasureUsedCpuMemoryParams extends Struct {

    private static final int STRUCT_SIZE = 8;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    private CobaltPerformanceMeasureUsedCpuMemoryParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public CobaltPerformanceMeasureUsedCpuMemoryParams() {
      this(0 );
    }

    public static CobaltPerformanceMeasureUsedCpuMemoryParams deserialize(Message message) {
      return decode(new Decoder(message));
    }

    public static CobaltPerformanceMeasureUsedCpuMemoryParams deserialize(ByteBuffer data) {
      return deserialize(new Message(data, new ArrayList<>()));
    }

    public static CobaltPerformanceMeasureUsedCpuMemoryParams decode(Decoder decoder) {
      if (decoder == null) {
        return null;
      }
      decoder.increaseStackDepth();
      CobaltPerformanceMeasureUsedCpuMemoryParams result;
      try {
        // A header whose size or version is not in VERSION_ARRAY is rejected here, and the finally
        // block still restores the depth.
        DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new CobaltPerformanceMeasureUsedCpuMemoryParams(elementsOrVersion);
        

      } finally {
        decoder.decreaseStackDepth();
      }
      return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
      encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
  }

  /**
   * Response for ordinal 1. Its single long sits at offset 8, after the header, which gives
   * STRUCT_SIZE 16.
   */
  static final class CobaltPerformanceMeasureUsedCpuMemoryResponseParams extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public long bytes;

    private CobaltPerformanceMeasureUsedCpuMemoryResponseParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public CobaltPerformanceMeasureUsedCpuMemoryResponseParams() {
      this(0 );
    }

    public static CobaltPerformanceMeasureUsedCpuMemoryResponseParams deserialize(Message message) {
      return decode(new Decoder(message));
    }

    public static CobaltPerformanceMeasureUsedCpuMemoryResponseParams deserialize(ByteBuffer data) {
      return deserialize(new Message(data, new ArrayList<>()));
    }

    public static CobaltPerformanceMeasureUsedCpuMemoryResponseParams decode(Decoder decoder) {
      if (decoder == null) {
        return null;
      }
      decoder.increaseStackDepth();
      CobaltPerformanceMeasureUsedCpuMemoryResponseParams result;
      try {
        DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new CobaltPerformanceMeasureUsedCpuMemoryResponseParams(elementsOrVersion);
        
        // Only version 0 is listed, so the field is always read at offset 8.
        result.bytes = decoder.readLong(8);
      } finally {
        decoder.decreaseStackDepth();
      }
      return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
      Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      
      encoder0.encode(bytes, 8);
    }
  }

  /**
   * Responder for ordinal 1. It holds the core for serializing, the receiver for sending and the
   * request id for matching.
   */
  static class CobaltPerformanceMeasureUsedCpuMemoryResponseParamsProxyToResponder implements CobaltPerformance.MeasureUsedCpuMemory_Response {

    private final Core mCore;
    private final MessageReceiver mMessageReceiver;
    private final long mRequestId;

    CobaltPerformanceMeasureUsedCpuMemoryResponseParamsProxyToResponder(
        Core core,
        MessageReceiver messageReceiver,
        long requestId) {
      mCore = core;
      mMessageReceiver = messageReceiver;
      mRequestId = requestId;
    }

    @Override
    public void call(long bytes) {

      CobaltPerformanceMeasureUsedCpuMemoryResponseParams _response = new CobaltPerformanceMeasureUsedCpuMemoryResponseParams();
      _response.bytes = bytes;
      // The response header reuses ordinal 1, and the ForwardToCallback on the calling side checks
      // that ordinal before decoding.
      ServiceMessage _message = _response.serializeWithHeader(
          mCore,
          new MessageHeader(
              MEASURE_USED_CPU_MEMORY_ORDINAL,
              MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG,
              mRequestId));
      mMessageReceiver.accept(_message);
    }

  }

  /**
   * Callback wrapper for ordinal 1. accept returns true only when the header matches and the
   * payload decodes.
   */
  static class CobaltPerformanceMeasureUsedCpuMemoryResponseParamsForwardToCallback
      extends SideEffectFreeCloseable
      implements MessageReceiver {

    private final CobaltPerformance.MeasureUsedCpuMemory_Response mCallback;

    CobaltPerformanceMeasureUsedCpuMemoryResponseParamsForwardToCallback(
        CobaltPerformance.MeasureUsedCpuMemory_Response callback) {
      mCallback = callback;
    }

    @Override
    public boolean accept(Message message) {
      try {
        ServiceMessage messageWithHeader = message.asServiceMessage();
        if (!messageWithHeader.getHeader().validateHeader(MEASURE_USED_CPU_MEMORY_ORDINAL,
                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
          return false;
        }
        CobaltPerformanceMeasureUsedCpuMemoryResponseParams response = CobaltPerformanceMeasureUsedCpuMemoryResponseParams.deserialize(messageWithHeader.getPayload());
        // The caller receives the decoded byte count through the same callback type that was
        // passed to measureUsedCpuMemory.
        mCallback.call(response.bytes);
        return true;
      } catch (DeserializationException e) {
        return false;
      }
    }
  }

  /**
   * Empty request struct for ordinal 2; encoding writes only its 8-byte header.
   */
  static final class CobaltPerformanceMeasureUsedSwapMemoryParams extends Struct {

    private static final int STRUCT_SIZE = 8;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    private CobaltPerformanceMeasureUsedSwapMemoryParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public CobaltPerformanceMeasureUsedSwapMemoryParams() {
      this(0 );
    }

    public static CobaltPerformanceMeasureUsedSwapMemoryParams deserialize(Message message) {
      return decode(new Decoder(message));
    }

    public static CobaltPerformanceMeasureUsedSwapMemoryParams deserialize(ByteBuffer data) {
      return deserialize(new Message(data, new ArrayList<>()));
    }

    public static CobaltPerformanceMeasureUsedSwapMemoryParams decode(Decoder decoder) {
      if (decoder == null) {
        return null;
      }
      decoder.increaseStackDepth();
      CobaltPerformanceMeasureUsedSwapMemoryParams result;
      try {
        // Validation against the one-entry version list happens before the result object is
        // created.
        DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new CobaltPerformanceMeasureUsedSwapMemoryParams(elementsOrVersion);
        

      } finally {
        decoder.decreaseStackDepth();
      }
      return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
      encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
  }

  /**
   * Response for ordinal 2, with the same 16-byte layout: header, then one long.
   */
  static final class CobaltPerformanceMeasureUsedSwapMemoryResponseParams extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public long bytes;

    private CobaltPerformanceMeasureUsedSwapMemoryResponseParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public CobaltPerformanceMeasureUsedSwapMemoryResponseParams() {
      this(0 );
    }

    public static CobaltPerformanceMeasureUsedSwapMemoryResponseParams deserialize(Message message) {
      return decode(new Decoder(message));
    }

    public static CobaltPerformanceMeasureUsedSwapMemoryResponseParams deserialize(ByteBuffer data) {
      return deserialize(new Message(data, new ArrayList<>()));
    }

    public static CobaltPerformanceMeasureUsedSwapMemoryResponseParams decode(Decoder decoder) {
      if (decoder == null) {
        return null;
      }
      decoder.increaseStackDepth();
      CobaltPerformanceMeasureUsedSwapMemoryResponseParams result;
      try {
        DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new CobaltPerformanceMeasureUsedSwapMemoryResponseParams(elementsOrVersion);
        
        // The read offset must stay equal to the write offset in encode below.
        result.bytes = decoder.readLong(8);
      } finally {
        decoder.decreaseStackDepth();
      }
      return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
      Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      
      encoder0.encode(bytes, 8);
    }
  }

  /**
   * Responder for ordinal 2. The request id it stores is copied into the reply header unchanged.
   */
  static class CobaltPerformanceMeasureUsedSwapMemoryResponseParamsProxyToResponder implements CobaltPerformance.MeasureUsedSwapMemory_Response {

    private final Core mCore;
    private final MessageReceiver mMessageReceiver;
    private final long mRequestId;

    CobaltPerformanceMeasureUsedSwapMemoryResponseParamsProxyToResponder(
        Core core,
        MessageReceiver messageReceiver,
        long requestId) {
      mCore = core;
      mMessageReceiver = messageReceiver;
      mRequestId = requestId;
    }

    @Override
    public void call(long bytes) {

      CobaltPerformanceMeasureUsedSwapMemoryResponseParams _response = new CobaltPerformanceMeasureUsedSwapMemoryResponseParams();
      _response.bytes = bytes;
      // IS_RESPONSE replaces the EXPECTS_RESPONSE flag the request carried, while the sync flag is
      // kept on the reply.
      ServiceMessage _message = _response.serializeWithHeader(
          mCore,
          new MessageHeader(
              MEASURE_USED_SWAP_MEMORY_ORDINAL,
              MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG,
              mRequestId));
      mMessageReceiver.accept(_message);
    }

  }

  /**
   * Callback wrapper for ordinal 2. A wrong ordinal or wrong flags gives false before any decoding
   * is attempted.
   */
  static class CobaltPerformanceMeasureUsedSwapMemoryResponseParamsForwardToCallback
      extends SideEffectFreeCloseable
      implements MessageReceiver {

    private final CobaltPerformance.MeasureUsedSwapMemory_Response mCallback;

    CobaltPerformanceMeasureUsedSwapMemoryResponseParamsForwardToCallback(
        CobaltPerformance.MeasureUsedSwapMemory_Response callback) {
      mCallback = callback;
    }

    @Override
    public boolean accept(Message message) {
      try {
        ServiceMessage messageWithHeader = message.asServiceMessage();
        if (!messageWithHeader.getHeader().validateHeader(MEASURE_USED_SWAP_MEMORY_ORDINAL,
                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
          return false;
        }
        CobaltPerformanceMeasureUsedSwapMemoryResponseParams response = CobaltPerformanceMeasureUsedSwapMemoryResponseParams.deserialize(messageWithHeader.getPayload());
        mCallback.call(response.bytes);
        return true;
      } catch (DeserializationException e) {
        return false;
      }
    }
  }

  /**
   * Empty request struct for ordinal 3; version 0 and 8 bytes are the only accepted header values.
   */
  static final class CobaltPerformanceMeasureReservedVirtualMemoryParams extends Struct {

    private static final int STRUCT_SIZE = 8;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    private CobaltPerformanceMeasureReservedVirtualMemoryParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public CobaltPerformanceMeasureReservedVirtualMemoryParams() {
      this(0 );
    }

    public static CobaltPerformanceMeasureReservedVirtualMemoryParams deserialize(Message message) {
      return decode(new Decoder(message));
    }

    public static CobaltPerformanceMeasureReservedVirtualMemoryParams deserialize(ByteBuffer data) {
      return deserialize(new Message(data, new ArrayList<>()));
    }

    public static CobaltPerformanceMeasureReservedVirtualMemoryParams decode(Decoder decoder) {
      if (decoder == null) {
        return null;
      }
      decoder.increaseStackDepth();
      CobaltPerformanceMeasureReservedVirtualMemoryParams result;
      try {
        DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new CobaltPerformanceMeasureReservedVirtualMemoryParams(elementsOrVersion);
        

      } finally {
        decoder.decreaseStackDepth();
      }
      return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
      encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
  }

  /**
   * Response for ordinal 3: 8-byte header plus the reserved-memory long at offset 8.
   */
  static final class CobaltPerformanceMeasureReservedVirtualMemoryResponseParams extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public long bytes;

    private CobaltPerformanceMeasureReservedVirtualMemoryResponseParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public CobaltPerformanceMeasureReservedVirtualMemoryResponseParams() {
      this(0 );
    }

    public static CobaltPerformanceMeasureReservedVirtualMemoryResponseParams deserialize(Message message) {
      return decode(new Decoder(message));
    }

    public static CobaltPerformanceMeasureReservedVirtualMemoryResponseParams deserialize(ByteBuffer data) {
      return deserialize(new Message(data, new ArrayList<>()));
    }

    public static CobaltPerformanceMeasureReservedVirtualMemoryResponseParams decode(Decoder decoder) {
      if (decoder == null) {
        return null;
      }
      decoder.increaseStackDepth();
      CobaltPerformanceMeasureReservedVirtualMemoryResponseParams result;
      try {
        DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new CobaltPerformanceMeasureReservedVirtualMemoryResponseParams(elementsOrVersion);
        
        // If the header check throws, this read is skipped and the exception propagates after the
        // finally block.
        result.bytes = decoder.readLong(8);
      } finally {
        decoder.decreaseStackDepth();
      }
      return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
      Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      
      encoder0.encode(bytes, 8);
    }
  }

  /**
   * Responder for ordinal 3, built by Stub with the receiver and request id of one incoming
   * message.
   */
  static class CobaltPerformanceMeasureReservedVirtualMemoryResponseParamsProxyToResponder implements CobaltPerformance.MeasureReservedVirtualMemory_Response {

    private final Core mCore;
    private final MessageReceiver mMessageReceiver;
    private final long mRequestId;

    CobaltPerformanceMeasureReservedVirtualMemoryResponseParamsProxyToResponder(
        Core core,
        MessageReceiver messageReceiver,
        long requestId) {
      mCore = core;
      mMessageReceiver = messageReceiver;
      mRequestId = requestId;
    }

    @Override
    public void call(long bytes) {

      CobaltPerformanceMeasureReservedVirtualMemoryResponseParams _response = new CobaltPerformanceMeasureReservedVirtualMemoryResponseParams();
      _response.bytes = bytes;
      // The response is stamped with ordinal 3, so only the matching ForwardToCallback accepts it.
      ServiceMessage _message = _response.serializeWithHeader(
          mCore,
          new MessageHeader(
              MEASURE_RESERVED_VIRTUAL_MEMORY_ORDINAL,
              MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG,
              mRequestId));
      mMessageReceiver.accept(_message);
    }

  }

  /**
   * Callback wrapper for ordinal 3. The caller's callback is invoked at most once per accepted
   * message.
   */
  static class CobaltPerformanceMeasureReservedVirtualMemoryResponseParamsForwardToCallback
      extends SideEffectFreeCloseable
      implements MessageReceiver {

    private final CobaltPerformance.MeasureReservedVirtualMemory_Response mCallback;

    CobaltPerformanceMeasureReservedVirtualMemoryResponseParamsForwardToCallback(
        CobaltPerformance.MeasureReservedVirtualMemory_Response callback) {
      mCallback = callback;
    }

    @Override
    public boolean accept(Message message) {
      try {
        ServiceMessage messageWithHeader = message.asServiceMessage();
        if (!messageWithHeader.getHeader().validateHeader(MEASURE_RESERVED_VIRTUAL_MEMORY_ORDINAL,
                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
          return false;
        }
        CobaltPerformanceMeasureReservedVirtualMemoryResponseParams response = CobaltPerformanceMeasureReservedVirtualMemoryResponseParams.deserialize(messageWithHeader.getPayload());
        mCallback.call(response.bytes);
        return true;
      } catch (DeserializationException e) {
        return false;
      }
    }
  }

  /**
   * Empty request struct for ordinal 4, encoded as an 8-byte header only.
   */
  static final class CobaltPerformanceGetAppStartupTimeStampParams extends Struct {

    private static final int STRUCT_SIZE = 8;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    private CobaltPerformanceGetAppStartupTimeStampParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public CobaltPerformanceGetAppStartupTimeStampParams() {
      this(0 );
    }

    public static CobaltPerformanceGetAppStartupTimeStampParams deserialize(Message message) {
      return decode(new Decoder(message));
    }

    public static CobaltPerformanceGetAppStartupTimeStampParams deserialize(ByteBuffer data) {
      return deserialize(new Message(data, new ArrayList<>()));
    }

    public static CobaltPerformanceGetAppStartupTimeStampParams decode(Decoder decoder) {
      if (decoder == null) {
        return null;
      }
      decoder.increaseStackDepth();
      CobaltPerformanceGetAppStartupTimeStampParams result;
      try {
        DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new CobaltPerformanceGetAppStartupTimeStampParams(elementsOrVersion);
        

      } finally {
        decoder.decreaseStackDepth();
      }
      return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
      encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
  }

  /**
   * Response for ordinal 4. Its long field is named timestamp but sits at the same offset 8,
   * giving 16 bytes in all.
   */
  static final class CobaltPerformanceGetAppStartupTimeStampResponseParams extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Copied into and out of the wire format as a raw long; this class applies no unit or range
     * check.
     */
    public long timestamp;

    private CobaltPerformanceGetAppStartupTimeStampResponseParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public CobaltPerformanceGetAppStartupTimeStampResponseParams() {
      this(0 );
    }

    public static CobaltPerformanceGetAppStartupTimeStampResponseParams deserialize(Message message) {
      return decode(new Decoder(message));
    }

    public static CobaltPerformanceGetAppStartupTimeStampResponseParams deserialize(ByteBuffer data) {
      return deserialize(new Message(data, new ArrayList<>()));
    }

    public static CobaltPerformanceGetAppStartupTimeStampResponseParams decode(Decoder decoder) {
      if (decoder == null) {
        return null;
      }
      decoder.increaseStackDepth();
      CobaltPerformanceGetAppStartupTimeStampResponseParams result;
      try {
        DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new CobaltPerformanceGetAppStartupTimeStampResponseParams(elementsOrVersion);
        
        // Offset 8 here must match the encode call in this struct.
        result.timestamp = decoder.readLong(8);
      } finally {
        decoder.decreaseStackDepth();
      }
      return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
      Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      
      encoder0.encode(timestamp, 8);
    }
  }

  /**
   * Responder for ordinal 4. Its call takes the timestamp and sends it back under the stored
   * request id.
   */
  static class CobaltPerformanceGetAppStartupTimeStampResponseParamsProxyToResponder implements CobaltPerformance.GetAppStartupTimeStamp_Response {

    private final Core mCore;
    private final MessageReceiver mMessageReceiver;
    private final long mRequestId;

    CobaltPerformanceGetAppStartupTimeStampResponseParamsProxyToResponder(
        Core core,
        MessageReceiver messageReceiver,
        long requestId) {
      mCore = core;
      mMessageReceiver = messageReceiver;
      mRequestId = requestId;
    }

    @Override
    public void call(long timestamp) {

      CobaltPerformanceGetAppStartupTimeStampResponseParams _response = new CobaltPerformanceGetAppStartupTimeStampResponseParams();
      _response.timestamp = timestamp;
      // The reply header pairs ordinal 4 with the response and sync flags, which is exactly what
      // the callback wrapper below checks.
      ServiceMessage _message = _response.serializeWithHeader(
          mCore,
          new MessageHeader(
              GET_APP_STARTUP_TIME_STAMP_ORDINAL,
              MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG,
              mRequestId));
      mMessageReceiver.accept(_message);
    }

  }

  static class CobaltPerformanceGetAppStartupTimeStampResponseParamsForwardToCallback
      extends SideEffectFreeCloseable
      implements MessageReceiver {

    private final CobaltPerformance.GetAppStartupTimeStamp_Response mCallback;

    CobaltPerformanceGetAppStartupTimeStampResponseParamsForwardToCallback(
        CobaltPerformance.GetAppStartupTimeStamp_Response callback) {
      mCallback = callback;
    }

    @Override
    public boolean accept(Message message) {
      try {
        ServiceMessage messageWithHeader = message.asServiceMessage();
        // The reply is accepted only under ordinal 4 with the response and sync flags; otherwise
        // it returns false and the callback is skipped.
        if (!messageWithHeader.getHeader().validateHeader(GET_APP_STARTUP_TIME_STAMP_ORDINAL,
                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
          return false;
        }
        CobaltPerformanceGetAppStartupTimeStampResponseParams response = CobaltPerformanceGetAppStartupTimeStampResponseParams.deserialize(messageWithHeader.getPayload());
        // The decoded timestamp is passed to the caller's callback unchanged.
        mCallback.call(response.timestamp);
        return true;
      } catch (DeserializationException e) {
        return false;
      }
    }
  }
}

/*
 * Mojo bindings that let a caller run the TextSafetySession interface over a message pipe, with
 * three calls: classifyTextSafety and detectLanguage each carry a text and expect a reply, and
 * clone carries an interface request with no reply. On the calling side, Proxy packs arguments
 * into a params Struct and serializes it behind a MessageHeader tagged with the call's ordinal.
 * For the two calls with replies, it hands a ForwardToCallback object along with the message, and
 * that object later decodes the reply and calls the user's callback. On the receiving side, Stub
 * checks the header flags, decodes the params and calls the implementation. For the calls with
 * replies it passes a ProxyToResponder, which encodes the result and sends it back stamped with
 * the original request id. Both sides depend on the shared ordinal constants agreeing.
 */
package org.chromium.on_device_model.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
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
 * Holds only static members and nested types; MANAGER is the entry point other binding code uses
 * to build a Proxy or a Stub for this interface.
 */
class TextSafetySession_Internal {
  /**
   * Describes the interface to the bindings runtime; the name and version returned here identify
   * it. The Stub also passes this manager when answering interface control messages.
   */
  public static final Interface.Manager<TextSafetySession, TextSafetySession.Proxy> MANAGER =
      new Interface.Manager<TextSafetySession, TextSafetySession.Proxy>() {

        @Override
        public String getName() {
          return "on_device_model.mojom.TextSafetySession";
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
        public Stub buildStub(Core core, TextSafetySession impl) {
          return new Stub(core, impl);
        }

        @Override
        public TextSafetySession[] buildArray(int size) {
          return new TextSafetySession[size];
        }
      };

  /**
   * Message type ordinals; each one is written into outgoing headers and switched on by Stub, so
   * sender and receiver must use the same number for a call.
   */
  private static final int CLASSIFY_TEXT_SAFETY_ORDINAL = 1;

  private static final int DETECT_LANGUAGE_ORDINAL = 2;

  private static final int CLONE_ORDINAL = 3;

  /**
   * Wire form of the classifyTextSafety request: an 8-byte data header followed by one 8-byte
   * pointer slot at offset 8 for the string, 16 bytes in total.
   */
  static final class TextSafetySessionClassifyTextSafetyParams extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
        new DataHeader(16, 0)
    };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String text;

    private TextSafetySessionClassifyTextSafetyParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public TextSafetySessionClassifyTextSafetyParams() {
      this(0);
    }

    public static TextSafetySessionClassifyTextSafetyParams deserialize(Message message) {
      return decode(new Decoder(message));
    }


    public static TextSafetySessionClassifyTextSafetyParams deserialize(ByteBuffer data) {
      return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Reads the header, checks it against VERSION_ARRAY, builds the struct with the version found
     * there, then reads the text from offset 8. A null decoder yields null rather than an
     * exception.
     */
    @SuppressWarnings("unchecked")
    public static TextSafetySessionClassifyTextSafetyParams decode(Decoder decoder) {
      if (decoder == null) {
        return null;
      }
      // Depth is raised before reading and lowered in the finally block, so it stays balanced even
      // when validation throws a DeserializationException.
      decoder.increaseStackDepth();
      TextSafetySessionClassifyTextSafetyParams result;
      try  {
        DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new TextSafetySessionClassifyTextSafetyParams(elementsOrVersion);

        
        {
          
          // The false argument marks the text as non-nullable, so it must be present in the
          // message.
          result.text = decoder.readString(8, false);
        }

      } finally {
        decoder.decreaseStackDepth();
      }
      return result;
    }

    /**
     * Writes the same layout decode reads: the header from DEFAULT_STRUCT_INFO, then the text at
     * offset 8.
     */
    @Override
    protected final void encode(Encoder encoder) {
      Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      
      encoder0.encode(text, 8, false);
    }

  }

  /**
   * Wire form of the classifyTextSafety reply: one pointer at offset 8 to a SafetyInfo struct,
   * which is allowed to be null.
   */
  static final class TextSafetySessionClassifyTextSafetyResponseParams extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
        new DataHeader(16, 0)
    };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public SafetyInfo safetyInfo;

    private TextSafetySessionClassifyTextSafetyResponseParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public TextSafetySessionClassifyTextSafetyResponseParams() {
      this(0);
    }

    public static TextSafetySessionClassifyTextSafetyResponseParams deserialize(Message message) {
      return decode(new Decoder(message));
    }


    public static TextSafetySessionClassifyTextSafetyResponseParams deserialize(ByteBuffer data) {
      return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static TextSafetySessionClassifyTextSafetyResponseParams decode(Decoder decoder) {
      if (decoder == null) {
        return null;
      }
      decoder.increaseStackDepth();
      TextSafetySessionClassifyTextSafetyResponseParams result;
      try  {
        DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new TextSafetySessionClassifyTextSafetyResponseParams(elementsOrVersion);

        
        {
          
          // readPointer with nullable true gives a sub-decoder for the pointed-to struct;
          // SafetyInfo.decode then returns null when that decoder is null, so a missing SafetyInfo
          // becomes a null field.
          Decoder decoder1 = decoder.readPointer(8, true);
          result.safetyInfo = SafetyInfo.decode(decoder1);
        }

      } finally {
        decoder.decreaseStackDepth();
      }
      return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
      Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      
      // true marks the pointer as nullable, which matches how decode reads it.
      encoder0.encode(safetyInfo, 8, true);
    }

  }

  /**
   * Caller-side receiver for a classifyTextSafety reply, created per call by Proxy. It turns the
   * reply message back into a SafetyInfo value for the user's callback.
   */
  static class TextSafetySessionClassifyTextSafetyResponseParamsForwardToCallback extends
      SideEffectFreeCloseable implements MessageReceiver {
    private final TextSafetySession.ClassifyTextSafety_Response mCallback;

    TextSafetySessionClassifyTextSafetyResponseParamsForwardToCallback(
        TextSafetySession.ClassifyTextSafety_Response callback) {
      this.mCallback = callback;
    }

    /**
     * Returns false, without calling the callback, when the message is not a response to ordinal 1
     * or when its payload fails to deserialize. It returns true only after the callback has run.
     */
    @Override
    public boolean accept(Message message) {
      try {
        ServiceMessage messageWithHeader = message.asServiceMessage();
        if (!messageWithHeader.getHeader().validateHeader(CLASSIFY_TEXT_SAFETY_ORDINAL,
            MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
          return false;
        }
        TextSafetySessionClassifyTextSafetyResponseParams response =
            TextSafetySessionClassifyTextSafetyResponseParams.deserialize(messageWithHeader.getPayload());
        // The callback gets only the SafetyInfo field, which may be null as described in the
        // response struct.
        mCallback.call(response.safetyInfo);
        return true;
      } catch (DeserializationException e) {
        return false;
      }
    }
  }

  /**
   * Implementation-side callback given to classifyTextSafety by Stub. Calling it sends the result
   * back over the receiver that delivered the request.
   */
  static class TextSafetySessionClassifyTextSafetyResponseParamsProxyToResponder implements
      TextSafetySession.ClassifyTextSafety_Response {

    private final Core mCore;
    private final MessageReceiver mMessageReceiver;
    /**
     * Copied from the incoming request header so the reply can be matched to the pending call on
     * the caller side.
     */
    private final long mRequestId;

    TextSafetySessionClassifyTextSafetyResponseParamsProxyToResponder(
        Core core,
        MessageReceiver messageReceiver,
        long requestId) {
      mCore = core;
      mMessageReceiver = messageReceiver;
      mRequestId = requestId;
    }

    /**
     * Wraps safetyInfo in a response struct and serializes it with the ordinal, the response flag
     * and the saved request id. It sends the message each time it is invoked.
     */
    @Override
    public void call(SafetyInfo safetyInfo) {
      TextSafetySessionClassifyTextSafetyResponseParams _response = new TextSafetySessionClassifyTextSafetyResponseParams();
      _response.safetyInfo = safetyInfo;
      ServiceMessage _message = _response.serializeWithHeader(
          mCore,
          new MessageHeader(
              CLASSIFY_TEXT_SAFETY_ORDINAL,
              MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
              mRequestId));
      mMessageReceiver.accept(_message);
    }

  }

  /**
   * Wire form of the detectLanguage request; its layout matches the classifyTextSafety request,
   * with a single non-nullable string at offset 8.
   */
  static final class TextSafetySessionDetectLanguageParams extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
        new DataHeader(16, 0)
    };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String text;

    private TextSafetySessionDetectLanguageParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public TextSafetySessionDetectLanguageParams() {
      this(0);
    }

    public static TextSafetySessionDetectLanguageParams deserialize(Message message) {
      return decode(new Decoder(message));
    }


    public static TextSafetySessionDetectLanguageParams deserialize(ByteBuffer data) {
      return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static TextSafetySessionDetectLanguageParams decode(Decoder decoder) {
      if (decoder == null) {
        return null;
      }
      decoder.increaseStackDepth();
      TextSafetySessionDetectLanguageParams result;
      try  {
        DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new TextSafetySessionDetectLanguageParams(elementsOrVersion);

        
        {
          
          result.text = decoder.readString(8, false);
        }

      } finally {
        decoder.decreaseStackDepth();
      }
      return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
      Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      
      encoder0.encode(text, 8, false);
    }

  }

  /**
   * Wire form of the detectLanguage reply: a nullable pointer at offset 8 to a
   * LanguageDetectionResult.
   */
  static final class TextSafetySessionDetectLanguageResponseParams extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
        new DataHeader(16, 0)
    };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Named result, so inside decode the local variable and this field are written as
     * result.result.
     */
    public LanguageDetectionResult result;

    private TextSafetySessionDetectLanguageResponseParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public TextSafetySessionDetectLanguageResponseParams() {
      this(0);
    }

    public static TextSafetySessionDetectLanguageResponseParams deserialize(Message message) {
      return decode(new Decoder(message));
    }


    public static TextSafetySessionDetectLanguageResponseParams deserialize(ByteBuffer data) {
      return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static TextSafetySessionDetectLanguageResponseParams decode(Decoder decoder) {
      if (decoder == null) {
        return null;
      }
      decoder.increaseStackDepth();
      TextSafetySessionDetectLanguageResponseParams result;
      try  {
        DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new TextSafetySessionDetectLanguageResponseParams(elementsOrVersion);

        
        {
          
          // A null pointer gives a null result field, in the same way as SafetyInfo in the
          // classifyTextSafety reply.
          Decoder decoder1 = decoder.readPointer(8, true);
          result.result = LanguageDetectionResult.decode(decoder1);
        }

      } finally {
        decoder.decreaseStackDepth();
      }
      return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
      Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      
      encoder0.encode(result, 8, true);
    }

  }

  /**
   * Caller-side receiver for a detectLanguage reply. It checks the header for ordinal 2 with the
   * response flag, decodes the payload and passes the result to the callback; a mismatch or a
   * decode failure returns false.
   */
  static class TextSafetySessionDetectLanguageResponseParamsForwardToCallback extends
      SideEffectFreeCloseable implements MessageReceiver {
    private final TextSafetySession.DetectLanguage_Response mCallback;

    TextSafetySessionDetectLanguageResponseParamsForwardToCallback(
        TextSafetySession.DetectLanguage_Response callback) {
      this.mCallback = callback;
    }

    @Override
    public boolean accept(Message message) {
      try {
        ServiceMessage messageWithHeader = message.asServiceMessage();
        if (!messageWithHeader.getHeader().validateHeader(DETECT_LANGUAGE_ORDINAL,
            MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
          return false;
        }
        TextSafetySessionDetectLanguageResponseParams response =
            TextSafetySessionDetectLanguageResponseParams.deserialize(messageWithHeader.getPayload());
        mCallback.call(response.result);
        return true;
      } catch (DeserializationException e) {
        return false;
      }
    }
  }

  /**
   * Implementation-side callback for detectLanguage; it serializes the result under ordinal 2 with
   * the response flag and the saved request id.
   */
  static class TextSafetySessionDetectLanguageResponseParamsProxyToResponder implements
      TextSafetySession.DetectLanguage_Response {

    private final Core mCore;
    private final MessageReceiver mMessageReceiver;
    private final long mRequestId;

    TextSafetySessionDetectLanguageResponseParamsProxyToResponder(
        Core core,
        MessageReceiver messageReceiver,
        long requestId) {
      mCore = core;
      mMessageReceiver = messageReceiver;
      mRequestId = requestId;
    }

    @Override
    public void call(LanguageDetectionResult result) {
      TextSafetySessionDetectLanguageResponseParams _response = new TextSafetySessionDetectLanguageResponseParams();
      _response.result = result;
      ServiceMessage _message = _response.serializeWithHeader(
          mCore,
          new MessageHeader(
              DETECT_LANGUAGE_ORDINAL,
              MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
              mRequestId));
      mMessageReceiver.accept(_message);
    }

  }

  /**
   * Wire form of the clone request: a single non-nullable interface request at offset 8, which
   * carries the pipe the new session is bound to.
   */
  static final class TextSafetySessionCloneParams extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
        new DataHeader(16, 0)
    };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public InterfaceRequest<TextSafetySession> session;

    private TextSafetySessionCloneParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public TextSafetySessionCloneParams() {
      this(0);
    }

    public static TextSafetySessionCloneParams deserialize(Message message) {
      return decode(new Decoder(message));
    }


    public static TextSafetySessionCloneParams deserialize(ByteBuffer data) {
      return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static TextSafetySessionCloneParams decode(Decoder decoder) {
      if (decoder == null) {
        return null;
      }
      decoder.increaseStackDepth();
      TextSafetySessionCloneParams result;
      try  {
        DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new TextSafetySessionCloneParams(elementsOrVersion);

        
        {
          
          // readInterfaceRequest reads the handle at offset 8; false means a message without a
          // valid request there is rejected.
          result.session = decoder.readInterfaceRequest(8, false);
        }

      } finally {
        decoder.decreaseStackDepth();
      }
      return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
      Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      
      encoder0.encode(session, 8, false);
    }

  }

  /**
   * Calling-side implementation that turns each interface method into an outgoing message through
   * the proxy handler's receiver and core.
   */
  static final class Proxy extends Interface.AbstractProxy
      implements TextSafetySession.Proxy {
    Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
      super(core, messageReceiver);
    }

    /**
     * Sent with the expects-response flag and a request id of 0. The ForwardToCallback wrapper is
     * handed to acceptWithResponder together with the message so that the reply can reach the
     * callback.
     */
    @Override
    public void classifyTextSafety(String text, ClassifyTextSafety_Response callback) {
      TextSafetySessionClassifyTextSafetyParams _message = new TextSafetySessionClassifyTextSafetyParams();
      _message.text = text;

      getProxyHandler().getMessageReceiver().acceptWithResponder(
        _message.serializeWithHeader(
            getProxyHandler().getCore(),
            new MessageHeader(
                CLASSIFY_TEXT_SAFETY_ORDINAL,
                MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                0)),
        new TextSafetySessionClassifyTextSafetyResponseParamsForwardToCallback(callback));
    }

    /**
     * Same pattern as classifyTextSafety, under ordinal 2 and with its own callback wrapper type.
     */
    @Override
    public void detectLanguage(String text, DetectLanguage_Response callback) {
      TextSafetySessionDetectLanguageParams _message = new TextSafetySessionDetectLanguageParams();
      _message.text = text;

      getProxyHandler().getMessageReceiver().acceptWithResponder(
        _message.serializeWithHeader(
            getProxyHandler().getCore(),
            new MessageHeader(
                DETECT_LANGUAGE_ORDINAL,
                MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                0)),
        new TextSafetySessionDetectLanguageResponseParamsForwardToCallback(callback));
    }

    /**
     * Fire-and-forget: it uses plain accept and a header with only the ordinal, so no response
     * flag is set and no callback exists.
     */
    @Override
    public void clone(InterfaceRequest<TextSafetySession> session) {
      TextSafetySessionCloneParams _message = new TextSafetySessionCloneParams();
      _message.session = session;

      getProxyHandler().getMessageReceiver().accept(
        _message.serializeWithHeader(
            getProxyHandler().getCore(),
            new MessageHeader(
                CLONE_ORDINAL)));
    }
  }

  /**
   * Receiving-side dispatcher that decodes incoming messages and calls the wrapped implementation.
   * Calls without replies arrive through accept, and calls with replies arrive through
   * acceptWithResponder.
   */
  static final class Stub extends Interface.Stub<TextSafetySession> {
    Stub(Core core, TextSafetySession impl) {
      super(core, impl);
    }

    /**
     * Handles messages that expect no reply; it recognizes only clone and the run-or-close-pipe
     * control message, and returns false for any other type.
     */
    @Override
    public boolean accept(Message message) {
      try {
        ServiceMessage messageWithHeader = message.asServiceMessage();
        MessageHeader header = messageWithHeader.getHeader();
        // The allowed flag set is built from the message itself: the sync flag is accepted if
        // present, but an expects-response or response flag makes validateHeader fail.
        int flags = MessageHeader.NO_FLAG;
        if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
          flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
        }
        if (!header.validateHeader(flags)) {
          return false;
        }
        switch(header.getType()) {
          case CLONE_ORDINAL: {
            TextSafetySessionCloneParams data =
                TextSafetySessionCloneParams.deserialize(messageWithHeader.getPayload());
            getImpl().clone(data.session);
            return true;
          }
          // Interface control message, delegated to the helper together with MANAGER.
          case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:{
            return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
          }
          default:
            return false;
        }
      } catch (DeserializationException e) {
        // Decode failures are printed and reported as false instead of being thrown to the caller
        // of accept.
        System.err.println(e.toString());
        return false;
      }
    }

    /**
     * Handles messages that expect a reply; only classifyTextSafety, detectLanguage and the run
     * control message are recognized here, so a clone sent with a responder returns false.
     */
    @Override
    public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
      try {
        ServiceMessage messageWithHeader = message.asServiceMessage();
        MessageHeader header = messageWithHeader.getHeader();
        // The expects-response flag is required, and sync is allowed when the message carries it,
        // so a one-way message is rejected on this path.
        int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
        if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
          flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
        }
        if (!header.validateHeader(flags)) {
          return false;
        }
        switch(header.getType()) {
          case CLASSIFY_TEXT_SAFETY_ORDINAL: {
            TextSafetySessionClassifyTextSafetyParams data =
                TextSafetySessionClassifyTextSafetyParams.deserialize(messageWithHeader.getPayload());
            // The request id from the incoming header goes into the responder, so that the
            // implementation's later call(...) produces a reply the caller can match.
            getImpl().classifyTextSafety(data.text, new TextSafetySessionClassifyTextSafetyResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
            return true;
          }
          case DETECT_LANGUAGE_ORDINAL: {
            TextSafetySessionDetectLanguageParams data =
                TextSafetySessionDetectLanguageParams.deserialize(messageWithHeader.getPayload());
            getImpl().detectLanguage(data.text, new TextSafetySessionDetectLanguageResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
            return true;
          }
          // Interface control run message; the helper gets the receiver so that it can send its
          // own reply.
          case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:{
            return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader,
                receiver);
          }
          default:
            return false;
        }
      } catch (DeserializationException e) {
        // As in accept, a payload that fails to deserialize is logged and reported as false, and
        // the implementation is not called.
        System.err.println(e.toString());
        return false;
      }
    }
  }
}

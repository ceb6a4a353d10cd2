/*
 * Mojo bindings for a speech recognizer interface that takes audio, a done signal, language and
 * offensive-word masking changes, and recognition context updates. Proxy packs each call into its
 * own parameter struct and sends it with a header holding the call's ordinal. Stub reverses this:
 * it checks the header, picks the parameter struct by ordinal, decodes the payload and calls the
 * implementation. No call has a reply, so the only response path is the interface control Run
 * message. MANAGER ties the name, version, proxy factory and stub factory together.
 */
package org.chromium.media.mojom;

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

class SpeechRecognitionRecognizer_Internal {

  /**
   * Binding code uses this single instance to create proxies and stubs. Stub also hands it to the
   * control-message helpers, which can report the version given by getVersion.
   */
  public static final Interface.Manager<SpeechRecognitionRecognizer, SpeechRecognitionRecognizer.Proxy> MANAGER =
      new Interface.Manager<SpeechRecognitionRecognizer, SpeechRecognitionRecognizer.Proxy>() {


        @Override
        public String getName() {
          return "media.mojom.SpeechRecognitionRecognizer";
        }

        @Override
        public int getVersion() {
          return 8;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
          return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, SpeechRecognitionRecognizer impl) {
          return new Stub(core, impl);
        }

        @Override
        public SpeechRecognitionRecognizer[] buildArray(int size) {
          return new SpeechRecognitionRecognizer[size];
        }
      };


  
  /**
   * The ordinals become the message type in each header. Proxy writes them and Stub switches on
   * them, so both sides must agree. Renumbering one would send calls to the wrong method on a peer
   * built from the same interface.
   */
  private static final int SEND_AUDIO_TO_SPEECH_RECOGNITION_SERVICE_ORDINAL = 0;

  
  private static final int MARK_DONE_ORDINAL = 1;

  
  private static final int ON_LANGUAGE_CHANGED_ORDINAL = 2;

  
  private static final int ON_MASK_OFFENSIVE_WORDS_CHANGED_ORDINAL = 3;

  
  private static final int UPDATE_RECOGNITION_CONTEXT_ORDINAL = 4;



  /**
   * Client side. Each method sends a message without waiting and never gets a reply back.
   */
  static final class Proxy extends Interface.AbstractProxy implements SpeechRecognitionRecognizer.Proxy {


    Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
      super(core, messageReceiver);
    }


    @Override
    public void sendAudioToSpeechRecognitionService(
        AudioDataS16 buffer) {

      // A fresh params struct is built for every call, so calls share no state. The header gets
      // only the ordinal and no response flag, which is the form that Stub.accept validates.
      SpeechRecognitionRecognizerSendAudioToSpeechRecognitionServiceParams _message = new SpeechRecognitionRecognizerSendAudioToSpeechRecognitionServiceParams();

      _message.buffer = buffer;
      getProxyHandler().getMessageReceiver().accept(
          _message.serializeWithHeader(
              getProxyHandler().getCore(),
              new MessageHeader(SEND_AUDIO_TO_SPEECH_RECOGNITION_SERVICE_ORDINAL)));
    }

    @Override
    public void markDone(
        ) {

      // markDone has no arguments, but it still sends an encoded empty struct so the receiver can
      // decode and validate a payload.
      SpeechRecognitionRecognizerMarkDoneParams _message = new SpeechRecognitionRecognizerMarkDoneParams();


      getProxyHandler().getMessageReceiver().accept(
          _message.serializeWithHeader(
              getProxyHandler().getCore(),
              new MessageHeader(MARK_DONE_ORDINAL)));
    }

    @Override
    public void onLanguageChanged(
        String language) {

      SpeechRecognitionRecognizerOnLanguageChangedParams _message = new SpeechRecognitionRecognizerOnLanguageChangedParams();

      _message.language = language;
      getProxyHandler().getMessageReceiver().accept(
          _message.serializeWithHeader(
              getProxyHandler().getCore(),
              new MessageHeader(ON_LANGUAGE_CHANGED_ORDINAL)));
    }

    @Override
    public void onMaskOffensiveWordsChanged(
        boolean maskOffensiveWords) {

      SpeechRecognitionRecognizerOnMaskOffensiveWordsChangedParams _message = new SpeechRecognitionRecognizerOnMaskOffensiveWordsChangedParams();

      _message.maskOffensiveWords = maskOffensiveWords;
      getProxyHandler().getMessageReceiver().accept(
          _message.serializeWithHeader(
              getProxyHandler().getCore(),
              new MessageHeader(ON_MASK_OFFENSIVE_WORDS_CHANGED_ORDINAL)));
    }

    @Override
    public void updateRecognitionContext(
        SpeechRecognitionRecognitionContext recognitionContext) {

      SpeechRecognitionRecognizerUpdateRecognitionContextParams _message = new SpeechRecognitionRecognizerUpdateRecognitionContextParams();

      _message.recognitionContext = recognitionContext;
      getProxyHandler().getMessageReceiver().accept(
          _message.serializeWithHeader(
              getProxyHandler().getCore(),
              new MessageHeader(UPDATE_RECOGNITION_CONTEXT_ORDINAL)));
    }

  }


  /**
   * Server side. It turns incoming messages back into calls on the implementation returned by
   * getImpl().
   */
  static final class Stub extends Interface.Stub<SpeechRecognitionRecognizer> {

    Stub(Core core, SpeechRecognitionRecognizer impl) {
      super(core, impl);
    }

    @Override
    public boolean accept(Message message) {
      try {
        ServiceMessage messageWithHeader = message.asServiceMessage();
        MessageHeader header = messageWithHeader.getHeader();
        // The sync bit is copied from the header itself, so sync and async messages are both
        // allowed. A message asking for a response does not match these expected flags and is
        // rejected here.
        int flags = MessageHeader.NO_FLAG | (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG) ? MessageHeader.MESSAGE_IS_SYNC_FLAG : MessageHeader.NO_FLAG);
        if (!header.validateHeader(flags)) return false;
        boolean handleRunOrClosePipe;
        switch(header.getType()) {

          // Interface control messages share this switch with the interface's own ordinals. This
          // branch is the only one that leaves the switch, so its helper result is returned after
          // it.
          case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
            handleRunOrClosePipe = InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
            break;
          case SEND_AUDIO_TO_SPEECH_RECOGNITION_SERVICE_ORDINAL:
          {
            // deserialize throws DeserializationException on a bad payload before the
            // implementation is called. The catch below turns that into a false return.
            SpeechRecognitionRecognizerSendAudioToSpeechRecognitionServiceParams data = SpeechRecognitionRecognizerSendAudioToSpeechRecognitionServiceParams.deserialize(messageWithHeader.getPayload());
            getImpl().sendAudioToSpeechRecognitionService(data.buffer);
            return true;
          }
          case MARK_DONE_ORDINAL:
          {
            // The decoded struct has no fields and is thrown away. Decoding still checks that the
            // payload is well formed before markDone runs.
            SpeechRecognitionRecognizerMarkDoneParams.deserialize(messageWithHeader.getPayload());
            getImpl().markDone();
            return true;
          }
          case ON_LANGUAGE_CHANGED_ORDINAL:
          {
            SpeechRecognitionRecognizerOnLanguageChangedParams data = SpeechRecognitionRecognizerOnLanguageChangedParams.deserialize(messageWithHeader.getPayload());
            getImpl().onLanguageChanged(data.language);
            return true;
          }
          case ON_MASK_OFFENSIVE_WORDS_CHANGED_ORDINAL:
          {
            SpeechRecognitionRecognizerOnMaskOffensiveWordsChangedParams data = SpeechRecognitionRecognizerOnMaskOffensiveWordsChangedParams.deserialize(messageWithHeader.getPayload());
            getImpl().onMaskOffensiveWordsChanged(data.maskOffensiveWords);
            return true;
          }
          case UPDATE_RECOGNITION_CONTEXT_ORDINAL:
          {
            SpeechRecognitionRecognizerUpdateRecognitionContextParams data = SpeechRecognitionRecognizerUpdateRecognitionContextParams.deserialize(messageWithHeader.getPayload());
            getImpl().updateRecognitionContext(data.recognitionContext);
            return true;
          }
          // An unknown ordinal is not dispatched, and the false return tells the caller the
          // message was not handled.
          default:
            return false;
        }
        return handleRunOrClosePipe;
      }
      catch (DeserializationException e) {
        // A decode failure is printed to stderr and the message is rejected, so no partly decoded
        // call reaches the implementation.
        System.err.println(e.toString());
        return false;
      }
    }

    @Override
    public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
      try {
        ServiceMessage messageWithHeader = message.asServiceMessage();
        MessageHeader header = messageWithHeader.getHeader();
        // Here a response flag is required. None of this interface's methods reply, so only the
        // control Run message is handled, and anything else returns false.
        int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG | (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG) ? MessageHeader.MESSAGE_IS_SYNC_FLAG : MessageHeader.NO_FLAG);
        if (!header.validateHeader(flags)) return false;
        boolean handleRun;
        switch(header.getType()) {
          case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
            handleRun = InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
            break;
          default:
            return false;
        }
        return handleRun;
      }
      catch (DeserializationException e) {
        System.err.println(e.toString());
        return false;
      }
    }

  }

  /**
   * Layout is 16 bytes: an 8-byte data header, then an 8-byte pointer at offset 8 to the nested
   * audio struct. Only version 0 is listed.
   */
  static final class SpeechRecognitionRecognizerSendAudioToSpeechRecognitionServiceParams extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



    public AudioDataS16 buffer;


    private SpeechRecognitionRecognizerSendAudioToSpeechRecognitionServiceParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public SpeechRecognitionRecognizerSendAudioToSpeechRecognitionServiceParams() {
      this(0);
    }

    public static SpeechRecognitionRecognizerSendAudioToSpeechRecognitionServiceParams deserialize(Message message) {
      return decode(new Decoder(message));
    }

    public static SpeechRecognitionRecognizerSendAudioToSpeechRecognitionServiceParams deserialize(ByteBuffer data) {
      return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static SpeechRecognitionRecognizerSendAudioToSpeechRecognitionServiceParams decode(Decoder decoder0) {
      // A null decoder yields null rather than throwing.
      if (decoder0 == null) {
        return null;
      }
      // The stack depth goes up before nested reads and back down in finally, so the count stays
      // balanced even when decoding throws.
      decoder0.increaseStackDepth();
      SpeechRecognitionRecognizerSendAudioToSpeechRecognitionServiceParams result;
      try {
        // The header is checked against VERSION_ARRAY. Its elementsOrVersion value becomes the
        // version of the new struct.
        DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new SpeechRecognitionRecognizerSendAudioToSpeechRecognitionServiceParams(elementsOrVersion);
        

        // Offset 8 is the first byte after the data header. Passing false makes the pointer
        // non-nullable, and AudioDataS16.decode reads the struct it points to.
        Decoder decoder1 = decoder0.readPointer(8, false);
        result.buffer = AudioDataS16.decode(decoder1);

      } finally {
        decoder0.decreaseStackDepth();
      }
      return result;
    }

    @Override
    protected final void encode(Encoder encoder0) { 
      // getEncoderAtDataOffset writes the struct header and returns an encoder for the body. The
      // field offsets below must match those used in decode.
      Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      

      // The buffer goes out as a pointer at offset 8, marked non-nullable as in decode.
      encoder1.encode(buffer, 8, false);
    }
    
  }


  /**
   * Layout is 8 bytes, the data header only, because markDone has no arguments.
   */
  static final class SpeechRecognitionRecognizerMarkDoneParams extends Struct {

    private static final int STRUCT_SIZE = 8;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



    private SpeechRecognitionRecognizerMarkDoneParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public SpeechRecognitionRecognizerMarkDoneParams() {
      this(0);
    }

    public static SpeechRecognitionRecognizerMarkDoneParams deserialize(Message message) {
      return decode(new Decoder(message));
    }

    public static SpeechRecognitionRecognizerMarkDoneParams deserialize(ByteBuffer data) {
      return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static SpeechRecognitionRecognizerMarkDoneParams decode(Decoder decoder0) {
      if (decoder0 == null) {
        return null;
      }
      decoder0.increaseStackDepth();
      SpeechRecognitionRecognizerMarkDoneParams result;
      try {
        DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new SpeechRecognitionRecognizerMarkDoneParams(elementsOrVersion);
        
      } finally {
        decoder0.decreaseStackDepth();
      }
      return result;
    }

    @Override
    protected final void encode(Encoder encoder0) { 
      // This call is kept even though there are no fields, because it is what writes the 8-byte
      // header into the message.
      encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      
    }
    
  }


  /**
   * Layout is 16 bytes: the header, then a string pointer at offset 8.
   */
  static final class SpeechRecognitionRecognizerOnLanguageChangedParams extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



    public String language;


    private SpeechRecognitionRecognizerOnLanguageChangedParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public SpeechRecognitionRecognizerOnLanguageChangedParams() {
      this(0);
    }

    public static SpeechRecognitionRecognizerOnLanguageChangedParams deserialize(Message message) {
      return decode(new Decoder(message));
    }

    public static SpeechRecognitionRecognizerOnLanguageChangedParams deserialize(ByteBuffer data) {
      return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static SpeechRecognitionRecognizerOnLanguageChangedParams decode(Decoder decoder0) {
      if (decoder0 == null) {
        return null;
      }
      decoder0.increaseStackDepth();
      SpeechRecognitionRecognizerOnLanguageChangedParams result;
      try {
        DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new SpeechRecognitionRecognizerOnLanguageChangedParams(elementsOrVersion);
        

        // The language string is read from offset 8 and must be present, since the pointer is
        // non-nullable.
        result.language = decoder0.readString(8, false);

      } finally {
        decoder0.decreaseStackDepth();
      }
      return result;
    }

    @Override
    protected final void encode(Encoder encoder0) { 
      Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      

      encoder1.encode(language, 8, false);
    }
    
  }


  /**
   * The boolean takes bit 0 of the byte at offset 8. The body is padded to 8 bytes, so the struct
   * is 16.
   */
  static final class SpeechRecognitionRecognizerOnMaskOffensiveWordsChangedParams extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



    public boolean maskOffensiveWords;


    private SpeechRecognitionRecognizerOnMaskOffensiveWordsChangedParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public SpeechRecognitionRecognizerOnMaskOffensiveWordsChangedParams() {
      this(0);
    }

    public static SpeechRecognitionRecognizerOnMaskOffensiveWordsChangedParams deserialize(Message message) {
      return decode(new Decoder(message));
    }

    public static SpeechRecognitionRecognizerOnMaskOffensiveWordsChangedParams deserialize(ByteBuffer data) {
      return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static SpeechRecognitionRecognizerOnMaskOffensiveWordsChangedParams decode(Decoder decoder0) {
      if (decoder0 == null) {
        return null;
      }
      decoder0.increaseStackDepth();
      SpeechRecognitionRecognizerOnMaskOffensiveWordsChangedParams result;
      try {
        DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new SpeechRecognitionRecognizerOnMaskOffensiveWordsChangedParams(elementsOrVersion);
        

        // readBoolean(8, 0) reads bit 0 of byte 8, matching encode(maskOffensiveWords, 8, 0)
        // below.
        result.maskOffensiveWords = decoder0.readBoolean(8, 0);

      } finally {
        decoder0.decreaseStackDepth();
      }
      return result;
    }

    @Override
    protected final void encode(Encoder encoder0) { 
      Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      

      encoder1.encode(maskOffensiveWords, 8, 0);
    }
    
  }


  /**
   * Layout is 16 bytes: the header, then a non-nullable pointer at offset 8 to the context struct.
   */
  static final class SpeechRecognitionRecognizerUpdateRecognitionContextParams extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



    public SpeechRecognitionRecognitionContext recognitionContext;


    private SpeechRecognitionRecognizerUpdateRecognitionContextParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public SpeechRecognitionRecognizerUpdateRecognitionContextParams() {
      this(0);
    }

    public static SpeechRecognitionRecognizerUpdateRecognitionContextParams deserialize(Message message) {
      return decode(new Decoder(message));
    }

    public static SpeechRecognitionRecognizerUpdateRecognitionContextParams deserialize(ByteBuffer data) {
      return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static SpeechRecognitionRecognizerUpdateRecognitionContextParams decode(Decoder decoder0) {
      if (decoder0 == null) {
        return null;
      }
      decoder0.increaseStackDepth();
      SpeechRecognitionRecognizerUpdateRecognitionContextParams result;
      try {
        DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
        int elementsOrVersion = mainDataHeader.elementsOrVersion;
        result = new SpeechRecognitionRecognizerUpdateRecognitionContextParams(elementsOrVersion);
        

        Decoder decoder1 = decoder0.readPointer(8, false);
        // The nested context is decoded through its own decode method from the sub-decoder that
        // readPointer returns.
        result.recognitionContext = SpeechRecognitionRecognitionContext.decode(decoder1);

      } finally {
        decoder0.decreaseStackDepth();
      }
      return result;
    }

    @Override
    protected final void encode(Encoder encoder0) { 
      Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      

      encoder1.encode(recognitionContext, 8, false);
    }
    
  }

}

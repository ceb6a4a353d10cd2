/*
 * A Mojo struct carrying one recognition result: the transcribed text, whether it is final, and
 * optional timing data. decode and encode must use the same byte offsets. Those are the string
 * pointer at 8, the boolean bit at 16 and the timing pointer at 24, after an 8-byte header.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class SpeechRecognitionResult extends Struct {

    /**
     * 32 bytes: an 8-byte header, an 8-byte string pointer, 8 bytes for the boolean plus padding,
     * and an 8-byte timing pointer. Only version 0 is accepted.
     */
    private static final int STRUCT_SIZE = 32;
  private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
  private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

  

  public String transcription;

  public boolean isFinal;

  public TimingInformation timingInformation;

  private SpeechRecognitionResult(int version) {
    super(STRUCT_SIZE, version);
  }

  public SpeechRecognitionResult() {
    this(0);
  }

  public static SpeechRecognitionResult deserialize(Message message) {
    return decode(new Decoder(message));
  }

  public static SpeechRecognitionResult deserialize(ByteBuffer data) {
    return deserialize(new Message(data, new ArrayList<>()));
  }

  @SuppressWarnings("unchecked")
  public static SpeechRecognitionResult decode(Decoder decoder0) {
    if (decoder0 == null) {
      return null;
    }
    decoder0.increaseStackDepth();
    SpeechRecognitionResult result;
    try {
      DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
      int elementsOrVersion = mainDataHeader.elementsOrVersion;
      result = new SpeechRecognitionResult(elementsOrVersion);
      

      // The transcription pointer is non-nullable, so a payload without text fails to decode.
      result.transcription = decoder0.readString(8, false);

      // The final flag is bit 0 of the byte at offset 16.
      result.isFinal = decoder0.readBoolean(16, 0);

      // This pointer is read as nullable, so a result without timing data still decodes.
      Decoder decoder1 = decoder0.readPointer(24, true);
      result.timingInformation = TimingInformation.decode(decoder1);

    } finally {
      decoder0.decreaseStackDepth();
    }
    return result;
  }

  @Override
  protected final void encode(Encoder encoder0) { 
    Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    

    encoder1.encode(transcription, 8, false);

    encoder1.encode(isFinal, 16, 0);

    // It is written as nullable too, so a null timingInformation is allowed when encoding.
    encoder1.encode(timingInformation, 24, true);
  }
}

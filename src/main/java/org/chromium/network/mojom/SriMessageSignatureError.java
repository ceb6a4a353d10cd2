/*
 * Defines the integer codes, 0 through 20, that report why producing or checking signature headers
 * failed, along with the range check used when a code arrives in a message. A decoder calls
 * validate, which throws for any code that isKnownValue rejects, and then calls toKnownValue.
 * Because the set is not extensible, unrecognised codes are refused rather than mapped to a
 * default.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Reasons that signing/validating Signed Response Integrity headers can fail.
 */
public final  class SriMessageSignatureError {

    private static final boolean IS_EXTENSIBLE = false;



  public static final int MISSING_SIGNATURE_HEADER = 0;

  public static final int MISSING_SIGNATURE_INPUT_HEADER = 1;

  public static final int INVALID_SIGNATURE_HEADER = 2;

  public static final int INVALID_SIGNATURE_INPUT_HEADER = 3;

  public static final int SIGNATURE_HEADER_VALUE_IS_NOT_BYTE_SEQUENCE = 4;

  public static final int SIGNATURE_HEADER_VALUE_IS_PARAMETERIZED = 5;

  public static final int SIGNATURE_HEADER_VALUE_IS_INCORRECT_LENGTH = 6;

  public static final int SIGNATURE_INPUT_HEADER_MISSING_LABEL = 7;

  public static final int SIGNATURE_INPUT_HEADER_VALUE_NOT_INNER_LIST = 8;

  public static final int SIGNATURE_INPUT_HEADER_VALUE_MISSING_COMPONENTS = 9;

  public static final int SIGNATURE_INPUT_HEADER_INVALID_COMPONENT_TYPE = 10;

  public static final int SIGNATURE_INPUT_HEADER_INVALID_COMPONENT_NAME = 11;

  public static final int SIGNATURE_INPUT_HEADER_INVALID_HEADER_COMPONENT_PARAMETER = 12;

  public static final int SIGNATURE_INPUT_HEADER_INVALID_DERIVED_COMPONENT_PARAMETER = 13;

  public static final int SIGNATURE_INPUT_HEADER_KEY_ID_LENGTH = 14;

  public static final int SIGNATURE_INPUT_HEADER_INVALID_PARAMETER = 15;

  public static final int SIGNATURE_INPUT_HEADER_MISSING_REQUIRED_PARAMETERS = 16;

  public static final int VALIDATION_FAILED_SIGNATURE_EXPIRED = 17;

  public static final int VALIDATION_FAILED_INVALID_LENGTH = 18;

  public static final int VALIDATION_FAILED_SIGNATURE_MISMATCH = 19;

  public static final int VALIDATION_FAILED_INTEGRITY_MISMATCH = 20;

  /**
   * Range bounds for callers; the codes are dense, so every value between the two bounds is named.
   */
  public static final int MIN_VALUE = MISSING_SIGNATURE_HEADER;
  public static final int MAX_VALUE = VALIDATION_FAILED_INTEGRITY_MISMATCH;

    private  SriMessageSignatureError() {}


    public static boolean isKnownValue(int value) {
  
    // The literal bounds equal MIN_VALUE and MAX_VALUE, so a code added after 20 needs both this
    // check and MAX_VALUE raised.
    if (value >= 0 && value <= 20) {
        return true;
    }
  

        return false;
    }

    public static void validate(int value) {
  
    if (!isKnownValue(value)) {
        throw new DeserializationException("Invalid enum value.");
    }
  
    }

    @SuppressWarnings("unused")
    public static int toKnownValue(int value) {
  
    // Identity mapping; validate has already refused anything outside 0 to 20, so for example 21
    // throws before this point.
    return value;
  }

  public @interface EnumType {}

}

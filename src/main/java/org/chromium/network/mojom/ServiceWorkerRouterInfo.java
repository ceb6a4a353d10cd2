/*
 * A Mojo struct carrying Service Worker static routing details, serialized into a fixed 56-byte
 * version-0 layout. encode writes each field at a fixed byte offset and decode reads it back from
 * the same offset, so the two methods must change together. Each of the four optional integers
 * uses one presence bit in the byte at offset 8 plus a 4-byte value slot. The long sits at 24, and
 * the two TimeDelta values are pointers at 32 and 40. deserialize wraps raw bytes in a Message and
 * then a Decoder before calling decode.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

/**
 * Fields sent for navigations when the request is routed by Service Worker Static Routing API.
 */
public final class ServiceWorkerRouterInfo extends Struct {

    /**
     * Total size in bytes including the header. The last field, the int at 48, ends at 52, and the
     * struct is padded up to 56.
     */
    private static final int STRUCT_SIZE = 56;
    /**
     * Only version 0 is listed, and readAndValidateDataHeader checks incoming headers against this
     * array.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * If not matched, rule_id_matched is not present.
     */
    public Integer ruleIdMatched;
    /**
     * Source type of the matched rule.
     */
    public Integer matchedSourceType;
    /**
     * Source type actually used.
     */
    public Integer actualSourceType;
    /**
     * The rule number for histogram splitting.
     */
    public long routeRuleNum;
    /**
     * The time it took to evaluate the router condition rule.
     */
    public TimeDelta routerEvaluationTime;
    /**
     * The time it took to look up the Cache API when the "cache" source type matched.
     */
    public TimeDelta cacheLookupTime;
    /**
     * The evaluation status of the ServiceWorker.
     */
    public Integer evaluationWorkerStatus;

    /**
     * Only ruleIdMatched and routeRuleNum are set here; the other reference fields keep Java's
     * null default until decode or the caller fills them.
     */
    private ServiceWorkerRouterInfo(int version) {
        super(STRUCT_SIZE, version);
        this.ruleIdMatched = null;
        this.routeRuleNum = 0;
    }

    public ServiceWorkerRouterInfo() {
        this(0);
    }

    public static ServiceWorkerRouterInfo deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * Returns an instance of ServiceWorkerRouterInfo decoded from the given byte buffer.
     */
    public static ServiceWorkerRouterInfo deserialize(ByteBuffer data) {
        // The struct holds no handles, so an empty handle list is supplied with the bytes.
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * A null decoder yields null. Otherwise the stack depth is raised before reading and lowered
     * in finally, even when header validation throws.
     */
    public static ServiceWorkerRouterInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        ServiceWorkerRouterInfo result;
        decoder0.increaseStackDepth();
        try {

            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new ServiceWorkerRouterInfo(elementsOrVersion);
            // Bit 0 of byte 8 says whether ruleIdMatched is present; when the bit is clear, the
            // int at 12 is ignored and the field stays null. Bits 1 to 3 play the same role for
            // the slots at 16, 20 and 48.
            if (decoder0.readBoolean(8, 0)) {
                result.ruleIdMatched = new Integer(decoder0.readInt((12)));
            } else {
                result.ruleIdMatched = null;
            }
            if (decoder0.readBoolean(8, 1)) {
                result.matchedSourceType = new Integer(decoder0.readInt((16)));
            } else {
                result.matchedSourceType = null;
            }
            if (decoder0.readBoolean(8, 2)) {
                result.actualSourceType = new Integer(decoder0.readInt((20)));
            } else {
                result.actualSourceType = null;
            }
            if (decoder0.readBoolean(8, 3)) {
                result.evaluationWorkerStatus = new Integer(decoder0.readInt((48)));
            } else {
                result.evaluationWorkerStatus = null;
            }

            result.routeRuleNum = decoder0.readLong(24);


            // Passing false marks these pointers as non-nullable, so a missing TimeDelta makes
            // decoding fail rather than leaving the field null.
            Decoder decoder1 = decoder0.readPointer(32, false);
            result.routerEvaluationTime = TimeDelta.decode(decoder1);
            Decoder decoder2 = decoder0.readPointer(40, false);
            result.cacheLookupTime = TimeDelta.decode(decoder2);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // All writes go through an encoder positioned at this struct's data, sized by the
        // version-0 header.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // An absent Integer is written as a cleared presence bit with a zero value. For example,
        // ruleIdMatched == null gives bit 0 of byte 8 cleared and 0 at offset 12.
        boolean ruleIdMatched_is_set_ = ruleIdMatched != null;
        int ruleIdMatched_ = 0;
        if (ruleIdMatched_is_set_) {
            ruleIdMatched_ = this.ruleIdMatched;
        }
        encoder0.encode(ruleIdMatched_is_set_, 8, 0);
        encoder0.encode(ruleIdMatched_, 12);

        boolean matchedSourceType_is_set_ = matchedSourceType != null;
        int matchedSourceType_ = 0;
        if (matchedSourceType_is_set_) {
            matchedSourceType_ = this.matchedSourceType;
        }
        encoder0.encode(matchedSourceType_is_set_, 8, 1);
        encoder0.encode(matchedSourceType_, 16);

        boolean actualSourceType_is_set_ = actualSourceType != null;
        int actualSourceType_ = 0;
        if (actualSourceType_is_set_) {
            actualSourceType_ = this.actualSourceType;
        }
        encoder0.encode(actualSourceType_is_set_, 8, 2);
        encoder0.encode(actualSourceType_, 20);

        // evaluationWorkerStatus uses bit 3, but its value goes in the slot at 48, after the long
        // and both pointers, not beside the other three ints.
        boolean evaluationWorkerStatus_is_set_ = evaluationWorkerStatus != null;
        int evaluationWorkerStatus_ = 0;
        if (evaluationWorkerStatus_is_set_) {
            evaluationWorkerStatus_ = this.evaluationWorkerStatus;
        }
        encoder0.encode(evaluationWorkerStatus_is_set_, 8, 3);
        encoder0.encode(evaluationWorkerStatus_, 48);

        encoder0.encode(this.routeRuleNum, 24);

        // Both TimeDelta fields are encoded as non-nullable, matching decode, so they are expected
        // to be set before encoding.
        encoder0.encode(this.routerEvaluationTime, 32, false);
        encoder0.encode(this.cacheLookupTime, 40, false);
    }
}

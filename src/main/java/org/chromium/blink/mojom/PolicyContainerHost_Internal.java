/*
 * Carries the PolicyContainerHost interface over a message pipe with two one-way calls.
 * setReferrerPolicy (ordinal 0) sends an int, and addContentSecurityPolicies (ordinal 1) sends an
 * array of ContentSecurityPolicy structs. Proxy serializes each call into its params struct and
 * sends it without a response flag, while Stub.accept validates the header, decodes the matching
 * params and calls the implementation. Neither method replies, so acceptWithResponder serves only
 * the run control message. MANAGER links Proxy and Stub to the interface name and version 0.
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
import org.chromium.network.mojom.ContentSecurityPolicy;

class PolicyContainerHost_Internal {
    /**
     * Both control-message handlers in Stub receive MANAGER, so they see the name and version
     * reported here.
     */
    public static final Interface.Manager<PolicyContainerHost, PolicyContainerHost.Proxy> MANAGER =
            new Interface.Manager<PolicyContainerHost, PolicyContainerHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.PolicyContainerHost";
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
                public Stub buildStub(Core core, PolicyContainerHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public PolicyContainerHost[] buildArray(int size) {
                    return new PolicyContainerHost[size];
                }
            };

    /**
     * Ordinals shared by the Proxy headers and the Stub dispatch. Changing one side alone would
     * route a message to the wrong method or to the default branch.
     */
    private static final int SET_REFERRER_POLICY_ORDINAL = 0;
    private static final int ADD_CONTENT_SECURITY_POLICIES_ORDINAL = 1;

    static final class Stub extends Interface.Stub<PolicyContainerHost> {
        Stub(Core core, PolicyContainerHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case SET_REFERRER_POLICY_ORDINAL: {
                        // The payload is decoded before the implementation runs, so a
                        // DeserializationException skips the call and yields false.
                        PolicyContainerHostSetReferrerPolicyParams data = PolicyContainerHostSetReferrerPolicyParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setReferrerPolicy(data.policy);
                        return true;
                    }
                    case ADD_CONTENT_SECURITY_POLICIES_ORDINAL: {
                        // The same applies to the policy array. Decoding throws if the array
                        // pointer or any element pointer is null, because both are read as
                        // non-nullable.
                        PolicyContainerHostAddContentSecurityPoliciesParams data = PolicyContainerHostAddContentSecurityPoliciesParams.deserialize(messageWithHeader.getPayload());
                        getImpl().addContentSecurityPolicies(data.policies);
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

    static final class Proxy extends Interface.AbstractProxy implements PolicyContainerHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setReferrerPolicy(int policy) {
            // The header holds just the ordinal, with no flags and no request id, so no reply is
            // awaited; the message goes out through accept.
            PolicyContainerHostSetReferrerPolicyParams _message = new PolicyContainerHostSetReferrerPolicyParams();
            _message.policy = policy;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_REFERRER_POLICY_ORDINAL)));
        }

        @Override
        public void addContentSecurityPolicies(ContentSecurityPolicy[] policies) {
            // The array is serialized within this call, so changes made to it afterwards do not
            // affect the message already sent.
            PolicyContainerHostAddContentSecurityPoliciesParams _message = new PolicyContainerHostAddContentSecurityPoliciesParams();
            _message.policies = policies;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ADD_CONTENT_SECURITY_POLICIES_ORDINAL)));
        }
    }

    /**
     * Payload of 16 bytes: the data header plus the int policy at offset 8.
     */
    static final class PolicyContainerHostSetReferrerPolicyParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Travels as a plain int; neither encode nor decode checks its value.
         */
        public int policy;

        private PolicyContainerHostSetReferrerPolicyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PolicyContainerHostSetReferrerPolicyParams() {
            this(0);
        }

        public static PolicyContainerHostSetReferrerPolicyParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps the buffer with an empty handle list, since this struct carries no handles.
         */
        public static PolicyContainerHostSetReferrerPolicyParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; the stack depth is restored in finally even when
         * reading throws.
         */
        public static PolicyContainerHostSetReferrerPolicyParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PolicyContainerHostSetReferrerPolicyParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PolicyContainerHostSetReferrerPolicyParams(elementsOrVersion);
                result.policy = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.policy, 8);
        }
    }

    /**
     * Payload of 16 bytes: the data header plus one pointer at offset 8 that leads to the array of
     * policy structs.
     */
    static final class PolicyContainerHostAddContentSecurityPoliciesParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ContentSecurityPolicy[] policies;

        private PolicyContainerHostAddContentSecurityPoliciesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PolicyContainerHostAddContentSecurityPoliciesParams() {
            this(0);
        }

        public static PolicyContainerHostAddContentSecurityPoliciesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PolicyContainerHostAddContentSecurityPoliciesParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PolicyContainerHostAddContentSecurityPoliciesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PolicyContainerHostAddContentSecurityPoliciesParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PolicyContainerHostAddContentSecurityPoliciesParams(elementsOrVersion);
                {
                    // Follows the non-nullable pointer at offset 8 into the array, whose header
                    // supplies the element count. Passing -1 leaves the expected length unfixed.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.policies = new ContentSecurityPolicy[si1.elementsOrVersion];
                    // Each element is an 8-byte pointer after the 8-byte array header, so element
                    // i sits at 8 + 8*i; element 2, for example, is at offset 24. Each pointed-to
                    // struct is decoded by ContentSecurityPolicy.decode.
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        result.policies[i1] = ContentSecurityPolicy.decode(decoder1.readPointer(8 + 8 * i1, false));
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
            // A null array is written as a null pointer with nullable set to false, the same
            // non-null rule that decode applies.
            if (this.policies == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // Allocates a pointer array of policies.length entries referenced from field
                // offset 8. Two policies give an array of 8 + 2 * 8 = 24 bytes.
                Encoder encoder2 = encoder0.encodePointerArray(this.policies.length, 8, -1);
                for (int i2 = 0; i2 < this.policies.length; ++i2) {
                    // Element i is encoded at 8 + 8*i with nullable false, mirroring the offsets
                    // and the non-null rule that decode uses.
                    encoder2.encode(this.policies[i2], 8 + 8 * i2, false);
                }
            }
        }
    }
}

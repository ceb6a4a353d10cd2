/*
 * Carries the one-way CreateSharedWorker call, with its twenty-four arguments, over a Mojo message
 * pipe. Proxy copies the arguments into a SharedWorkerFactoryCreateSharedWorkerParams struct and
 * sends it in a message typed CREATE_SHARED_WORKER_ORDINAL without waiting for a reply. Stub
 * validates the header, decodes the struct and forwards every field to the implementation; it
 * passes control messages to the shared helper together with MANAGER. The struct packs structs,
 * strings, interfaces, interface requests, three booleans and a long into a 168-byte body. In that
 * body, booleans share one byte as separate bits and 4-byte request handles fill the gaps between
 * 8-byte slots, so encode and decode must use the same offset and bit pairs.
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
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.url.internal.mojom.Origin;

class SharedWorkerFactory_Internal {
    /**
     * The bindings use this factory to build a Proxy for a caller or a Stub around an
     * implementation. Its name and version 0 are also what the control-message helpers work with.
     */
    public static final Interface.Manager<SharedWorkerFactory, SharedWorkerFactory.Proxy> MANAGER =
            new Interface.Manager<SharedWorkerFactory, SharedWorkerFactory.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.SharedWorkerFactory";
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
                public Stub buildStub(Core core, SharedWorkerFactory impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SharedWorkerFactory[] buildArray(int size) {
                    return new SharedWorkerFactory[size];
                }
            };

    /**
     * The message type shared by Proxy's header and Stub's switch; the two sides must use the same
     * value.
     */
    private static final int CREATE_SHARED_WORKER_ORDINAL = 0;

    /**
     * Dispatches incoming messages to the wrapped implementation and returns false for anything it
     * does not handle.
     */
    static final class Stub extends Interface.Stub<SharedWorkerFactory> {
        Stub(Core core, SharedWorkerFactory impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync bit is taken from the header into the expected flags; any other
                // flag set, such as expects-response, fails validation, and the method then
                // returns false.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CREATE_SHARED_WORKER_ORDINAL: {
                        // Fails with DeserializationException when a non-nullable field is missing
                        // or the data header does not match the one known version; the catch below
                        // turns that into a false return.
                        SharedWorkerFactoryCreateSharedWorkerParams data = SharedWorkerFactoryCreateSharedWorkerParams.deserialize(messageWithHeader.getPayload());
                        // Arguments are forwarded in declaration order. Several share a type, such
                        // as the three booleans and the two ReportingObserver requests, so a
                        // swapped position would still compile but would pass the wrong values.
                        getImpl().createSharedWorker(data.info, data.token, data.storageKey, data.constructorOrigin, data.isConstructorSecureContext, data.outsideFetchClientSettingsObjectUserAgent, data.outsideFetchClientSettingsObjectUserAgentMetadata, data.pauseOnStart, data.devtoolsWorkerToken, data.rendererPreferences, data.rendererPreferenceWatcherReceiver, data.contentSettings, data.serviceWorkerContainerInfo, data.mainScriptLoadParams, data.subresourceLoaderFactories, data.controllerInfo, data.policyContainer, data.host, data.connection, data.browserInterfaceBroker, data.appCacheHandleId, data.creatorIsSecureContext, data.reportingObserver, data.unusedReportingObserver);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and the message is rejected, so no
                // exception leaves accept.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the control Run message is accepted with a responder; CreateSharedWorker
                // has no case here, so it is rejected if it arrives expecting a reply.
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
     * Each call builds one params struct and sends it at once; nothing is returned to the caller.
     */
    static final class Proxy extends Interface.AbstractProxy implements SharedWorkerFactory.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createSharedWorker(SharedWorkerInfo info, SharedWorkerToken token, StorageKey storageKey, Origin constructorOrigin, boolean isConstructorSecureContext, String outsideFetchClientSettingsObjectUserAgent, UserAgentMetadata outsideFetchClientSettingsObjectUserAgentMetadata, boolean pauseOnStart, UnguessableToken devtoolsWorkerToken, RendererPreferences rendererPreferences, InterfaceRequest<RendererPreferenceWatcher> rendererPreferenceWatcherReceiver, WorkerContentSettingsProxy contentSettings, ServiceWorkerContainerInfoForClient serviceWorkerContainerInfo, WorkerMainScriptLoadParams mainScriptLoadParams, UrlLoaderFactoryBundle subresourceLoaderFactories, ControllerServiceWorkerInfo controllerInfo, PolicyContainer policyContainer, SharedWorkerHost host, InterfaceRequest<SharedWorker> connection, BrowserInterfaceBroker browserInterfaceBroker, long appCacheHandleId, boolean creatorIsSecureContext, InterfaceRequest<ReportingObserver> reportingObserver, InterfaceRequest<ReportingObserver> unusedReportingObserver) {
            // The field assignments below copy references only, so whatever the caller passed is
            // what gets serialized when the message is built.
            SharedWorkerFactoryCreateSharedWorkerParams _message = new SharedWorkerFactoryCreateSharedWorkerParams();
            _message.info = info;
            _message.token = token;
            _message.storageKey = storageKey;
            _message.constructorOrigin = constructorOrigin;
            _message.isConstructorSecureContext = isConstructorSecureContext;
            _message.outsideFetchClientSettingsObjectUserAgent = outsideFetchClientSettingsObjectUserAgent;
            _message.outsideFetchClientSettingsObjectUserAgentMetadata = outsideFetchClientSettingsObjectUserAgentMetadata;
            _message.pauseOnStart = pauseOnStart;
            _message.devtoolsWorkerToken = devtoolsWorkerToken;
            _message.rendererPreferences = rendererPreferences;
            _message.rendererPreferenceWatcherReceiver = rendererPreferenceWatcherReceiver;
            _message.contentSettings = contentSettings;
            _message.serviceWorkerContainerInfo = serviceWorkerContainerInfo;
            _message.mainScriptLoadParams = mainScriptLoadParams;
            _message.subresourceLoaderFactories = subresourceLoaderFactories;
            _message.controllerInfo = controllerInfo;
            _message.policyContainer = policyContainer;
            _message.host = host;
            _message.connection = connection;
            _message.browserInterfaceBroker = browserInterfaceBroker;
            _message.appCacheHandleId = appCacheHandleId;
            _message.creatorIsSecureContext = creatorIsSecureContext;
            _message.reportingObserver = reportingObserver;
            _message.unusedReportingObserver = unusedReportingObserver;
            // The send result from accept is discarded, so the caller cannot tell whether the
            // message was taken.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CREATE_SHARED_WORKER_ORDINAL)));
        }
    }

    /**
     * Layout after the 8-byte header: pointers at 8, 16, 24 and 32, and one byte at 40 holding
     * three booleans as bits 0, 1 and 2. A 4-byte request follows at 44, then pointers from 48 to
     * 120, with interface contentSettings at 80. The tail holds interface host at 128, request at
     * 136, interface broker at 140, request at 148, the long at 152 and a request at 160. The last
     * slot ends at 164, which rounds up to the 8-aligned size 168.
     */
    static final class SharedWorkerFactoryCreateSharedWorkerParams extends Struct {
        private static final int STRUCT_SIZE = 168;
        /**
         * Only version 0 at 168 bytes is known; a header with another size or version fails
         * validation in decode.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(168, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SharedWorkerInfo info;
        public SharedWorkerToken token;
        public StorageKey storageKey;
        public Origin constructorOrigin;
        public boolean isConstructorSecureContext;
        public String outsideFetchClientSettingsObjectUserAgent;
        public UserAgentMetadata outsideFetchClientSettingsObjectUserAgentMetadata;
        public boolean pauseOnStart;
        public UnguessableToken devtoolsWorkerToken;
        public RendererPreferences rendererPreferences;
        public InterfaceRequest<RendererPreferenceWatcher> rendererPreferenceWatcherReceiver;
        public WorkerContentSettingsProxy contentSettings;
        public ServiceWorkerContainerInfoForClient serviceWorkerContainerInfo;
        public WorkerMainScriptLoadParams mainScriptLoadParams;
        public UrlLoaderFactoryBundle subresourceLoaderFactories;
        public ControllerServiceWorkerInfo controllerInfo;
        public PolicyContainer policyContainer;
        public SharedWorkerHost host;
        public InterfaceRequest<SharedWorker> connection;
        public BrowserInterfaceBroker browserInterfaceBroker;
        public long appCacheHandleId;
        public boolean creatorIsSecureContext;
        public InterfaceRequest<ReportingObserver> reportingObserver;
        public InterfaceRequest<ReportingObserver> unusedReportingObserver;

        /**
         * Keeps the version read from the wire; the public constructor fixes it at 0.
         */
        private SharedWorkerFactoryCreateSharedWorkerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedWorkerFactoryCreateSharedWorkerParams() {
            this(0);
        }

        public static SharedWorkerFactoryCreateSharedWorkerParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedWorkerFactoryCreateSharedWorkerParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it raises the decoder's stack depth while the
         * nested structs are decoded and lowers it again in finally, even when a field fails.
         */
        public static SharedWorkerFactoryCreateSharedWorkerParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SharedWorkerFactoryCreateSharedWorkerParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SharedWorkerFactoryCreateSharedWorkerParams(elementsOrVersion);
                // Every field is read with nullable false, so any absent pointer, string or handle
                // ends decoding with an exception instead of leaving a null field.
                result.info = SharedWorkerInfo.decode(decoder.readPointer(8, false));
                result.token = SharedWorkerToken.decode(decoder.readPointer(16, false));
                result.storageKey = StorageKey.decode(decoder.readPointer(24, false));
                result.constructorOrigin = Origin.decode(decoder.readPointer(32, false));
                // Booleans are single bits of the byte at 40. With only pauseOnStart true that
                // byte is 2; adding creatorIsSecureContext makes it 6.
                result.isConstructorSecureContext = decoder.readBoolean(40, 0);
                result.outsideFetchClientSettingsObjectUserAgent = decoder.readString(48, false);
                result.outsideFetchClientSettingsObjectUserAgentMetadata = UserAgentMetadata.decode(decoder.readPointer(56, false));
                // Reads happen in field order, not offset order. The code returns to byte 40 here
                // and again for bit 2, which is harmless because every read names its own offset.
                result.pauseOnStart = decoder.readBoolean(40, 1);
                result.devtoolsWorkerToken = UnguessableToken.decode(decoder.readPointer(64, false));
                result.rendererPreferences = RendererPreferences.decode(decoder.readPointer(72, false));
                // An interface request takes 4 bytes, so it fits in the gap at 44 that follows the
                // boolean byte; 148 and 160 are used the same way.
                result.rendererPreferenceWatcherReceiver = decoder.readInterfaceRequest(44, false);
                result.contentSettings = decoder.readServiceInterface(80, false, WorkerContentSettingsProxy.MANAGER);
                result.serviceWorkerContainerInfo = ServiceWorkerContainerInfoForClient.decode(decoder.readPointer(88, false));
                result.mainScriptLoadParams = WorkerMainScriptLoadParams.decode(decoder.readPointer(96, false));
                result.subresourceLoaderFactories = UrlLoaderFactoryBundle.decode(decoder.readPointer(104, false));
                result.controllerInfo = ControllerServiceWorkerInfo.decode(decoder.readPointer(112, false));
                result.policyContainer = PolicyContainer.decode(decoder.readPointer(120, false));
                result.host = decoder.readServiceInterface(128, false, SharedWorkerHost.MANAGER);
                result.connection = decoder.readInterfaceRequest(136, false);
                // An interface takes 8 bytes, so broker at 140 fills the space up to 148, where
                // the next request starts.
                result.browserInterfaceBroker = decoder.readServiceInterface(140, false, BrowserInterfaceBroker.MANAGER);
                // The long sits at 152, the next 8-aligned offset after the request at 148.
                result.appCacheHandleId = decoder.readLong(152);
                result.creatorIsSecureContext = decoder.readBoolean(40, 2);
                result.reportingObserver = decoder.readInterfaceRequest(148, false);
                result.unusedReportingObserver = decoder.readInterfaceRequest(160, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Mirrors decode's offsets and bit indexes exactly. Changing one side alone would make
            // the two ends read different fields.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.info, 8, false);
            encoder0.encode(this.token, 16, false);
            encoder0.encode(this.storageKey, 24, false);
            encoder0.encode(this.constructorOrigin, 32, false);
            encoder0.encode(this.isConstructorSecureContext, 40, 0);
            encoder0.encode(this.outsideFetchClientSettingsObjectUserAgent, 48, false);
            encoder0.encode(this.outsideFetchClientSettingsObjectUserAgentMetadata, 56, false);
            // Writes bit 1 of byte 40, beside bit 0 for isConstructorSecureContext and bit 2 for
            // creatorIsSecureContext, so the three flags do not overwrite each other.
            encoder0.encode(this.pauseOnStart, 40, 1);
            encoder0.encode(this.devtoolsWorkerToken, 64, false);
            encoder0.encode(this.rendererPreferences, 72, false);
            encoder0.encode(this.rendererPreferenceWatcherReceiver, 44, false);
            encoder0.encode(this.contentSettings, 80, false, WorkerContentSettingsProxy.MANAGER);
            encoder0.encode(this.serviceWorkerContainerInfo, 88, false);
            encoder0.encode(this.mainScriptLoadParams, 96, false);
            encoder0.encode(this.subresourceLoaderFactories, 104, false);
            encoder0.encode(this.controllerInfo, 112, false);
            encoder0.encode(this.policyContainer, 120, false);
            encoder0.encode(this.host, 128, false, SharedWorkerHost.MANAGER);
            encoder0.encode(this.connection, 136, false);
            encoder0.encode(this.browserInterfaceBroker, 140, false, BrowserInterfaceBroker.MANAGER);
            encoder0.encode(this.appCacheHandleId, 152);
            encoder0.encode(this.creatorIsSecureContext, 40, 2);
            encoder0.encode(this.reportingObserver, 148, false);
            // The last slot starts at 160 and takes 4 bytes; the remaining 4 bytes up to 168 are
            // padding.
            encoder0.encode(this.unusedReportingObserver, 160, false);
        }
    }
}

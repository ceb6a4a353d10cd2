/*
 * Java view of the AIManager Mojo interface. The canCreate methods report their answer as an int
 * through a single-method callback, and getLanguageModelParams returns an AiLanguageModelParams
 * the same way. The create methods return nothing; they take a client object with the options, and
 * progress observers are registered with addModelDownloadProgressObserver. MANAGER is the one held
 * by AiManager_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AiManager extends Interface {
    public static final Interface.Manager<AiManager, Proxy> MANAGER = AiManager_Internal.MANAGER;

    public interface CanCreateLanguageModel_Response {
        void call(int num);
    }

    public interface CanCreateRewriter_Response {
        void call(int num);
    }

    public interface CanCreateSummarizer_Response {
        void call(int num);
    }

    public interface CanCreateWriter_Response {
        void call(int num);
    }

    public interface GetLanguageModelParams_Response {
        void call(AiLanguageModelParams aiLanguageModelParams);
    }

    void addModelDownloadProgressObserver(ModelDownloadProgressObserver modelDownloadProgressObserver);

    void canCreateLanguageModel(AiLanguageModelCreateOptions aiLanguageModelCreateOptions, CanCreateLanguageModel_Response canCreateLanguageModel_Response);

    void canCreateRewriter(AiRewriterCreateOptions aiRewriterCreateOptions, CanCreateRewriter_Response canCreateRewriter_Response);

    void canCreateSummarizer(AiSummarizerCreateOptions aiSummarizerCreateOptions, CanCreateSummarizer_Response canCreateSummarizer_Response);

    void canCreateWriter(AiWriterCreateOptions aiWriterCreateOptions, CanCreateWriter_Response canCreateWriter_Response);

    void createLanguageModel(AiManagerCreateLanguageModelClient aiManagerCreateLanguageModelClient, AiLanguageModelCreateOptions aiLanguageModelCreateOptions);

    void createRewriter(AiManagerCreateRewriterClient aiManagerCreateRewriterClient, AiRewriterCreateOptions aiRewriterCreateOptions);

    void createSummarizer(AiManagerCreateSummarizerClient aiManagerCreateSummarizerClient, AiSummarizerCreateOptions aiSummarizerCreateOptions);

    void createWriter(AiManagerCreateWriterClient aiManagerCreateWriterClient, AiWriterCreateOptions aiWriterCreateOptions);

    void getLanguageModelParams(GetLanguageModelParams_Response getLanguageModelParams_Response);

    /**
     * Type returned to callers by the manager's buildProxy. It combines the service methods with
     * the generic proxy interface.
     */
    public interface Proxy extends AiManager, Interface.Proxy {
    }
}

package org.chromium.on_device_model.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

/**
 *
 * Session provides an interface to do actions like add context to the session by
 * prompting it, or generate outputs.
 *
 */
public interface Session extends Interface {
    public interface GetProbabilitiesBlocking_Response {
        void call(float[] tokenProbabilities);
    }

    public interface GetSizeInTokens_Response {
        void call(int tokens);
    }


    public interface Score_Response {
        void call(float probability);
    }



    public interface Proxy extends Session, Interface.Proxy {
    }

    Manager<Session, Session.Proxy> MANAGER = Session_Internal.MANAGER;

    void clone(
            InterfaceRequest<Session> session);

    /**
     * Adds context to the session.
     */
    void append(AppendOptions options, ContextClient contextClient);

    /**
     * Generates text using the session, streaming the response to `response`.
     */
    void generate(GenerateOptions options, StreamingResponder response);

    /**
     * Returns the probability of each token of `input`.
     */
    void getProbabilitiesBlocking(String input, GetProbabilitiesBlocking_Response callback);

    /**
     * Estimates the number of tokens used by `input` if added to the session.
     */
    void getSizeInTokens(Input input, GetSizeInTokens_Response callback);

    /**
     * Returns a score of the text.
     */
    void score(String text, Score_Response callback);

    /**
     * Adjusts the priority of the generation request.
     */
    void setPriority(int priority);

}

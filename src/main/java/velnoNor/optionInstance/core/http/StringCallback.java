/*
 * Receives a request's outcome as text, or as a status code with a message.
 */
package velnoNor.optionInstance.core.http;

public interface StringCallback {
    void onSuccess(String content);

    void onFailure(int statusCode, String content);
}

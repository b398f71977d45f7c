/*
 * Turns a credentials JSON string into an OAuth2 access token and hands its value to a
 * TokenCallback. All of the work, including the blocking network requests, happens inside run on
 * whatever thread executes it.
 */
package velnoNor.optionInstance.billing;

import app.config.StringDecryptor;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.auth.oauth2.OAuth2Credentials;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import velnoNor.optionInstance.util.AppLogger;

class TokenFetchTask implements Runnable {
    final BillingManager manager;
    final String credentialsJson;
    final TokenCallback callback;

    TokenFetchTask(BillingManager manager, String credentialsJson, TokenCallback callback) {
        this.manager = manager;
        this.credentialsJson = credentialsJson;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // The string's bytes are read in the platform default charset, and the credentials are
            // narrowed to one scope before any token is requested.
            OAuth2Credentials credentials = GoogleCredentials
                    .fromStream(new ByteArrayInputStream(credentialsJson.getBytes()))
                    .createScoped(StringDecryptor.decrypt(new byte[]{}, (byte) 91, new byte[]{}));
            credentials.refreshIfExpired();
            // refreshAccessToken requests a new token even when refreshIfExpired has just fetched
            // one.
            AccessToken token = credentials.refreshAccessToken();
            this.callback.onSuccess(token.getTokenValue());
        } catch (IOException e) {
            // Only IOException is caught, and onFail gets the same message, which is null when the
            // exception has none.
            AppLogger.warn(StringDecryptor.decrypt(new byte[]{}, (byte) 91, new byte[]{}), e.getMessage());
            this.callback.onFail(e.getMessage());
        }
    }
}

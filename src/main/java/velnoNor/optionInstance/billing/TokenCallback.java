package velnoNor.optionInstance.billing;

/**
 * Delivers either a fetched access token or a failure message.
 */
public interface TokenCallback { void onSuccess(String accessToken); void onFail(String message);}

package velnoNor.optionInstance.billing;

public interface TokenCallback { void onSuccess(String variablePartOfApi); void onFail(String message);}

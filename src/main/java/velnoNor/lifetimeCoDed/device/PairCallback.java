package velnoNor.lifetimeCoDed.device;

public interface PairCallback {
  void onResult(String str, String str1);
}

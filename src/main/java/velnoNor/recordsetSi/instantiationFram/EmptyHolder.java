package velnoNor.recordsetSi.instantiationFram;

/**
 * 空类
 */
class EmptyHolder {
}

/*
 * Generic result that holds a public, mutable value; each subclass decides whether it counts as
 * success and what error text it gives.
 */
package velnoNor.lifetimeCoDed.device.net.download.fetch;

/**
 * 表示结果对象的基类。
 */
public abstract class Result<T> {
    // 结果值
    public T value;

    // 构造函数，初始化结果值
    public Result(T value) {
        this.value = value;
    }
    // 抽象方法，判断结果是否成功
    public abstract boolean isSuccess();

    // 抽象方法，获取错误信息
    public abstract String getError();
}

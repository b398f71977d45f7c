package velnoNor.optionInstance.invokeDeviceBe;

/**
 * 可执行接口
 *
 * 简单的无参数无返回值的可执行代码块
 */
public interface Executable {
    /**
     * 执行方法
     */
    void execute();
}

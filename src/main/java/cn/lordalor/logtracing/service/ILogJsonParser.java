package cn.lordalor.logtracing.service;

/**
 * 操作日志-Json序列化
 * <p>
 *     用于自定义Json格式化工具
 * </p>
 */
public interface ILogJsonParser {

    /**
     * 序列化对象成Json字符串
     * @param obj                   对象
     * @param excludeParamNames     排除的参数名
     * @return 序列化后的字符串
     */
    String toJSONString(Object obj, String[] excludeParamNames);
}

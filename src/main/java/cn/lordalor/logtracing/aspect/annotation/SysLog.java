package cn.lordalor.logtracing.aspect.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 系统日志
 *
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SysLog {

    // 模块名称
    String operateModule() default "";

    /** 业务类型
     */
    int businessType() default 0;

    /**
     * 操作人类别
     */
    int operatorType() default 0;

    /**
     * 是否保存用户请求参数
     */
    boolean isSaveRequestData() default true;

    /**
     * 是否保存响应结果参数
     */
    boolean isSaveResponseData() default true;

    /**
     * 操作描述
     */
    String operateDescription() default "";

    /**
     * 排除的参数名
     */
    String[] excludeParamNames() default {};

}

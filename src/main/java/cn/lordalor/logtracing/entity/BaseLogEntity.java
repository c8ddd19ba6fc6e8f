/*
 * One log entry filled by SysLogAspect: annotation metadata, the operator, JSON request and
 * response, and the exception message on failure.
 */
package cn.lordalor.logtracing.entity;

import lombok.Data;

/**
 * 操作日志
 *
 */
@Data
public class BaseLogEntity {

    private String operateModule;
    private Integer businessType;
    private Integer operatorType;
    private String operateDescription;
    private String requestData;
    private String responseData;
    private String errorMsg;
    private BaseUserEntity operator;
}

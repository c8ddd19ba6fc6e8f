/*
 * Wraps every method annotated with SysLog: it builds a BaseLogEntity from the annotation values
 * and the current user, serializes the arguments before the call and the result after it, and
 * passes the entry to the operation log service. The JSON parser is chosen on each call. With no
 * JsonParserProperties bean it is this class's own ObjectMapper-based method; otherwise it is the
 * ILogJsonParser bean named in the properties. The entry is recorded in a finally block, so both
 * successful and failing calls are logged.
 */
package cn.lordalor.logtracing.aspect;

import cn.lordalor.logtracing.aspect.annotation.SysLog;
import cn.lordalor.logtracing.config.autoconfigure.JsonParserProperties;
import cn.lordalor.logtracing.entity.BaseLogEntity;
import cn.lordalor.logtracing.service.ILogJsonParser;
import cn.lordalor.logtracing.service.IOperationLogService;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 操作日志切面
 *
 */
@Aspect
public class SysLogAspect {

    @Autowired
    private IOperationLogService operationLogService;

    @Autowired
    private ObjectMapper objectMapper;

    @Autowired
    private ApplicationContext applicationContext;

    @Autowired(required = false)
    private JsonParserProperties jsonParserProperties;

    @Around("@annotation(sysLog)")
    public Object around(ProceedingJoinPoint point, SysLog sysLog) throws Throwable {
        BaseLogEntity log = new BaseLogEntity();
        log.setOperateModule(sysLog.operateModule());
        log.setBusinessType(sysLog.businessType());
        log.setOperatorType(sysLog.operatorType());
        log.setOperateDescription(sysLog.operateDescription());
        log.setOperator(operationLogService.getSysUserInfo());
        // The bean named by jsonParserName must exist and implement ILogJsonParser, or getBean
        // throws before the target method runs.
        ILogJsonParser parser = jsonParserProperties == null ? this::toJSONString
                : applicationContext.getBean(jsonParserProperties.getJsonParserName(), ILogJsonParser.class);
        if (sysLog.isSaveRequestData()) {
            String[] names = ((MethodSignature) point.getSignature()).getParameterNames();
            // LinkedHashMap keeps the signature order, so save(user, "x") maps to {user=...,
            // password=x} before exclusion.
            Map<String, Object> args = new LinkedHashMap<>();
            for (int i = 0; i < names.length; i++) {
                args.put(names[i], point.getArgs()[i]);
            }
            // Serialized before proceed, so it shows the arguments as passed in, before the method
            // can change them.
            log.setRequestData(parser.toJSONString(args, sysLog.excludeParamNames()));
        }
        try {
            Object result = point.proceed();
            if (sysLog.isSaveResponseData()) {
                log.setResponseData(parser.toJSONString(result, sysLog.excludeParamNames()));
            }
            return result;
        } catch (Throwable e) {
            log.setErrorMsg(e.getMessage());
            throw e;
        } finally {
            operationLogService.recordOperateLog(log);
        }
    }

    private String toJSONString(Object obj, String[] excludeParamNames) {
        JsonNode node = objectMapper.valueToTree(obj);
        for (String name : excludeParamNames) {
            for (JsonNode parent : node.findParents(name)) {
                ((ObjectNode) parent).remove(name);
            }
        }
        return node.toString();
    }
}

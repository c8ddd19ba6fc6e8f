/*
 * Defines how finished operation log entries are saved. Implementers supply recordOperateLog, and
 * getSysUserInfo returns a fixed default user unless overridden.
 */
package cn.lordalor.logtracing.service;

import cn.lordalor.logtracing.entity.BaseLogEntity;
import cn.lordalor.logtracing.entity.BaseUserEntity;

/**
 * 定义 操作日志-保存最终方式接口
 *
 */
@FunctionalInterface
public interface IOperationLogService {

    /**
     * 保存操作日志入口
     */
    void recordOperateLog(BaseLogEntity sysLog);

    /**
     * 获取用户信息
     * @return 返回默认用户信息
     */
     default BaseUserEntity getSysUserInfo() {
        return new BaseUserEntity(1,1L,"","","");
    }
}

/*
 * Operator details attached to each log entry, taken from the log service's getSysUserInfo.
 */
package cn.lordalor.logtracing.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 操作用户信息
 *
 */
@Data
@AllArgsConstructor
public class BaseUserEntity {

    private Integer userType;
    private Long userId;
    private String userName;
    private String nickName;
    private String deptName;
}

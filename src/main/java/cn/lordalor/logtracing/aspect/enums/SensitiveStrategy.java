/*
 * Masking rules as regex replacements; input that does not match the whole pattern is returned
 * unchanged.
 */
package cn.lordalor.logtracing.aspect.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;

import java.util.function.Function;

/**
 * 脱敏策略
 *
 */
@Getter
@Accessors(fluent = true)
@AllArgsConstructor
public enum SensitiveStrategy {

    /**
     * 13812345678 becomes 138****5678; read through the fluent accessor desensitizer().
     */
    PHONE(s -> s.replaceAll("^(\\d{3})\\d{4}(\\d{4})$", "$1****$2")),
    ID_CARD(s -> s.replaceAll("^(\\d{4})\\d{10}(\\d{3}[\\dXx])$", "$1****$2"));

    private final Function<String, String> desensitizer;
}

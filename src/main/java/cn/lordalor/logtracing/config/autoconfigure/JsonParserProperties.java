/*
 * Binds log.tracing.json-parser-name, the bean name SysLogAspect uses to look up its
 * ILogJsonParser.
 */
package cn.lordalor.logtracing.config.autoconfigure;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Json解析器配置
 *
 */
@Data
@ConfigurationProperties("log.tracing")
public class JsonParserProperties {

    private String jsonParserName;
}

package cn.lordalor.logtracing.config.autoconfigure;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * Json解析器自动配置
 *
 */
@Configuration
@ConditionalOnProperty("log.tracing.json-parser-name")
@EnableConfigurationProperties(JsonParserProperties.class)
public class JsonParserAutoConfiguration {

}

/*
 * Field annotation that bundles a Jackson serializer. Through JacksonAnnotationsInside, annotating
 * a field makes Jackson serialize it with SensitiveJsonSerializer, which receives the chosen
 * masking strategy.
 */
package cn.lordalor.logtracing.aspect.annotation;

import cn.lordalor.logtracing.aspect.enums.SensitiveStrategy;
import cn.lordalor.logtracing.config.sensitive.SensitiveJsonSerializer;

import com.fasterxml.jackson.annotation.JacksonAnnotationsInside;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据脱敏
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@JacksonAnnotationsInside
@JsonSerialize(using = SensitiveJsonSerializer.class)
public @interface Sensitive {

    SensitiveStrategy strategy();
}

/*
 * Masks String values during Jackson serialization. Jackson calls createContextual for a property
 * first; if the property carries Sensitive and is declared as String, the annotation's strategy is
 * stored in this instance and the instance itself is returned, so serialize later writes the value
 * run through that strategy's desensitizer. Any other property is handed the serializer the
 * provider would normally find.
 */
package cn.lordalor.logtracing.config.sensitive;

import cn.lordalor.logtracing.aspect.annotation.Sensitive;
import cn.lordalor.logtracing.aspect.enums.SensitiveStrategy;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;

import java.io.IOException;
import java.util.Objects;

/**
 * 持久层(Json)-敏感数据脱敏
 *
 */
public class SensitiveJsonSerializer extends JsonSerializer<String> implements ContextualSerializer {

    /**
     *  脱敏策略
     */
    private SensitiveStrategy strategy;

    @Override
    public void serialize(String value, JsonGenerator generator, SerializerProvider serializerProvider) throws IOException {
        generator.writeString(strategy.desensitizer().apply(value));
    }

    @Override
    public JsonSerializer<?> createContextual(SerializerProvider serializers, BeanProperty property) throws JsonMappingException {
        Sensitive annotation = property.getAnnotation(Sensitive.class);
        // The raw-class check keeps masking to String-typed properties, because serialize only
        // accepts String values.
        if (Objects.nonNull(annotation) && Objects.equals(String.class, property.getType().getRawClass())) {
            this.strategy = annotation.strategy();
            return this;
        }
        return serializers.findValueSerializer(property.getType(), property);
    }
}

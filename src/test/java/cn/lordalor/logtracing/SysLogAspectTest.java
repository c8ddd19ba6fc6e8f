/*
 * Starts App in auto-configured application contexts, collects every recorded entry in a list, and
 * checks masking, parameter exclusion, error recording and parser selection by property.
 */
package cn.lordalor.logtracing;

import cn.lordalor.logtracing.aspect.annotation.Sensitive;
import cn.lordalor.logtracing.aspect.annotation.SysLog;
import cn.lordalor.logtracing.aspect.enums.SensitiveStrategy;
import cn.lordalor.logtracing.entity.BaseLogEntity;
import cn.lordalor.logtracing.service.ILogJsonParser;
import cn.lordalor.logtracing.service.IOperationLogService;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * 操作日志切面测试
 *
 */
class SysLogAspectTest {

    /**
     * When serialized, the phone number and ID card are masked by their strategies.
     */
    record User(@Sensitive(strategy = SensitiveStrategy.PHONE) String phone,
                @Sensitive(strategy = SensitiveStrategy.ID_CARD) String idCard) {
    }

    @EnableAutoConfiguration
    static class App {

        /**
         * The password parameter is excluded, so request data holds only the user.
         */
        @SysLog(excludeParamNames = "password")
        public String save(User user, String password) {
            // A null password throws here with the message "no password", which the aspect stores
            // as errorMsg and rethrows.
            return Objects.requireNonNull(password, "no password");
        }
    }

    private final List<BaseLogEntity> logs = new ArrayList<>();

    /**
     * Each recorded entry is appended to logs, which persists across both runs. The plainParser
     * bean always yields "plain".
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withUserConfiguration(App.class)
            .withBean(IOperationLogService.class, () -> logs::add)
            .withBean("plainParser", ILogJsonParser.class, () -> (obj, excludeParamNames) -> "plain");

    @Test
    void recordsSysLogCalls() {
        User user = new User("13812345678", "110101199001011234");
        runner.run(context -> {
            App app = context.getBean(App.class);
            app.save(user, "x");
            assertThatThrownBy(() -> app.save(user, null)).hasMessage("no password");
        });
        // Setting the property switches the aspect to plainParser, producing the third entry.
        runner.withPropertyValues("log.tracing.json-parser-name=plainParser")
                .run(context -> context.getBean(App.class).save(user, "x"));
        // "110101199001011234" keeps its first four and last four characters, giving 1101****1234,
        // and password is absent.
        assertThat(logs.get(0).getRequestData()).isEqualTo("{\"user\":{\"phone\":\"138****5678\",\"idCard\":\"1101****1234\"}}");
        assertThat(logs.get(1).getErrorMsg()).isEqualTo("no password");
        assertThat(logs.get(2).getRequestData()).isEqualTo("plain");
    }
}

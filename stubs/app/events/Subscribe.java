/** Stand-in for EventBus's @Subscribe under this name: marks a method q4.EventBus calls with events of its argument type. */
package app.events;

import com.norvolor.libs.eventbus.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    ThreadMode threadMode();
}

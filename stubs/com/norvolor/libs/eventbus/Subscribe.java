/** Stand-in for EventBus's @Subscribe: marks a method q4.EventBus calls with events of its argument type. */
package com.norvolor.libs.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /**
     * No default here; EventBus defaults to POSTING.
     */
    ThreadMode threadMode();
}

// Stand-in for ARouter 1.5: marks a field filled by the checked-in <Class>$$ARouter$$Autowired injector.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface Autowired {
    String name() default "";
}

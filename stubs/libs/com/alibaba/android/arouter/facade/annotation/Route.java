// Stand-in for ARouter 1.5: marks a screen with its route path (the route table is the checked-in ARouter$$Group$$ class).
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Route {
    String path();
}

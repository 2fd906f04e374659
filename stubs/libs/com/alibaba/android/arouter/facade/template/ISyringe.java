// Stand-in for ARouter 1.5: field injector, implemented by the generated <Class>$$ARouter$$Autowired.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}

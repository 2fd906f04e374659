// Stand-in for ARouter 1.5: a group's route table, implemented by the generated ARouter$$Group$$<group>.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IRouteGroup {
    void loadInto(Map<String, RouteMeta> atlas);
}

// Stand-in for ARouter 1.5: routes come from the checked-in ARouter$$Group$$<group> classes, fields from <Class>$$ARouter$$Autowired.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static Context context;
    private final Map<String, RouteMeta> routes = new HashMap<>();

    public static void init(Application application) {
        context = application;
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** No services are registered, so a service lookup finds none. */
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }

    public void inject(Object target) {
        try {
            ((ISyringe) Class.forName(target.getClass().getName() + "$$ARouter$$Autowired").newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            // A class without @Autowired fields has no injector.
        }
    }

    /** Loads the path's group (its first segment) on first use; null when there is no such route. */
    public synchronized RouteMeta find(String path) {
        if (!routes.containsKey(path)) {
            try {
                String group = path.substring(1, path.indexOf('/', 1));
                ((IRouteGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group).newInstance()).loadInto(routes);
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }
        return routes.get(path);
    }
}

// Stand-in for ARouter 1.5: a route path with its extras; navigation starts the routed activity.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withStringArrayList(String key, ArrayList<String> value) {
        extras.putStringArrayList(key, value);
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    /** Returns null, and starts nothing, when no route has this path. */
    public Object navigation(Context context) {
        RouteMeta meta = ARouter.getInstance().find(path);
        if (meta == null) {
            return null;
        }
        // Unlike ARouter, this stub runs no interceptors and starts every route as an activity, so
        // a fragment or provider route is never instantiated or returned.
        Context from = context != null ? context : ARouter.getInstance().getContext();
        Intent intent = new Intent(from, meta.getDestination()).putExtras(extras);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        return null;
    }
}

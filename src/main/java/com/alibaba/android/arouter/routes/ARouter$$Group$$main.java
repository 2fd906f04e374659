/*
 * Registers two activity routes in the "main" group by putting RouteMeta entries, keyed by path,
 * into the map the caller supplies.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dralero.stewardworkers.ui.activity.LookImageActivity;
import com.dralero.stewardworkers.ui.activity.WebViewActivity2;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * Entries are only added; a path already present in atlas is replaced, following Map.put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry pairs a path with its activity class, a lowercased path, the group name and
    // integer codes for named parameters.
    atlas.put("/main/LookImageActivity", RouteMeta.build(RouteType.ACTIVITY, LookImageActivity.class, "/main/lookimageactivity", "main", new HashMap<String, Integer>() {{put("urls", 9); put("index", 3); }}, -1, -2147483648));
    atlas.put("/main/WebViewActivity2", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity2.class, "/main/webviewactivity2", "main", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
  }
}

// Stand-in for AMap's POI search (AMap's servers): keyword search over the stand-in POI file, within the bound by distance when set
// and within the query's city when it is limited to one.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiStore;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;
        boolean cityLimit;
        int pageSize = 20;
        int pageNum = 1;

        /**
         * The category argument is ignored here; in AMap it limits the hits to the given POI
         * types.
         */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        List<PoiStore.Entry> hits = new ArrayList<>();
        for (PoiStore.Entry e : PoiStore.load()) {
            if (e.matches(query.keyword) && (bound == null || e.distanceTo(bound.center) <= bound.radius)
                    && (!query.cityLimit || query.city.isEmpty() || e.city.startsWith(query.city))) {
                hits.add(e);
            }
        }
        if (bound != null) {
            hits.sort((a, b) -> Float.compare(a.distanceTo(bound.center), b.distanceTo(bound.center)));
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = Math.max(0, (query.pageNum - 1) * query.pageSize);
        for (int i = from; i < hits.size() && i < from + query.pageSize; i++) {
            PoiStore.Entry e = hits.get(i);
            page.add(new PoiItem(e.point(), e.name, e.address));
        }
        PoiResult result = new PoiResult(page);
        // rCode is always 1000, AMap's success code, even when nothing matches; AMap reports other
        // codes when a search fails.
        PoiStore.answer(() -> listener.onPoiSearched(result, 1000));
    }
}

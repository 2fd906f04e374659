// Stand-in for AMap's input tips (AMap's servers): POIs of the stand-in file whose name or address holds the keyword.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.PoiStore;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> list, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        if (!query.keyword.isEmpty()) {
            for (PoiStore.Entry e : PoiStore.load()) {
                if (e.matches(query.keyword) && (!query.cityLimit || e.city.startsWith(query.city))) {
                    Tip tip = new Tip();
                    tip.setName(e.name);
                    tip.setAddress(e.address);
                    tip.setPostion(e.point());
                    tips.add(tip);
                }
            }
        }
        // Always answers 1000, whereas AMap's servers can answer with error codes.
        PoiStore.answer(() -> listener.onGetInputtips(tips, 1000));
    }
}

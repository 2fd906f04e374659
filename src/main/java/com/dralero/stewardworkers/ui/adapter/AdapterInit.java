/*
 * Builds a BaseQuickAdapter for a RecyclerView and attaches it in one call. Every overload fills
 * in defaults and ends at the varargs method: a new empty list when no data is given, no click
 * listener, and at most one item decoration. That method sets the layout manager, installs the
 * adapter, adds the first decoration and sets the click listener. It also forwards each row bind
 * to an AdapterInitListenerOld callback. The returned adapter is the one now attached to the
 * recycler, so callers load data through it.
 */
package com.dralero.stewardworkers.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.stewardworkers.widget.UniversalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AdapterInit {
    public static <T> BaseQuickAdapter<T, BaseViewHolder> initRecyclerAdapterT(RecyclerView recycler, int layoutId, RecyclerView.LayoutManager layoutManager, int[] spaces, AdapterInitListenerOld<T> convertListener, UniversalItemDecoration decoration) {
        return initRecyclerAdapterT(recycler, layoutId, new ArrayList<T>(), layoutManager, convertListener, null);
    }

    public static <T> BaseQuickAdapter<T, BaseViewHolder> initRecyclerAdapterT(RecyclerView recycler, int layoutId, RecyclerView.LayoutManager layoutManager, Integer[] spaces, AdapterInitListenerOld<T> convertListener, UniversalItemDecoration decoration) {
        return initRecyclerAdapterT(recycler, layoutId, new ArrayList<T>(), layoutManager, convertListener, null, decoration);
    }

    public static <T> BaseQuickAdapter<T, BaseViewHolder> initRecyclerAdapterT(RecyclerView recycler, int layoutId, RecyclerView.LayoutManager layoutManager, AdapterInitListenerOld<T> convertListener, BaseQuickAdapter.OnItemClickListener itemClickListener) {
        // The third argument resolves to the varargs overload below with an empty decoration
        // array.
        return initRecyclerAdapterT(recycler, layoutId, new ArrayList<T>(), layoutManager, convertListener, itemClickListener);
    }

    public static <T> BaseQuickAdapter<T, BaseViewHolder> initRecyclerAdapterT(RecyclerView recycler, int layoutId, RecyclerView.LayoutManager layoutManager, AdapterInitListenerOld<T> convertListener) {
        return initRecyclerAdapterT(recycler, layoutId, new ArrayList<T>(), layoutManager, convertListener, null);
    }

    public static <T> BaseQuickAdapter<T, BaseViewHolder> initRecyclerAdapterT(RecyclerView recycler, int layoutId, RecyclerView.LayoutManager layoutManager, List<T> dataList, AdapterInitListenerOld<T> convertListener) {
        return initRecyclerAdapterT(recycler, layoutId, dataList, layoutManager, convertListener, null);
    }

    public static <T> BaseQuickAdapter<T, BaseViewHolder> initRecyclerAdapterT(RecyclerView recycler, int layoutId, RecyclerView.LayoutManager layoutManager, List<T> dataList, AdapterInitListenerOld<T> convertListener, RecyclerView.ItemDecoration decoration) {
        return initRecyclerAdapterT(recycler, layoutId, dataList, layoutManager, convertListener, null, decoration);
    }

    public static <T> BaseQuickAdapter<T, BaseViewHolder> initRecyclerAdapterT(RecyclerView recycler, int layoutId, RecyclerView.LayoutManager layoutManager, List<T> dataList, AdapterInitListenerOld<T> convertListener, BaseQuickAdapter.OnItemClickListener itemClickListener) {
        // The arguments are reordered to put the list before the layout manager, which selects the
        // varargs overload rather than this one.
        return initRecyclerAdapterT(recycler, layoutId, dataList, layoutManager, convertListener, itemClickListener);
    }

    public static <T> BaseQuickAdapter<T, BaseViewHolder> initRecyclerAdapterT(RecyclerView recycler, int layoutId, RecyclerView.LayoutManager layoutManager, AdapterInitListenerOld<T> convertListener, BaseQuickAdapter.OnItemClickListener itemClickListener, RecyclerView.ItemDecoration decoration) {
        return initRecyclerAdapterT(recycler, layoutId, new ArrayList<T>(), layoutManager, convertListener, itemClickListener, decoration);
    }

    /**
     * The recycler's item animator must be a DefaultItemAnimator, the RecyclerView default, or the
     * cast fails. Turning off change animations stops rows from cross-fading when
     * notifyItemChanged rebinds them.
     */
    public static <T> BaseQuickAdapter<T, BaseViewHolder> initRecyclerAdapterT(RecyclerView recycler, int layoutId, List<T> dataList, RecyclerView.LayoutManager layoutManager, AdapterInitListenerOld<T> convertListener, BaseQuickAdapter.OnItemClickListener itemClickListener, RecyclerView.ItemDecoration... decoration) {
        ((DefaultItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        BaseQuickAdapter<T, BaseViewHolder> adapter = new BaseQuickAdapter<T, BaseViewHolder>(layoutId, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                // Without a listener each row is inflated from layoutId but left unbound.
                if (convertListener != null) {
                    convertListener.convert(helper, item);
                }
            }
        };
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        // Only decoration[0] is added and any further ones are ignored. An empty array adds none.
        if (decoration != null && decoration.length > 0) {
            recycler.addItemDecoration(decoration[0]);
        }
        if (itemClickListener != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
        return adapter;
    }

    /**
     * Called once per bind with the row's holder and the item at that position.
     */
    public interface AdapterInitListenerOld<T> {
        void convert(BaseViewHolder helper, T item);
    }

    /**
     * Adds nothing to its parent; either type can be passed where a convert callback is expected.
     */
    public interface TAdapter<T> extends AdapterInitListenerOld<T> {
    }

    /**
     * A row click listener in the form click(adapter, view, position).
     */
    public interface Listener extends BaseQuickAdapter.OnItemClickListener {
        void click(BaseQuickAdapter adapter, View view, int position);

        /**
         * Forwards the library's click to click(), so a lambda or implementation needs to supply
         * only that method.
         */
        @Override
        default void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            click(adapter, view, position);
        }
    }
}

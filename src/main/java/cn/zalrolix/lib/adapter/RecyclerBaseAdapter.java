/*
 * Generic RecyclerView adapter base for JTextSerializable items. It holds the full list in
 * baseList and the shown rows in pList, both copies that the adapter owns. setKeyWord filters
 * baseList into a new list and passes it to updateListView without touching baseList, while the
 * one-argument updateListView replaces both lists. Binding looks up the item at each position in
 * pList and hands it to the subclass's three-argument onBindViewHolder.
 */
package cn.zalrolix.lib.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.lib.callback.JTextSerializable;
import cn.zalrolix.lib.tools.JCharacterParser;
import cn.zalrolix.lib.utils.JStringUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerBaseAdapter<VH extends RecyclerView.ViewHolder, M extends JTextSerializable> extends RecyclerView.Adapter<VH> {
    protected String keyword;
    protected Context context;
    protected LayoutInflater mInflater;
    protected JOnItemViewClickListener<M> iListener;
    protected List<M> pList;
    protected List<M> baseList;

    public RecyclerBaseAdapter(Context context, List<M> baseList) {
        this(context, baseList, null);
    }

    public RecyclerBaseAdapter(Context context, List<M> baseList, JOnItemViewClickListener<M> iListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.iListener = iListener;
        pList = new ArrayList<>(baseList);
        this.baseList = new ArrayList<>(baseList);
    }

    /**
     * Example: keyword "ab cd" keeps an item only if "ab" and "cd" each appear in its text or in
     * its initials. An empty keyword yields all of baseList when resetBase is true and an empty
     * list when it is false. The keys are split from the parameter as passed; only the stored
     * field is uppercased.
     */
    public void setKeyWord(String keyword, boolean resetBase) {
        this.keyword = keyword;
        List<M> result = new ArrayList<>();
        if (JStringUtil.isNull(keyword)) {
            if (resetBase) {
                result = new ArrayList<>(baseList);
            }
        } else {
            this.keyword = this.keyword.toUpperCase();
            // an item is kept only if it matches every space-separated key
            for (M item : baseList) {
                String text = item.getString();
                boolean containKey = true;
                for (String key : keyword.split(" ")) {
                    if (!(text.contains(key) || JCharacterParser.getInstance().getInitial(text).contains(key))) {
                        containKey = false;
                        break;
                    }
                }
                if (containKey) {
                    result.add(item);
                }
            }
        }
        updateListView(result, false);
    }

    public void updateListView(List<M> list) {
        updateListView(list, true);
    }

    /**
     * The incoming list is copied into pList, and into baseList when resetBaseList is true, so the
     * adapter never keeps the caller's list.
     */
    public void updateListView(List<M> list, boolean resetBaseList) {
        if (resetBaseList) {
            baseList.clear();
            baseList.addAll(list);
        }
        pList.clear();
        pList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pList.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, pList.get(position), position);
    }

    public abstract void onBindViewHolder(VH holder, M item, int position);
}

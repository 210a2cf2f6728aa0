/*
 * Base ListView adapter that keeps two lists of JTextSerializable items: baseList, the full set
 * copied at construction, and pList, the rows currently shown. setKeyword rebuilds pList by
 * matching each item's getString text against the keyword. update and remove keep both lists in
 * step, and getView passes the item at each position to the subclass's getConvertView. Subclasses
 * read keyword to decide whether to highlight text.
 */
package cn.zalrolix.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zalrolix.lib.JApplication;
import cn.zalrolix.lib.R;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.lib.callback.JTextSerializable;
import cn.zalrolix.lib.tools.JCharacterParser;
import cn.zalrolix.lib.utils.JStringUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class JSerializableAdapter<T extends JTextSerializable> extends BaseAdapter {

    protected LayoutInflater mInflater;
    protected List<T> pList;
    private List<T> baseList;
    protected JOnItemViewClickListener<T> iListener;
    protected int keyColor = JApplication.getContext().getResources().getColor(R.color.red);
    protected String keyword;
    protected Context context;

    /**
     * Both lists start as copies of the argument, so later changes to the caller's list do not
     * reach the adapter.
     */
    public JSerializableAdapter(Context context, List<T> lists, JOnItemViewClickListener<T> listener) {
        this.context = context;
        pList = new ArrayList<>(lists);
        iListener = listener;
        mInflater = LayoutInflater.from(context);
        baseList = new ArrayList<>(lists);
    }

    public void setKeyword(String keyword) {
        setKeyword(keyword, true);
    }

    /**
     * With an empty keyword, resetBaseList true shows the whole baseList again and false shows no
     * rows. Filtering always reads baseList, never the current pList, so both narrowing and
     * widening the keyword work from the full set.
     */
    public void setKeyword(String keyword, boolean resetBaseList) {
        this.keyword = keyword;
        if (JStringUtil.isNull(keyword)) {
            if (resetBaseList) {
                pList = new ArrayList<>(baseList);
            } else {
                pList = new ArrayList<>();
            }
        } else {
            pList.clear();
            // An item is kept if any one space-separated key matches its text, its initials
            // (against the uppercased key) or its getSpelling result. Two spaces in a row give an
            // empty key, and an empty key matches every item.
            for (T product : baseList) {
                String text = product.getString();
                // Example: keyword "ab cd" gives the keys "ab" and "cd". An item that matches no
                // form of "ab" but whose initials contain "CD" is added once, because each match
                // breaks straight to the next item.
                String[] keys = keyword.split(" ");
                for (String key : keys) {
                    if (text.indexOf(key) != -1) {
                        pList.add(product);
                        break;
                    } else if (JCharacterParser.getInstance().getInitial(text).contains(key.toUpperCase())) {
                        pList.add(product);
                        break;
                    } else if (JCharacterParser.getInstance().getSpelling(text).contains(key)) {
                        pList.add(product);
                        break;
                    }
                }
            }
        }
        updateListView(pList);
    }

    public void setiListener(JOnItemViewClickListener<T> iListener) {
        this.iListener = iListener;
    }

    public JSerializableAdapter(Context context, List<T> lists) {
        this(context, lists, null);
    }

    /**
     * The given list is stored as is, not copied, so the later clear in setKeyword and the edits
     * in update and remove act on the caller's list; baseList is not touched here.
     */
    public void updateListView(List<T> list) {
        pList = list;
        notifyDataSetChanged();
    }

    /**
     * Replaces the first element equal to product in each list at the same index, so equals
     * decides which item matches while the new object takes the old one's place. Rows are
     * refreshed only when pList held a match.
     */
    public void update(T product) {
        for (int i = 0; i < baseList.size(); i++) {
            if (baseList.get(i).equals(product)) {
                baseList.remove(i);
                baseList.add(i, product);
                break;
            }
        }
        for (int i = 0; i < pList.size(); i++) {
            if (pList.get(i).equals(product)) {
                pList.remove(i);
                pList.add(i, product);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void remove(T product) {
        baseList.remove(product);
        pList.remove(product);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pList.size();
    }

    @Override
    public T getItem(int position) {
        return pList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getConvertView(pList.get(position), position, convertView, parent);
    }

    protected abstract View getConvertView(final T item, final int position, View convertView, ViewGroup parent);
}

/*
 * Generic list adapter base that keeps its own item list, inflates one layout per row and leaves
 * row binding to subclasses through setHolderDatas, passing a ViewHolderHelper stored in the row
 * view's tag. Data comes in through notifyData, addData or setList. notifyData(List) calls
 * prepareAdapter, then notifyDataSetChanged, then prepareData; both hooks are empty here, and
 * getCount also calls prepareAdapter each time the list asks for its size.
 */
package com.ixvafen.cowl.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表 adapter 基类
 */
public abstract class AbsBaseAdapter<T> extends BaseAdapter {

    private   List<T>           list;
    private   LayoutInflater    inflater;
    private   int               inflaterId;
    private   Context           context;


    /**
     * @param context    上下文
     * @param inflaterId 资源ID
     */
    public AbsBaseAdapter(Context context, int inflaterId) {
        this.context = context;
        this.list = new ArrayList<T>();
        // Uses getContext(), so the context field must be assigned before this line.
        inflater = LayoutInflater.from(getContext());
        this.inflaterId = inflaterId;
    }


    /**
     * 绑定Holder的数据
     */
    public abstract void setHolderDatas(ViewHolderHelper helper, int position, T list);


    /**
     * 更新列表数据
     */
    public void notifyData(List<T> nlist) {
        list.clear();
        // Copies the items, so later changes to nlist do not reach the adapter.
        list.addAll(nlist);
        prepareAdapter(list.size());
        this.notifyDataSetChanged();
        prepareData();
    }

    public void addData(T data){
        // Inserts at index 0, so the newest item shows first.
        list.add(0,data);
        this.notifyDataSetChanged();
    }


    /**
     * 更新列表数据，isClear 为 1 时先清空
     */
    public void notifyData(ArrayList<T> nlist, int isClear) {
        // Only the value 1 clears; any other value appends to the current items.
        if (isClear == 1) {
            list.clear();
        }
        list.addAll(nlist);
        this.notifyDataSetChanged();
    }


    public void setList(List<T> nlist) {
        // Keeps the caller's list itself without notifying, so later clear or notifyData calls
        // empty the caller's list too, and the caller must call notifyDataSetChanged.
        list = nlist;
    }

    public List<T>getList() {
        return list;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        prepareAdapter(list.size());
        return list.size();

    }


    @Override
    public T getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The row position doubles as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderHelper holder = null;
        // A new row is inflated and given a helper only once; recycled rows reuse the helper kept
        // in their tag.
        if (convertView == null) {
            convertView = inflater.inflate(inflaterId, parent, false);
            holder = new ViewHolderHelper(getContext(), convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderHelper) convertView.getTag();

        }
        setHolderDatas(holder, position, list.get(position));
        return convertView;
    }

    public void setList(T[] array) {
        // A null array is ignored and the current items stay.
        if (array == null) {
            return;
        }
        ArrayList<T> list = new ArrayList<T>(array.length);
        for (T t : array) {
            list.add(t);
        }
        setList(list);
    }

    /**
     * 准备数据完成
     */
    public void prepareData() {
    }

    /**
     * 准备Adapter
     *
     * @param cout 数据条数
     */
    public void prepareAdapter(int cout) {
    }

    public void clear() {
        if (list != null && list.size() > 0) {
            list.clear();
        }
    }
}

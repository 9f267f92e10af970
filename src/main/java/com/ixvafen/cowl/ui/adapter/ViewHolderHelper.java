/*
 * Caches a row's child views by id, so findViewById runs once per id for each row. Each setter
 * looks in the map first and fills it on a miss. getView fills the map through putView and throws
 * when the id is not found in the row.
 */
package com.ixvafen.cowl.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class ViewHolderHelper {

	private Context context;
	private View convertView;
	private Map<Integer, View> map = new HashMap<>();
	private LayoutInflater inflater;

	public ViewHolderHelper(Context context, View convertView) {
		this.context = context;
		this.convertView = convertView;

	}

	public void setTextView(Integer viewId, String text) {
		// The cast assumes the id belongs to a TextView; a different view type throws
		// ClassCastException.
		TextView view = (TextView) map.get(viewId);
		if (view == null) {
			view = (TextView) convertView.findViewById(viewId);
			// When the id is not in the row, null is stored and the next line throws
			// NullPointerException.
			map.put(viewId, view);
		}
		view.setText(text);

	}

	public void setCheckBox(Integer viewId, boolean isChecked) {

		CheckBox view = (CheckBox) map.get(viewId);
		if (view == null) {
			view = (CheckBox) convertView.findViewById(viewId);
			map.put(viewId, view);
		}

		view.setChecked(isChecked);
	}

	public void setImageView(Integer viewId, Integer rid) {
		ImageView view = (ImageView) map.get(viewId);
		if (view == null) {
			view = (ImageView) convertView.findViewById(viewId);
			map.put(viewId, view);
		}
		view.setImageResource(rid);
	}

	/**
	 * Only fills the cache and returns nothing; getView reads the result from the map.
	 */
	public <T extends View> void putView(Integer viewId) {
		View view = (T) map.get(viewId);
		if (view == null) {
			view = (T) convertView.findViewById(viewId);
			map.put(viewId, view);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(Integer viewId) {
		View view = (T) map.get(viewId);
		if (view == null) {
			putView(viewId);
		}
		// Reads the map again because putView stores the found view there.
		view = (T) map.get(viewId);
		if (view == null) {
			throw new NullPointerException("view 不能为空");
		}

		return (T) view;
	}
}

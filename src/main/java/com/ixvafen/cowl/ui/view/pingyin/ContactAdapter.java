/*
 * RecyclerView adapter for a brand list ordered by pinyin. The constructor transliterates each
 * name to upper-case Latin with ICU, takes its first letter, sorts by that text and keeps brands
 * and letters in two parallel lists. onBindViewHolder shows the letter header on the first row of
 * each letter, getScrollPosition finds that row for a letter index, and a tap on a name is handed
 * to the OnItemClickListener if one is set.
 */
package com.ixvafen.cowl.ui.view.pingyin;

import android.content.Context;
import android.icu.text.Transliterator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.FindAllCarBrand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Brands in the order of the pinyin of their names, with a letter header over the first brand of
 * each letter. Names that do not start with a letter or a Chinese character go under "#", last.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactHolder> {

    private Context mContext;
    private List<FindAllCarBrand> mContacts = new ArrayList<>();
    private List<String> mLetters = new ArrayList<>();
    private OnItemClickListener mListener;

    public ContactAdapter(Context context, List<FindAllCarBrand> contacts) {
        mContext = context;
        if (contacts != null) {
            // Converts Chinese to Latin pinyin, then strips accents down to ASCII; the android.icu
            // classes need API level 24.
            Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            List<String[]> keyed = new ArrayList<>();
            for (int i = 0; i < contacts.size(); i++) {
                // A null name is treated as empty and so falls under "#".
                String name = contacts.get(i).getName() == null ? "" : contacts.get(i).getName();
                String pinyin = transliterator.transliterate(name).toUpperCase();
                String letter = pinyin.length() > 0 && pinyin.charAt(0) >= 'A' && pinyin.charAt(0) <= 'Z'
                        ? pinyin.substring(0, 1) : "#";
                // Each entry holds the sort key, the letter and the original index; every "#"
                // entry gets the same key "{", so they all compare equal.
                keyed.add(new String[]{letter.equals("#") ? "{" : pinyin, letter, String.valueOf(i)});
            }
            // "{" sorts after "Z", so "#" names come last.
            Collections.sort(keyed, new Comparator<String[]>() {
                @Override
                public int compare(String[] o1, String[] o2) {
                    // Collections.sort is stable, so brands with equal keys, all "#" brands among
                    // them, keep their input order.
                    return o1[0].compareTo(o2[0]);
                }
            });
            for (String[] k : keyed) {
                // The stored index maps back to the brand object, keeping mContacts and mLetters
                // aligned row for row.
                mContacts.add(contacts.get(Integer.parseInt(k[2])));
                mLetters.add(k[1]);
            }
        }
    }

    /**
     * Row of the first brand under the letter, -1 when there is none.
     */
    public int getScrollPosition(String character) {
        // The sort groups equal letters together, so the first match is the row that shows that
        // letter's header.
        return mLetters.indexOf(character);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(mContext).inflate(R.layout.layers_item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        final FindAllCarBrand contact = mContacts.get(position);
        String letter = mLetters.get(position);
        // A header shows when this row's letter differs from the previous row's; the letter
        // grouping from the sort makes this one header per letter.
        boolean first = position == 0 || !letter.equals(mLetters.get(position - 1));
        holder.letter.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.letter.setText(letter);
        holder.name.setText(contact.getName());
        // A new listener per bind captures this row's brand, so a recycled holder reports the
        // brand it currently shows.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(contact);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mContacts.size();
    }

    static class ContactHolder extends RecyclerView.ViewHolder {
        TextView letter;
        TextView name;

        ContactHolder(View itemView) {
            super(itemView);
            letter = (TextView) itemView.findViewById(R.id.layers_item_contact_letter);
            name = (TextView) itemView.findViewById(R.id.layers_item_contact_name);
        }
    }

    /**
     * Receives the brand object of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(FindAllCarBrand contact);
    }
}

/*
 * Turns cursor rows into suggestion items. newView inflates an empty item, and bindView fills it
 * from the cursor's current row and gives it a click handler. That handler reports the row's word
 * through the one listener stored by setListener.
 */
package com.dranovo.englishvietnamesedictionary.utility;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.dranovo.englishvietnamesedictionary.R;

/**
 * One row per cursor row (WORD and MEANING); tapping a row hands its WORD to the listener.
 */
public class WordSuggestionCursorAdapter extends CursorAdapter {
    /**
     * Read when a row is tapped, not when it is bound, so a listener set after binding still gets
     * taps; while null, taps do nothing.
     */
    private MyListener mListener;

    public WordSuggestionCursorAdapter(Context context, Cursor cursor) {
        // Flags 0: the adapter registers no content observer and never requeries by itself.
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_word_suggestion, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView tv_word = view.findViewById(R.id.tv_word);
        TextView tv_meaning = view.findViewById(R.id.tv_meaning);
        // getColumnIndexOrThrow throws if the cursor has no WORD column. The word is captured
        // final, so a tap reports this row's word even after the cursor has moved on.
        final String word = cursor.getString(cursor.getColumnIndexOrThrow("WORD"));
        tv_word.setText(word);
        tv_meaning.setText(cursor.getString(cursor.getColumnIndexOrThrow("MEANING")));

        // Each bind sets a new listener, replacing the one left on a recycled view from its
        // earlier row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(word);
                }
            }
        });
    }

    public void setListener(MyListener listener) {
        this.mListener = listener;
    }

    public interface MyListener {
        void onClick(String word);
    }
}

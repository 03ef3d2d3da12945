/*
 * Builds and shows a dialog that lists the dictionary languages and stores the one the user taps.
 */
package com.dranovo.englishvietnamesedictionary.utility;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.dranovo.englishvietnamesedictionary.R;

import java.util.Arrays;
import java.util.Set;

public class LanguageHelper {

    /**
     * Shows the languages of MyConstant.ENGLISH_TO_X_DICT, A-Z. A choice is stored with
     * SettingDdict and closes the dialog; cancel closes it without storing.
     */
    public static Dialog showLanguageSelectorDialog(final Context context) {
        Set<String> set = MyConstant.ENGLISH_TO_X_DICT.keySet();
        // Copied to an array so Arrays.sort can order it; the click handler indexes this same
        // sorted array, so row i matches languages[i].
        final String[] languages = set.toArray(new String[set.size()]);
        Arrays.sort(languages);

        final Dialog dialog = new Dialog(context);
        // A back press or a touch outside does not close it, so the list or the cancel button is
        // the only way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_listview);
        Button btn_dialog_cancel = dialog.findViewById(R.id.btn_dialog_cancel);

        ListView lv = dialog.findViewById(R.id.listview);
        lv.setAdapter(new ArrayAdapter<String>(context, R.layout.list_item, R.id.tv, languages));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                new SettingDdict(context).putLanguageToSharedPref(languages[i]);
                dialog.dismiss();
            }
        });

        btn_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // Returned already showing, so a caller can dismiss it itself.
        return dialog;
    }
}

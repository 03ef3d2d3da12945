/*
 * Reads JSON files bundled in the app's assets and parses them into lists of model objects with
 * Gson. Every loader gets its text through loadJSONFromAsset, then builds a TypeToken for its List
 * type so that Gson creates model instances. Two loaders take the asset name from the caller, and
 * three use fixed paths under english_hub/en_grammar. An unreadable asset yields null text, and
 * Gson then returns null instead of a list.
 */
package com.dranovo.englishvietnamesedictionary.utility;

import android.content.Context;

import com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.grammar_test_item.QuestionModel;
import com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.mistakes.item.MistakeItemModel;
import com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.tips.GrammarTipModel;
import com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.verb.IrregularVerbModel;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.reading.ReadingTestModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

public class FileHelper {
    public static List<ReadingTestModel> loadDataFromJson(Context context, String name) {
        // Pretty printing only affects Gson's output, so parsing here behaves as with a plain Gson
        // instance.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        String jsonStr = loadJSONFromAsset(context, name);
        // The anonymous TypeToken subclass keeps the generic element type, so items become
        // ReadingTestModel objects rather than generic maps.
        Type listType = new TypeToken<List<ReadingTestModel>>() {}.getType();
        // Returns null when the asset could not be read.
        return gson.fromJson(jsonStr, listType);
    }

    /**
     * Same steps as loadDataFromJson, with QuestionModel as the element type.
     */
    public static List<QuestionModel> loadObjectListFromJson(Context context, String name) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        String jsonStr = loadJSONFromAsset(context, name);
        Type listType = new TypeToken<List<QuestionModel>>() {}.getType();
        return gson.fromJson(jsonStr, listType);
    }

    /**
     * Returns the whole asset decoded as UTF-8. On an IOException, such as a wrong path, it prints
     * the stack trace and returns null.
     */
    public static String loadJSONFromAsset(Context context, String name) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(name);
            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public static List<IrregularVerbModel> loadIrregularVerbsFromJson(Context context) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        // The asset must sit at this fixed path under assets.
        String jsonStr = loadJSONFromAsset(context, "english_hub/en_grammar/irregular_verbs.json");
        Type listType = new TypeToken<List<IrregularVerbModel>>() {}.getType();
        return gson.fromJson(jsonStr, listType);
    }

    public static List<MistakeItemModel> loadCommonMistakesFromJson(Context context) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        // Same pattern as loadIrregularVerbsFromJson, reading the common-mistakes asset into
        // MistakeItemModel items.
        String jsonStr = loadJSONFromAsset(context, "english_hub/en_grammar/common_mistakes.json");
        Type listType = new TypeToken<List<MistakeItemModel>>() {}.getType();
        return gson.fromJson(jsonStr, listType);
    }

    public static List<GrammarTipModel> loadGrammarTipsFromJson(Context context) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        // Same pattern again, reading the grammar-tips asset into GrammarTipModel items.
        String jsonStr = loadJSONFromAsset(context, "english_hub/en_grammar/grammar_tips.json");
        Type listType = new TypeToken<List<GrammarTipModel>>() {}.getType();
        return gson.fromJson(jsonStr, listType);
    }

}

/*
 * Lists the entries of one IELTS skill by title and opens the tapped entry in
 * SpeakingItemActivity. The skill key in the incoming intent picks the screen title, the JSON
 * asset under ielts_test/speaking/ and the action bar colour. Any value other than the two writing
 * tasks or tips, a missing extra included, falls back to speaking. The parsed models stay in
 * items, so the click handler can pass the tapped entry's title and content, with the same skill
 * key, to the detail screen.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.speaking;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.reading.ReadingTestModel;
import com.dranovo.englishvietnamesedictionary.utility.FileHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one skill (extra SpeakingItemActivity.KEY_SKILL_TYPE) under an action bar in the
 * skill's colour; a tap opens the item in SpeakingItemActivity.
 */
public class SpeakingRVActivity extends AppCompatActivity {
    /**
     * Values of the SpeakingItemActivity.KEY_SKILL_TYPE extra.
     */
    public static final String KEY_SKILL_SPEAKING = "KEY_SKILL_SPEAKING";
    public static final String KEY_SKILL_WRITING_T1 = "KEY_SKILL_WRITING_T1";
    public static final String KEY_SKILL_WRITING_T2 = "KEY_SKILL_WRITING_T2";
    public static final String KEY_SKILL_TIPS = "KEY_SKILL_TIPS";

    /**
     * Colour resources of each skill.
     */
    public static final int COLOR_SPEAKING_LIGHT = R.color.color_ielts_speaking;
    /**
     * Each LIGHT and PRIMARY pair names the same colour resource, and only the PRIMARY values are
     * read in this class.
     */
    public static final int COLOR_SPEAKING_PRIMARY = R.color.color_ielts_speaking;
    public static final int COLOR_WRITING_LIGHT = R.color.color_ielts_writing;
    public static final int COLOR_WRITING_PRIMARY = R.color.color_ielts_writing;
    public static final int COLOR_TIPS_LIGHT = R.color.md_yellow_400;
    public static final int COLOR_TIPS_PRIMARY = R.color.md_yellow_400;

    ListView lv_items;
    /**
     * Filled from the asset in initUI; a list position is also an index here, because titles is
     * built from this list in the same order.
     */
    List<ReadingTestModel> items;
    String skill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initUI();
    }

    public void initUI() {
        // Null when the extra is absent; the equals calls are made on the constants, so a null
        // skill reaches the speaking branch instead of throwing.
        skill = getIntent().getStringExtra(SpeakingItemActivity.KEY_SKILL_TYPE);
        String fileName;
        if (KEY_SKILL_WRITING_T1.equals(skill)) {
            setTitle("Writing task 1");
            fileName = "writing_task1.json";
        } else if (KEY_SKILL_WRITING_T2.equals(skill)) {
            setTitle("Writing task 2");
            fileName = "writing_task2.json";
        } else if (KEY_SKILL_TIPS.equals(skill)) {
            setTitle("IELTS tips");
            fileName = "tips.json";
        } else {
            setTitle("Speaking test");
            fileName = "speaking.json";
        }
        // Given the raw skill, so it falls back to the same default as the branch above.
        setActionBarColor(this, skill);
        // The path is the folder plus the file chosen above; for example, tips gives
        // ielts_test/speaking/tips.json.
        items = FileHelper.loadDataFromJson(this, "ielts_test/speaking/" + fileName);
        List<String> titles = new ArrayList<>();
        for (ReadingTestModel item : items) {
            titles.add(item.title);
        }
        lv_items = findViewById(R.id.lv_items);
        // Each row inflates list_item and writes its title into the tv view.
        lv_items.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.tv, titles));
        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(SpeakingRVActivity.this, SpeakingItemActivity.class);
                // The skill key is passed on so the detail screen can tell which skill it shows.
                intent.putExtra(SpeakingItemActivity.KEY_SKILL_TYPE, skill);
                // position indexes items directly, since titles and items share their order.
                intent.putExtra(SpeakingItemActivity.KEY_TITLE, items.get(position).title);
                intent.putExtra(SpeakingItemActivity.KEY_CONTENT, items.get(position).content);
                startActivity(intent);
            }
        });
    }

    /**
     * Paints the action bar in the skill's colour (speaking for an unknown skill).
     */
    public static void setActionBarColor(AppCompatActivity activity, String skill) {
        // Speaking is the starting value, so a null or unknown skill keeps it; both writing tasks
        // share one colour.
        int colorRes = COLOR_SPEAKING_PRIMARY;
        if (KEY_SKILL_WRITING_T1.equals(skill) || KEY_SKILL_WRITING_T2.equals(skill)) {
            colorRes = COLOR_WRITING_PRIMARY;
        } else if (KEY_SKILL_TIPS.equals(skill)) {
            colorRes = COLOR_TIPS_PRIMARY;
        }
        // ContextCompat turns the resource into a colour int for this activity before it is
        // wrapped in a drawable.
        activity.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, colorRes)));
    }
}

/*
 * Runs a grammar quiz over questions loaded from a bundled JSON file. initUI must load the list
 * before onCreate calls showQuestion, which reads questions.get(index). index is the only state
 * carried between questions, and it wraps to 0 after the last one. Each question rebuilds one
 * button per option, and a click compares the option's text with the answer.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.grammar_test;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.grammar_test_item.QuestionModel;
import com.dranovo.englishvietnamesedictionary.utility.FileHelper;

import java.util.List;

/**
 * Grammar test: one question at a time with its topic; choosing an option says right or wrong,
 * "Next question" moves on (after the last, back to the first).
 */
public class TopicsActivity extends AppCompatActivity {
    TextView tv_topic, tv_question, tv_result;
    LinearLayout ll_options;
    List<QuestionModel> questions;
    /**
     * Zero-based; the label shows it plus one.
     */
    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topics);
        setTitle("Grammar test");
        initUI();
        showQuestion();
    }

    public void initUI() {
        // FileHelper.loadObjectListFromJson reads the list of QuestionModel from this path.
        questions = FileHelper.loadObjectListFromJson(this, "english_hub/en_grammar/grammar_test.json");
        tv_topic = findViewById(R.id.tv_topic);
        tv_question = findViewById(R.id.tv_question);
        tv_result = findViewById(R.id.tv_result);
        ll_options = findViewById(R.id.ll_options);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps around: with 5 questions, index 4 becomes (4 + 1) % 5 = 0.
                index = (index + 1) % questions.size();
                showQuestion();
            }
        });
    }

    public void showQuestion() {
        final QuestionModel question = questions.get(index);
        // For example, topic "Tenses" at index 2 of 5 reads "Tenses (3/5)".
        tv_topic.setText(question.topic + " (" + (index + 1) + "/" + questions.size() + ")");
        tv_question.setText(question.question);
        tv_result.setText("");
        // Clears the previous question's buttons; without this, each question would add its
        // options below the old ones.
        ll_options.removeAllViews();
        for (final String option : question.options) {
            Button button = new Button(this);
            button.setText(option);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is an exact, case-sensitive match with the answer text. The buttons
                    // stay active, so each later click is judged again.
                    if (option.equals(question.answer)) {
                        tv_result.setText("Right!");
                        tv_result.setTextColor(ContextCompat.getColor(TopicsActivity.this, R.color.color_oneui_green_1));
                    } else {
                        tv_result.setText("Wrong! The right answer is: " + question.answer);
                        tv_result.setTextColor(ContextCompat.getColor(TopicsActivity.this, R.color.color_oneui_red_1));
                    }
                }
            });
            ll_options.addView(button);
        }
    }
}

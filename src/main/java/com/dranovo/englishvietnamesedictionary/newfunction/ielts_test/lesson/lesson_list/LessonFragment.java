/*
 * Shows one lesson: its section, main topic, title, HTML content and source, under a header tinted
 * with the section's color. Selecting text in the content opens the dictionary bottom sheet as a
 * child fragment with the selected text. Tapping the floating dictionary icon opens the same sheet
 * with empty input.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.lesson_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.customview.MyWebView;
import com.dranovo.englishvietnamesedictionary.dictionary.BottomSheetFragment;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.ielts_util.ESectionType;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.ielts_util.IeltsUtil;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.LessonModel;
import com.dranovo.englishvietnamesedictionary.utility.color.ColorUtil;
import com.dranovo.englishvietnamesedictionary.utility.html_util.MyWebViewUtil;

public class LessonFragment extends Fragment {
    LessonModel mLessonModel;

    View root;
    BottomSheetFragment bottomSheetFragment;
    LinearLayout ll_header;
    AppCompatImageView iv_float_dict;
    TextView tv_section;
    TextView tv_main_topic;
    TextView tv_title;
    TextView tv_source;
    MyWebView wv_content;

    /**
     * The model travels in the arguments, so a fragment that the system re-creates gets it back.
     */
    public static LessonFragment newInstance(LessonModel lessonModel) {
        LessonFragment fragment = new LessonFragment();
        Bundle args = new Bundle();
        args.putSerializable("lesson", lessonModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_lesson, container, false);
        // The lesson must be read before initUI, which uses its section for the header color and
        // the section label.
        mLessonModel = (LessonModel) getArguments().getSerializable("lesson");

        initUI();

        tv_main_topic.setText(mLessonModel.getMain_topic());
        tv_title.setText(mLessonModel.getTitle());
        MyWebViewUtil.loadData(wv_content, mLessonModel.getContent(), true);
        tv_source.setText("Source: " + mLessonModel.getSource());

        return root;
    }

    private void initUI() {
        ll_header = root.findViewById(R.id.ll_header);
        // The section text is mapped to the enum, then to a color resource id. Only the four skill
        // section names map to a constant.
        int color = IeltsUtil.getColorBySectionType(ESectionType.getESection(mLessonModel.getSection()));
        ColorUtil.setBackgroundTint(ll_header, color);

        iv_float_dict = root.findViewById(R.id.iv_float_dict);
        iv_float_dict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bottomSheetFragment is read when the click happens, so assigning it at the end
                // of initUI is early enough. The same sheet instance serves every lookup from this
                // fragment.
                bottomSheetFragment.showBottomSheetDialogFragment(getChildFragmentManager(), "");
            }
        });

        tv_section = root.findViewById(R.id.tv_section);
        tv_section.setText(mLessonModel.getSection());

        tv_main_topic = root.findViewById(R.id.tv_main_topic);
        tv_title = root.findViewById(R.id.tv_title);
        tv_source = root.findViewById(R.id.tv_source);

        MyWebView.onTextSelectListener textSelectListener = new MyWebView.onTextSelectListener() {
            @Override
            public void onTextSelect(String inputText) {
                // The text selected in the web view becomes the word looked up in the bottom
                // sheet.
                bottomSheetFragment.showBottomSheetDialogFragment(getChildFragmentManager(), inputText);
            }
        };
        wv_content = root.findViewById(R.id.wv_content);
        wv_content.setOnTextSelectListener(textSelectListener);

        bottomSheetFragment = BottomSheetFragment.newInstance();
    }
}

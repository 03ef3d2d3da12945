/*
 * Holds one lesson's section, main topic, title, content and source, exposed only through getters.
 * It is Serializable, so a lesson can be put in an Intent extra or a Bundle.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson;

import java.io.Serializable;

/**
 * One lesson, read from JSON by Gson.
 */
public class LessonModel implements Serializable {
    String section, main_topic, title, content, source;

    public String getSection() {
        return section;
    }

    public String getMain_topic() {
        return main_topic;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }
}

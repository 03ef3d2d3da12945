/*
 * Builds a fixed catalogue of English Hub entries as EnglishHubModel objects, each holding a
 * leading string, a boolean, a title, a drawable, a one-line summary and an HTML detail block.
 * readEnglishHub is the one method that builds them: it reads purchase state through
 * InAppPurchasePref, adds seven entries in a fixed order and returns them in a new list. The first
 * five entries get an empty leading string and true, while the last two get strings derived from
 * one base SKU and a boolean read from the stored purchase state. The static sku_pro field is
 * written as a side effect of that build, so get_SKU_PRO runs the whole build before returning it.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.english_hub;

import android.content.Context;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.utility.InAppPurchasePref;

import java.util.ArrayList;

/**
 * Holds only static members, so callers use it without creating an instance. Every result is
 * rebuilt from constants plus the purchase state read at the moment of the call.
 */
public class EnglishHubUtility {

    /**
     * Title constants passed as the third constructor argument of the entries below. They are
     * public and not final, so assigning to one from elsewhere changes the title used by every
     * later build of the list.
     */
    public static String ONLINE_SOURCE = "Online Learning Source";
    public static String IDIOMS = "Common English Idioms";
    public static String WORD_PAIRS = "Commonly Confused Words";
    public static String NEWS_RSS = "Reading Practice";
    public static String VOCABULARY_LIST = "Vocabulary List";
    public static String SENTENCE_STRUCTURE = "English Sentence Structure";
    public static String AFFIX_ROOTS = "Vocabulary Roots & Affix";
    public static String BILINGUAL_NEWS = "Bilingual News";
    public static String GRAMMAR = "Grammar";
    public static String IELTS_WRITING_VOCAB = "IELTS Writing Vocab";


    /**
     * Shared static state that starts as "" and becomes "ddict_en_ha_pro" once readEnglishHub has
     * run. Code that reads this field directly before any build sees the empty string; get_SKU_PRO
     * exists to avoid that by building first.
     */
    private static String sku_pro = "";
    private static final String online_source_detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">T\u1ed5ng h\u1ee3p nh\u1eefng ngu\u1ed3n h\u1ecdc Ti\u1ebfng Anh online t\u1ed1t nh\u1ea5t:</span></h2><p><span style=\"font-size: 14px;\"><strong>1.&nbsp;</strong><strong>Reading</strong>: Nh\u1eefng website hay \u0111\u1ec3 luy\u1ec7n k\u0129 n\u0103ng \u0111\u1ecdc nh\u01b0: Engoo, Elllo,...</span></p><p><span style=\"font-size: 14px;\"><strong>2.&nbsp;</strong><strong>Podcasts</strong>: BBC 6 minute English, Spotlight,...</span></p><p><span style=\"font-size: 14px;\"><strong>3.&nbsp;</strong><strong>Youtube</strong>: Nh\u1eefng k&ecirc;nh Youtube hay v\u1ec1 gi&aacute;o d\u1ee5c, khoa h\u1ecdc, c&ocirc;ng ngh\u1ec7 nh\u01b0: CNBC, TED, CrashCourse,...</span></p><p><span style=\"font-size: 14px;\"><strong>4.&nbsp;</strong><strong>News</strong>: T&iacute;ch l\u0169y t\u1eeb v\u1ef1ng IELTS, TOEIC th&ocirc;ng qua c&aacute;c trang b&aacute;o v&agrave; t\u1ea1p ch&iacute; hay v\u1ec1 nhi\u1ec1u l\u0129nh v\u1ef1c kinh t\u1ebf, khoa h\u1ecdc, c&ocirc;ng ngh\u1ec7 nh\u01b0: SciTechDaily, Nature, TheEconomist,...</span></p><p><span style=\"font-size: 14px;\"><strong>5.&nbsp;</strong><strong>Live Radio, Talk Shows, Live TV</strong></span></p>";
    private static final String word_pairs_detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">Nh\u1eefng c\u1eb7p t\u1eeb Ti\u1ebfng Anh d\u1ec5 g&acirc;y nh\u1ea7m l\u1eabn:</span></h2><p><span style=\"font-size: 14px;\"><strong>Commonly Confused Words</strong>: T\u1ed5ng h\u1ee3p nh\u1eefng c\u1eb7p t\u1eeb Ti\u1ebfng Anh d\u1ec5 g&acirc;y nh\u1ea7m l\u1eabn, c&oacute; d\u1ecbch ngh\u0129a Ti\u1ebfng Vi\u1ec7t v&agrave; v&iacute; d\u1ee5 c\u1ee5 th\u1ec3.</span></p>";
    private static final String ielts_writing_vocab_detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">T\u1ed5ng h\u1ee3p nh\u1eefng c\u1ea5u tr&uacute;c, t\u1eeb v\u1ef1ng h\u1ecdc thu\u1eadt c\u1ea7n bi\u1ebft \u0111\u1ec3 \u0111\u1ea1t \u0111i\u1ec3m cao trong b&agrave;i thi IELTS Writing: t\u1ed5ng h\u1ee3p th&agrave;nh b\u1ea3ng v\u1edbi gi\u1ea3i ngh\u0129a Ti\u1ebfng Vi\u1ec7t</span></h2><p><span style=\"font-size: 14px;\"><strong>1. IELTS Writing Task 1</strong></span></p><p><span style=\"font-size: 14px;\"><strong>2. <strong style=\"box-sizing: border-box; font-weight: 700; color: rgb(65, 65, 65); font-family: sans-serif; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-align: left; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: rgb(255, 255, 255); text-decoration-style: initial; text-decoration-color: initial;\">IELTS Writing Task 2</strong></strong></span></p>";
    private static final String idioms_detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">G\u1ea7n 300 th&agrave;nh ng\u1eef Ti\u1ebfng Anh th&ocirc;ng d\u1ee5ng:</span></h2><p><span style=\"font-size: 14px;\"><strong>English Idioms</strong>: Tuy\u1ec3n t\u1eadp g\u1ea7n&nbsp;<strong>300&nbsp;</strong>th&agrave;nh ng\u1eef th\u01b0\u1eddng xuy&ecirc;n \u0111\u01b0\u1ee3c s\u1eed d\u1ee5ng, c&oacute; d\u1ecbch ngh\u0129a Ti\u1ebfng Vi\u1ec7t v&agrave; v&iacute; d\u1ee5 c\u1ee5 th\u1ec3.</span></p>";
    /**
     * Unlike its neighbours, this constant is plain text with no tags, so it reads the same
     * whether or not it is rendered as HTML.
     */
    private static final String news_rss_detail = "Luy\u1ec7n \u0111\u1ecdc v\u00e0 t\u00edch l\u0169y t\u1eeb v\u1ef1ng IELTS, TOEFL, TOEIC th\u00f4ng qua c\u00e1c b\u00e0i b\u00e1o ch\u1ecdn l\u1ecdc";
    private static final String bilingual_news_detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">Luy\u1ec7n k\u0129 n\u0103ng \u0111\u1ecdc v&agrave; t&iacute;ch l\u0169y t\u1eeb v\u1ef1ng th&ocirc;ng qua nh\u1eefng b&agrave;i b&aacute;o song ng\u1eef Anh Vi\u1ec7t ch\u1ecdn l\u1ecdc:</span></h2><p><span style=\"font-size: 14px;\"><strong>1. B&aacute;o song ng\u1eef Anh Vi\u1ec7t, c&oacute; t&iacute;ch h\u1ee3p t\u1eeb \u0111i\u1ec3n d\u1ecbch ngay tr&ecirc;n m&agrave;n h&igrave;nh</strong></span></p><p><span style=\"font-size: 14px;\"><strong>2. V\u1eeba \u0111\u1ecdc v\u1eeba nghe t\u1eebng \u0111o\u1ea1n Ti\u1ebfng Anh</strong></span></p>";
    private static final String vocabulary_list_detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">List of essential English words:</span></h2><p><span style=\"font-size: 14px;\"><strong>1. <span style=\"color: rgb(65, 168, 95);\">3000&nbsp;</span>essential English words</strong></span></p><p><span style=\"font-size: 14px;\"><strong>2. Vocabulary for <span style=\"color: rgb(184, 49, 47);\">IELTS</span></strong></span></p><p><span style=\"font-size: 14px;\"><strong>3<span style=\"font-size: 14px;\"><strong>. Vocabulary for </strong></span><span style=\"font-size: 14px; color: rgb(250, 197, 28);\"><strong>TOEFL</strong></span></strong></span></p><p><span style=\"font-size: 14px;\"><strong><span style=\"font-size: 14px;\"><strong>4<span style=\"font-size: 14px;\"><strong>. Vocabulary for </strong></span><span style=\"font-size: 14px; color: rgb(147, 101, 184);\"><strong>TOEIC</strong></span></strong></span></strong></span></p>";
    private static final String structure_detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">T\u1ed5ng h\u1ee3p nh\u1eefng c\u1ea5u tr&uacute;c hay g\u1eb7p trong c&aacute;c b&agrave;i thi Ti\u1ebfng Anh (IELTS, TOEFL, TOEIC):</span></h2><p><span style=\"font-size: 14px;\"><strong>1. C\u1ea5u tr&uacute;c v&agrave; gi\u1ea3i ngh\u0129a r&otilde; r&agrave;ng</strong></span></p><p><span style=\"font-size: 14px;\"><strong>2. V&iacute; d\u1ee5 \u0111\u1ea7y \u0111\u1ee7</strong></span></p>";
    private static final String affix_detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">C&aacute;c ph\u01b0\u01a1ng ph&aacute;p c\u1ea5u t\u1ea1o t\u1eeb trong Ti\u1ebfng Anh:</span></h2><p><span style=\"font-size: 14px;\"><strong>1. Word Root (T\u1eeb G\u1ed1c)</strong></span></p><p><span style=\"font-size: 14px;\"><strong>2. Affix (Prefix &amp; Suffix): t</strong>i\u1ec1n t\u1ed1 v&agrave; h\u1eadu t\u1ed1 trong Ti\u1ebfng Anh. Li\u1ec7t k&ecirc; chi ti\u1ebft c&aacute;c ti\u1ec1n t\u1ed1, h\u1eadu t\u1ed1 hay s\u1eed d\u1ee5ng \u0111\u1ec3 c\u1ea5u th&agrave;nh l&ecirc;n danh t\u1eeb, \u0111\u1ed9ng t\u1eeb, t&iacute;nh t\u1eeb.</span></p>";
    private static final String grammar_detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">T\u1ed5ng h\u1ee3p ng\u1eef ph&aacute;p Ti\u1ebfng Anh chi ti\u1ebft:</span></h2><p><span style=\"font-size: 14px;\"><strong>1. T\u1eeb Lo\u1ea1i (Types Of Words): </strong>danh t\u1eeb, \u0111\u1ed9ng t\u1eeb, t&iacute;nh t\u1eeb, tr\u1ea1ng t\u1eeb,...</span></p><p><span style=\"font-size: 14px;\"><strong>2. C&aacute;c Lo\u1ea1i C&acirc;u (Types Of Sentences): </strong>c&acirc;u \u0111\u01a1n, c&acirc;u gh&eacute;p, c&acirc;u m\u1ec7nh l\u1ec7nh,...</span></p><p><span style=\"font-size: 14px;\"><strong>3. C&aacute;c Lo\u1ea1i Th&igrave; (Types Of Tenses)</strong>: th&igrave; hi\u1ec7n t\u1ea1i, th&igrave; qu&aacute; kh\u1ee9, th&igrave; t\u01b0\u01a1ng lai</span></p>";


    /**
     * Builds a new list on every call, so edits a caller makes to the returned list never reach
     * other callers. Entries are added in display order: online source, idioms, word pairs,
     * reading practice, vocabulary list, affix and roots, sentence structure. Only the last two
     * depend on purchase state; the other five are fixed.
     */
    public static ArrayList<EnglishHubModel> readEnglishHub(Context context) {
        ArrayList<EnglishHubModel> englishHubModels = new ArrayList<>();
        // A new preferences wrapper is made from the given context on each call, so the purchase
        // flags reflect storage at this moment. A purchase made after this call shows up only in
        // the list from a later call.
        InAppPurchasePref inAppPurchasePref = new InAppPurchasePref(context);
        // Base string from which all the product strings in this method are built by appending a
        // suffix. Changing it changes the affix string, the structure string and sku_pro together,
        // so they stay consistent.
        String sku = "ddict_en_ha";
        // Written on every call, even though the value is always the same: "ddict_en_ha" + "_pro"
        // gives "ddict_en_ha_pro". get_SKU_PRO depends on this write happening before it reads the
        // field.
        sku_pro = sku + "_pro";

        // Set Data
        String detail =
                        "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\"><strong>Great websites for learning English L-S-R-W:</strong></span></h2>" +
                        "<p><span style=\"font-size: 14px;\"><strong>1.&nbsp;</strong><strong>Reading</strong>: Engoo, Elllo,...</span></p>" +
                        "<p><span style=\"font-size: 14px;\"><strong>2.&nbsp;</strong><strong>Podcasts</strong>: BBC 6 minute English, Spotlight,...</span></p>" +
                        "<p><span style=\"font-size: 14px;\"><strong>3.&nbsp;</strong><strong>Youtube</strong>: CNBC, TED, CrashCourse,...</span></p>" +
                        "<p><span style=\"font-size: 14px;\"><strong>4.&nbsp;</strong><strong>News</strong>: SciTechDaily, Nature, TheEconomist,...</span></p>" +
                        "<p><span style=\"font-size: 14px;\"><strong>5.&nbsp;</strong><strong>Live Radio, Talk Shows, Live TV</strong></span></p>";
        // First of five entries built with an empty leading string and a hard-coded true, so their
        // boolean never depends on the purchase preferences.
        englishHubModels.add(new EnglishHubModel("", true, ONLINE_SOURCE, R.drawable.english_hub_online_source, "Great websites for learning English L-S-R-W", detail));

        // The same local detail variable is reused for each entry. Java strings are immutable, so
        // reassigning it only rebinds the variable and leaves the text already handed to earlier
        // entries unchanged.
        detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">300 most common English idioms:</span></h2>" +
                 "<p><span style=\"font-size: 14px;\"><strong>+ Flash card design</strong></span></p>" +
                 "<p><span style=\"font-size: 14px;\"><strong>+ Meaning of idiom</strong></span></p>" +
                 "<p><span style=\"font-size: 14px;\"><strong>+ Example shows how to use</strong></span></p>" +
                 "<p><br></p>";
        // Idioms entry; its summary repeats the heading text of the detail HTML just above.
        englishHubModels.add(new EnglishHubModel("",true, IDIOMS, R.drawable.english_hub_idioms, "300 most common English idioms", detail));

        // Single-string HTML with only a heading and one bold paragraph. The summary passed in the
        // next call is the same sentence without markup.
        detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">Commonly Confused Words:</span></h2><p><span style=\"font-size: 14px;\"><strong>Words that sound alike or nearly alike but have different meanings often cause writers trouble</strong></span></p>";
        // Word pairs entry, again with an empty leading string and true.
        englishHubModels.add(new EnglishHubModel("",true, WORD_PAIRS, R.drawable.english_hub_word_pairs, "Words that sound alike or nearly alike but have different meanings often cause writers trouble", detail));

        // One long HTML fragment with inline styles. Quotes inside attributes are escaped for
        // Java, and &nbsp; keeps the spaces next to the emphasized phrases from collapsing when
        // rendered.
        detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">Practice English Reading skills through news around the world:</span></h2><p><span style=\"font-size: 14px;\"><strong><span style=\"color: rgb(77, 81, 86); font-family: arial, sans-serif; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: left; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: rgb(255, 255, 255); text-decoration-style: initial; text-decoration-color: initial; display: inline !important; float: none;\">Learn&nbsp;</span><em style=\"font-weight: bold; font-style: normal; color: rgb(95, 99, 104); font-family: arial, sans-serif; font-size: 14px; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-align: left; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: rgb(255, 255, 255); text-decoration-style: initial; text-decoration-color: initial;\">English through news</em><span style=\"color: rgb(77, 81, 86); font-family: arial, sans-serif; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: left; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: rgb(255, 255, 255); text-decoration-style: initial; text-decoration-color: initial; display: inline !important; float: none;\">&nbsp;with easy, intermediate and advanced resources. These&nbsp;</span><em style=\"font-weight: bold; font-style: normal; color: rgb(95, 99, 104); font-family: arial, sans-serif; font-size: 14px; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-align: left; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: rgb(255, 255, 255); text-decoration-style: initial; text-decoration-color: initial;\">English news</em><span style=\"color: rgb(77, 81, 86); font-family: arial, sans-serif; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: left; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: rgb(255, 255, 255); text-decoration-style: initial; text-decoration-color: initial; display: inline !important; float: none;\">&nbsp;resources are perfect for listening and&nbsp;</span><em style=\"font-weight: bold; font-style: normal; color: rgb(95, 99, 104); font-family: arial, sans-serif; font-size: 14px; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-align: left; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: rgb(255, 255, 255); text-decoration-style: initial; text-decoration-color: initial;\">reading practice.&nbsp;</em></strong><span style=\"color: rgb(77, 81, 86); font-family: arial, sans-serif; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: left; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: rgb(255, 255, 255); text-decoration-style: initial; text-decoration-color: initial; display: inline !important; float: none;\">Many&nbsp;</span><strong><span style=\"color: rgb(77, 81, 86); font-family: arial, sans-serif; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: left; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: rgb(255, 255, 255); text-decoration-style: initial; text-decoration-color: initial; display: inline !important; float: none;\">stories will hold your attention while significantly improving your&nbsp;</span><em style=\"font-weight: bold; font-style: normal; color: rgb(95, 99, 104); font-family: arial, sans-serif; font-size: 14px; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-align: left; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: rgb(255, 255, 255); text-decoration-style: initial; text-decoration-color: initial;\">English skills.</em></strong></span></p>";
        // Reading practice entry; it takes the long detail built just above, whose heading matches
        // this summary.
        englishHubModels.add(new EnglishHubModel("",true, NEWS_RSS, R.drawable.english_hub_news_rss, "Practice English Reading skills through news around the world", detail));

        // Same markup as the vocabulary_list_detail constant, repeated inline here. The colour
        // spans only tint the numbers and exam names; the nested strong tags do not change the
        // text.
        detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">List of essential English words:</span></h2><p><span style=\"font-size: 14px;\"><strong>1. <span style=\"color: rgb(65, 168, 95);\">3000&nbsp;</span>essential English words</strong></span></p><p><span style=\"font-size: 14px;\"><strong>2. Vocabulary for <span style=\"color: rgb(184, 49, 47);\">IELTS</span></strong></span></p><p><span style=\"font-size: 14px;\"><strong>3<span style=\"font-size: 14px;\"><strong>. Vocabulary for </strong></span><span style=\"font-size: 14px; color: rgb(250, 197, 28);\"><strong>TOEFL</strong></span></strong></span></p><p><span style=\"font-size: 14px;\"><strong><span style=\"font-size: 14px;\"><strong>4<span style=\"font-size: 14px;\"><strong>. Vocabulary for </strong></span><span style=\"font-size: 14px; color: rgb(147, 101, 184);\"><strong>TOEIC</strong></span></strong></span></strong></span></p>";
        // Vocabulary list entry, the last of the five entries whose boolean is fixed at true.
        englishHubModels.add(new EnglishHubModel("", true, VOCABULARY_LIST, R.drawable.english_hub_ielts_writing, "List of essential English words", detail));

        // In this HTML, the style attributes that name "Times New Roman" use single quotes. That
        // way the font name's double quotes, escaped for Java, do not close the attribute.
        // Entities such as &amp; and =&gt; keep & and => from being read as markup.
        detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">Vocabulary Roots &amp; Affix:</span></h2><p style=\"font-family: Arial, Helvetica, sans-serif; color: rgb(0, 0, 0); font-size: medium; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; text-decoration-style: initial; text-decoration-color: initial;\">Adding affixes to existing words (the base or root) to form new words is common in academic English. Prefixes are added to the front of the base (<span style='font-family: \"Times New Roman\", Times, serif; font-size: 17.6px; color: navy;'><em>like</em></span> =&gt; <em><span style='font-family: \"Times New Roman\", Times, serif; font-size: 17.6px; color: navy;'>dislike</span></em>), whereas suffixes are added to the end of the base (<em><span style='font-family: \"Times New Roman\", Times, serif; font-size: 17.6px; color: navy;'>active</span></em>&nbsp;=&gt;&nbsp;<em><span style='font-family: \"Times New Roman\", Times, serif; font-size: 17.6px; color: navy;'>activate</span></em>). Prefixes usually do not change the class of the base word, but suffixes usually do change the class of the word.</p><p style=\"font-family: Arial, Helvetica, sans-serif; color: rgb(0, 0, 0); font-size: medium; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; text-decoration-style: initial; text-decoration-color: initial;\">The most common prefixes used to form new verbs in academic English are:<span style='font-family: \"Times New Roman\", Times, serif; font-size: 17.6px; color: navy;'>&nbsp;</span><em><span style='font-family: \"Times New Roman\", Times, serif; font-size: 17.6px; color: navy;'>re-, dis-, over-, un-, mis-, out-</span></em>. The most common suffixes are: <em><span style='font-family: \"Times New Roman\", Times, serif; font-size: 17.6px; color: navy;'>-ise, -en, -ate, -(i)fy</span></em><span style='font-family: \"Times New Roman\", Times, serif; font-size: 17.6px; color: navy;'>.</span> By far the most common affix in academic English is <em><span style='font-family: \"Times New Roman\", Times, serif; font-size: 17.6px; color: navy;'>-is.</span></em></p>";
        // First purchase-dependent entry. Its leading string is "ddict_en_ha" + "_affix" =
        // "ddict_en_ha_affix", and the same string is passed to getPurchasedStatus. The boolean is
        // true when either check passes. Because || short-circuits, getPurchasedStatus is not
        // called at all when getProPurchased() already returns true.
        englishHubModels.add(new EnglishHubModel(sku + "_affix",
                inAppPurchasePref.getProPurchased() || inAppPurchasePref.getPurchasedStatus(sku + "_affix"),
                AFFIX_ROOTS,
                R.drawable.english_hub_prefix_suffix,
                "Considering prefixes, suffixes and word roots, which are a useful way to build vocabulary", detail));

        // Written as div and ul elements with inline styles rather than p tags. &ndash; renders as
        // a dash between the pattern parts, for example Subject–Verb–Object.
        detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">The most common English Sentence Structures used in IELTS, TOEFL, TOEIC:</span></h2><div style=\"margin-bottom: 15px; color: rgb(34, 34, 34); font-family: arial, sans-serif; font-size: 16px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: left; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: rgb(255, 255, 255); text-decoration-style: initial; text-decoration-color: initial;\"><strong>Most sentences in English are constructed using one of the following five patterns:</strong></div><div style=\"padding: 0px 20px; color: rgb(34, 34, 34); font-family: arial, sans-serif; font-size: 16px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: left; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: rgb(255, 255, 255); text-decoration-style: initial; text-decoration-color: initial;\"><ul style=\"border: 0px; margin: 0px; padding: 0px;\"><li style=\"border: 0px; margin: 0px 0px 4px; padding: 0px; list-style-type: disc;\"><strong>Subject</strong>&ndash;Verb.</li><li style=\"border: 0px; margin: 0px 0px 4px; padding: 0px; list-style-type: disc;\"><strong>Subject</strong>&ndash;Verb&ndash;Object.</li><li style=\"border: 0px; margin: 0px 0px 4px; padding: 0px; list-style-type: disc;\"><strong>Subject</strong>&ndash;Verb&ndash;Adjective.</li><li style=\"border: 0px; margin: 0px 0px 4px; padding: 0px; list-style-type: disc;\"><strong>Subject</strong>&ndash;Verb&ndash;Adverb.</li><li style=\"border: 0px; margin: 0px 0px 4px; padding: 0px; list-style-type: disc;\"><strong>Subject</strong>&ndash;Verb&ndash;Noun.</li></ul></div>";
        // Second purchase-dependent entry, built the same way as the affix one. Its leading string
        // is "ddict_en_ha_structure", and its boolean is true when the pro flag or this string's
        // purchase status is set.
        englishHubModels.add(new EnglishHubModel(sku + "_structure",
                inAppPurchasePref.getProPurchased() || inAppPurchasePref.getPurchasedStatus(sku + "_structure"),
                SENTENCE_STRUCTURE,
                R.drawable.english_hub_english_struture,
                "The most common english sentence structures used in IELTS, TOEFL, TOEIC", detail));

        // Always seven entries, in the order they were added above. The caller owns the list;
        // nothing in this class keeps a reference to it.
        return englishHubModels;
    }

    /**
     * Returns "ddict_en_ha_pro" by running the full build for its side effect and then reading
     * sku_pro. Each call therefore also creates a purchase preferences object and reads the
     * purchase flags; the list it builds is thrown away.
     */
    public static String get_SKU_PRO(Context context) {
        // sku_pro is set as a side effect of building the list
        readEnglishHub(context);
        // Reads the field only after the build above has set it, so this return never sees the
        // initial empty string.
        return sku_pro;
    }
}

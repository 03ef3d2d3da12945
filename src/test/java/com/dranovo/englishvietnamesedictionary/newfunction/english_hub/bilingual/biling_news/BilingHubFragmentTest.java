/*
 * Runs the bilingual hub fragment, launched through HubHost with the bilingual news app's package
 * name, and the lesson lists behind it. The first two tests go through the hub: the news, story
 * and essay rows open BilingNewsActivity lists and their first articles, and the book row is gated
 * until setProUser. The last two tests open BilingNewsActivity directly by type to check ad-row
 * placement, lesson numbering and the VIP and PRO-only chips. The fields hub, list and rv are
 * shared by the helpers, so launch() or openList() must run before the helpers that read them.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.english_hub.bilingual.biling_news;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.MainScreen.HubHost;
import com.dranovo.englishvietnamesedictionary.MainScreen.LearnVocabActivity;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.browser.BrowserActivity_2;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.bilingual.book.BookActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.news_rss.NewsRSSActivity;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.AdsContainerModel;
import com.dranovo.englishvietnamesedictionary.utility.FileHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The bilingual hub in MainScreen as the bilingual news app (HubHost), and the rules of its lesson
 * lists: ad rows, lesson numbers, VIP and PRO-only gates.
 */
@RunWith(RobolectricTestRunner.class)
public class BilingHubFragmentTest extends HubHost {
    /**
     * The reward dialog's message when a free user taps content that only PRO can open.
     */
    static final String PREMIUM = "This is a Premium Content. Please upgrade to PRO version to open all learning contents.";
    Fragment hub;
    BilingNewsActivity list;
    RecyclerView rv;

    private void launch() {
        hub = launchAs("com.dictionary.learningenglish.news.touchnews", BilingHubFragment.class);
    }

    private Intent tapHubRow(int position) {
        // The hub's own list is rv_biling_hub inside the fragment's view. HubHost's row and tap
        // turn a position into a started Intent, or null.
        return tap(hub.getActivity(), row((RecyclerView) hub.getView().findViewById(R.id.rv_biling_hub), position));
    }

    @Test
    public void newsStoryAndEssayOpenTheirLessonsInBothLanguages() {
        launch();
        // Parallel arrays indexed by hub row 0 to 2: the type extra each row sends, the count
        // label of its list, and the title of that list's first lesson.
        String[] types = {"NEWS", "STORY", "ESSAY"};
        String[] counts = {"7 lessons", "6 lessons", "6 lessons"};
        String[] firstTitles = {"Water ice confirmed at the Moon's poles", "The Tortoise and the Hare", "Why reading matters"};
        for (int i = 0; i < 3; i++) {
            Intent intent = tapHubRow(i);
            assertEquals(types[i], intent.getStringExtra(BilingNewsActivity.KEY_BILING_TYPE));
            list = open(BilingNewsActivity.class, intent);
            assertEquals(counts[i], text(list.getWindow().getDecorView(), R.id.tv_count_lesson));
            Intent article = tap(list, row((RecyclerView) list.findViewById(R.id.rv_biling_news), 0));
            assertEquals(firstTitles[i], article.getStringExtra(ArticleActivity2.KEY_TITLE_EN));
            // Only the news article (i == 0) is opened fully, to check both title lines and the
            // start of both content texts.
            if (i > 0) continue;
            View page = open(ArticleActivity2.class, article).getWindow().getDecorView();
            assertEquals("Water ice confirmed at the Moon's poles\nXác nhận có băng nước ở hai cực Mặt Trăng",
                    text(page, R.id.tv_title_en) + "\n" + text(page, R.id.tv_title_vi));
            assertTrue(text(page, R.id.tv_content_en).startsWith("In 2018, NASA"));
            assertTrue(text(page, R.id.tv_content_vi).startsWith("Năm 2018, các nhà khoa học NASA"));
        }
        starts(LearnVocabActivity.class, tap(hub, R.id.ll_learn_vocab));
        starts(NewsRSSActivity.class, tap(hub, R.id.ll_english_news));
    }

    @Test
    public void booksOpenOnlyWithAdsOffThenEachBookPageShows() {
        launch();
        // For a free user, the books row starts nothing and shows the PREMIUM message instead.
        assertNull(tapHubRow(3));
        assertEquals(PREMIUM, dialogText(R.id.tv_reward_message));

        setProUser();
        BookActivity books = open(BookActivity.class, tapHubRow(3));
        rv = books.findViewById(R.id.rv_book);
        assertEquals(8, rv.getAdapter().getItemCount());
        Intent page = null;
        // Books are tapped from 7 down to 0, so after the loop page holds row 0's Intent (Pride
        // and Prejudice), which the last checks use. Every book's asset must contain a closing h1
        // tag.
        for (int i = 7; i >= 0; i--) {
            page = tap(books, row(rv, i));
            assertEquals(BrowserActivity_2.CONTENT_TYPE_ASSET, page.getStringExtra(BrowserActivity_2.KEY_CONTENT_TYPE));
            assertTrue(FileHelper.loadJSONFromAsset(books, page.getStringExtra(BrowserActivity_2.KEY_URL_OR_TEXT)).contains("</h1>"));
        }
        assertEquals("Pride and Prejudice by Jane Austen", text(row(rv, 0), R.id.tv_item_name));
        assertTrue(FileHelper.loadJSONFromAsset(books, page.getStringExtra(BrowserActivity_2.KEY_URL_OR_TEXT)).contains("It is a truth universally acknowledged"));
        WebView web = open(BrowserActivity_2.class, page).findViewById(R.id.wv_main);
        assertEquals("file:///android_asset/english_hub/biling/book/Pride and Prejudice/Pride and Prejudice.htm", shadowOf(web).getLastLoadedUrl());
    }

    private void openList(String type) {
        // The list is started directly with the type extra, skipping the hub. That lets the tests
        // pick STORY or NEWS without the book gate.
        list = open(BilingNewsActivity.class, new Intent(RuntimeEnvironment.getApplication(), BilingNewsActivity.class)
                .putExtra(BilingNewsActivity.KEY_BILING_TYPE, type));
        rv = list.findViewById(R.id.rv_biling_news);
    }

    /** Taps the row; the English title of the lesson it opens, or null. */
    private String tapRow(int position) {
        Intent intent = tap(list, row(rv, position));
        // A tap that starts nothing (an ad row or a gated row) gives null rather than a title.
        return intent == null ? null : intent.getStringExtra(ArticleActivity2.KEY_TITLE_EN);
    }

    @Test
    public void adRowsSitAtTwoThenEverySixthAndLessonsAreNumberedPastThem() {
        openList("NEWS");
        BilingNewsAdapter adapter = (BilingNewsAdapter) rv.getAdapter();
        // Nine adapter items for seven lessons: ads sit at position 2 and then six further on, at
        // 8. Numbering skips the ads, so position 3 shows "3" and position 7 shows "7".
        String[] orders = {"1", "2", null, "3", "4", "5", "6", "7", null};
        assertEquals(orders.length, adapter.getItemCount());
        for (int i = 0; i < orders.length; i++) {
            // Ad rows are checked by model type only, because they have no tv_order view to read.
            if (orders[i] == null) assertTrue(adapter.getItem(i) instanceof AdsContainerModel);
            else assertEquals(orders[i], text(row(rv, i), R.id.tv_order));
        }
        // news has no PRO-only rows: a free user opens one past FREE_ITEM_NUMBER; an ad row opens nothing
        assertEquals("The Hubble Space Telescope", tapRow(6));
        // Position 2 is the ad row, so tapping it starts no article.
        assertNull(tapRow(2));
    }

    @Test
    public void vipRowsAskForAdsOrProAndStoryRowsPastTheFreeOnesAreProOnly() {
        openList("STORY");
        // Story row 3 has no chip, row 4 carries the VIP chip text, and row 6 the "PRO only" chip.
        assertEquals(View.GONE, row(rv, 3).findViewById(R.id.chip_pro_only).getVisibility());
        assertEquals("Bài học VIP", text(row(rv, 4), R.id.chip_pro_only));
        assertEquals("PRO only", text(row(rv, 6), R.id.chip_pro_only));

        assertEquals("The Fox and the Grapes", tapRow(3));
        // A VIP row opens a dialog titled "Premium content", while a PRO-only row shows the
        // PREMIUM message. Neither tap starts an article.
        assertNull(tapRow(4));
        assertEquals("Premium content", dialogText(R.id.tv_dialog_title));
        assertNull(tapRow(6));
        assertEquals(PREMIUM, dialogText(R.id.tv_reward_message));

        setProUser();
        // The list is opened again after setProUser, so the new list is built while the user is
        // PRO; both gated rows then open their lessons.
        openList("STORY");
        assertEquals("The Ant and the Grasshopper", tapRow(4));
        assertEquals("The Crow and the Pitcher", tapRow(6));
    }
}

/*
 * Builds a fixed list of eight book titles paired with asset paths under english_hub/biling/book/,
 * and shows them through a BookItemRVFragment placed in frame_book_container.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.english_hub.bilingual.book;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.dranovo.englishvietnamesedictionary.R;

import java.util.ArrayList;
import java.util.List;

public class BookActivity extends AppCompatActivity {
    BookItemRVFragment mBookItemRVFragment;
    List<BookItemModel> bookList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
        setTitle("English books");
        bookList = new ArrayList<>();
        String bookFolderName = "english_hub/biling/book/";
        // The second argument joins bookFolderName with the book's file; some books sit in their
        // own subfolder, others directly in the folder.
        bookList.add(new BookItemModel("Pride and Prejudice by Jane Austen", bookFolderName+"Pride and Prejudice/Pride and Prejudice.htm"));
        bookList.add(new BookItemModel("Alice's Adventures in Wonderland", bookFolderName+"Alice/Alice.htm"));
        bookList.add(new BookItemModel("The Adventures of Sherlock Holmes", bookFolderName+"Sherlock Holmes.htm"));
        bookList.add(new BookItemModel("The Picture of Dorian Gray", bookFolderName+"The Picture of Dorian Gray.htm"));
        bookList.add(new BookItemModel("Grimms' Fairy Tales", bookFolderName+"Grimms Fairy Tales.htm"));
        bookList.add(new BookItemModel("The Prince", bookFolderName+"The Prince.htm"));
        bookList.add(new BookItemModel("The Yellow Wallpaper", bookFolderName+"The Yellow Wallpaper.htm"));
        bookList.add(new BookItemModel("A Doll's House : a play", bookFolderName+"A Doll House.htm"));

        // createInstance returns a new fragment that holds this list.
        mBookItemRVFragment = BookItemRVFragment.createInstance(bookList);
        // replace removes whatever fragment is in the container and tags the new one with its
        // class name; commitAllowingStateLoss commits even if the activity state was already
        // saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction
                .replace(R.id.frame_book_container, mBookItemRVFragment, mBookItemRVFragment.getClass().getSimpleName()).
                commitAllowingStateLoss();
    }
}

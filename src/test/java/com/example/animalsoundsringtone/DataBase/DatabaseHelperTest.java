/*
 * Exercises DatabaseHelper's favourites table. Added rows come back in insertion order with their
 * name, link, svg and colour values. Removing by link deletes every row that shares that link.
 */
package com.example.animalsoundsringtone.DataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.animalsoundsringtone.Modal.RingtoneItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    @Test
    public void favouritesAreAddedListedAndRemovedByLink() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.addRingtoneToFavorites("Cat 1", "http://x/cat_1.wav", 11, 21);
        db.addRingtoneToFavorites("Dog 1", "http://x/dog_1.wav", 12, 22);
        // The same link added a second time is kept as its own row, so the list has three rows.
        db.addRingtoneToFavorites("Cat 1 again", "http://x/cat_1.wav", 11, 21);

        ArrayList<RingtoneItem> all = db.getAllRingtones();
        assertEquals(3, all.size());
        // Index 1 is the dog, which shows that rows come back in the order they were added.
        RingtoneItem dog = all.get(1);
        assertEquals("Dog 1 http://x/dog_1.wav 12 22", dog.getName() + " " + dog.getLink() + " " + dog.getSvg() + " " + dog.getColorCode());
        assertTrue(db.isRingtoneInFavorites("http://x/cat_1.wav"));

        // Removes both cat rows, leaving only the dog.
        db.removeRingtoneFromFavoritesByLink("http://x/cat_1.wav");

        all = db.getAllRingtones();
        assertEquals(1, all.size());
        assertEquals("Dog 1", all.get(0).getName());
        assertFalse(db.isRingtoneInFavorites("http://x/cat_1.wav"));
    }
}

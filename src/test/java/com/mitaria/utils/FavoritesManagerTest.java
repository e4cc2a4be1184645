/*
 * Round-trips the static favorites store through its string form. Three entries are added and one
 * removed, then the string is parsed back. Membership, stored text and the exported lines are
 * checked. Because the store is static shared state, the test starts with
 * setFavoritesFromString(null).
 */
package com.mitaria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.mitaria.utils.FavoritesManager.*;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class FavoritesManagerTest {

	@Test
	public void favoritesGoToAStringAndBack() {
		setFavoritesFromString(null);
		addToFavorites(new ExtendedCheckBox("Genesis 1:1", "In the beginning", true));
		// An empty verse text must come back as an empty string, not be dropped.
		addToFavorites(new ExtendedCheckBox("Genesis 1:2", "", true));
		ExtendedCheckBox removed = new ExtendedCheckBox("Genesis 1:3", "Let there be light", true);
		addToFavorites(removed);
		removeFromFavorites(removed);

		setFavoritesFromString(favoritesToString());
		assertTrue(isFavorite("Genesis 1:1") && isFavorite("Genesis 1:2"));
		assertFalse(isFavorite("Genesis 1:3"));
		assertEquals("In the beginning", FAVORITES.get("Genesis 1:1").getText2());
		assertEquals("", FAVORITES.get("Genesis 1:2").getText2());
		// Compared as sets so line order does not matter. Each line is the reference, a colon and
		// a space, then the text, so an empty text leaves a trailing space.
		assertEquals(new HashSet<String>(Arrays.asList("Genesis 1:1: In the beginning", "Genesis 1:2: ")),
				new HashSet<String>(Arrays.asList(exportFavorites().split("\n"))));

		// An empty input string gives back an empty string.
		setFavoritesFromString("");
		assertEquals("", favoritesToString());
	}
}

/*
 * Keeps favorites in a static map keyed by checkbox text and converts it to and from a stored
 * string. Each entry is written as "text@text2" and entries are joined by "#".
 * setFavoritesFromString parses that format back, replacing the whole map. exportFavorites writes
 * one "text: text2" line per entry. Order follows HashMap iteration, not insertion.
 */
package com.mitaria.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FavoritesManager {

	public static Map<String, ExtendedCheckBox> FAVORITES = new HashMap<String, ExtendedCheckBox>();

	private static final String SEP_FAVS = "#";
	private static final String SEP_FAV_ITEMS = "@";
	private static final String EMPTY = "_EMPTY_";//thrown in only to get the split to work well

	public static boolean isFavorite(String key){
		return FAVORITES.containsKey(key);
	}
	
	public static void setFavoritesFromString(String sFavs){

		// clear also empties the old map for any code still holding a reference to it.
		FAVORITES.clear();
		FAVORITES = new HashMap<String, ExtendedCheckBox>();

		if(sFavs==null || sFavs.length()==0)
			return;

		// Texts must not contain '#' or '@', or items split into the wrong parts.
		String[] items  = sFavs.split(SEP_FAVS);
		for(int i=0; i<items.length; i++){
			String[] fav = items[i].split(SEP_FAV_ITEMS);
			// Every item needs an '@' part, or fav[1] throws; the placeholder turns back into "".
			String s = (fav[1].equals(EMPTY))?"":fav[1];
			ExtendedCheckBox ecb = new ExtendedCheckBox(fav[0], s, true);
			// A repeated key keeps the last entry.
			FAVORITES.put(fav[0], ecb);
		}
	}

	public static String favoritesToString(){
		if(FAVORITES!=null){
			StringBuilder sbFavs = new StringBuilder();
			Iterator<Map.Entry<String, ExtendedCheckBox>> ufavs = FAVORITES.entrySet().iterator();
			while (ufavs.hasNext()) {
				Map.Entry<String, ExtendedCheckBox> entry = ufavs.next();
				ExtendedCheckBox e = entry.getValue();
				StringBuilder sb = new StringBuilder(e.getText());
				// split drops trailing empty strings, so an empty text2 is written as the
				// placeholder. For example, "Ps 23:1" is stored as "Ps 23:1@_EMPTY_" and still
				// parses into two parts.
				String s = (e.getText2().length()==0)?EMPTY:e.getText2();
				sb.append(SEP_FAV_ITEMS).append(s);
				sbFavs.append(sb);
				if(ufavs.hasNext())//don't append at the end of the string
					sbFavs.append(SEP_FAVS);
			}
			// An empty map yields "".
			return sbFavs.toString();
		}
		return null;
	}

	public static void addToFavorites(ExtendedCheckBox e){
		FAVORITES.put(e.getText(), e);
	}
	
	public static void removeFromFavorites(ExtendedCheckBox e){
		FAVORITES.remove(e.getText());
	}
	
	public static String exportFavorites(){
		StringBuilder sbFavs = new StringBuilder();
		Iterator<Map.Entry<String, ExtendedCheckBox>> ufavs = FAVORITES.entrySet().iterator();
		while (ufavs.hasNext()) {
			Map.Entry<String, ExtendedCheckBox> entry = ufavs.next();
			ExtendedCheckBox e = entry.getValue();
			StringBuilder sb = new StringBuilder(e.getText());
			sb.append(": ").append(e.getText2());
			sbFavs.append(sb);
			if(ufavs.hasNext())
				sbFavs.append("\n");
		}
		return sbFavs.toString();
	}
}

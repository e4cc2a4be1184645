/*
 * Writes and reads text files in a fixed folder under external storage. writeInSdCard creates the
 * folder if needed, overwrites the file and returns false on any exception. readFromSdCard returns
 * the whole content, or null when the file is empty or cannot be read.
 */
package com.mitaria.utils;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class FileUtil {

	public static boolean writeInSdCard(String fileName, String fileBody) {
		boolean result = true;
		Writer writer = null;

		try {
			File root = new File(Environment.getExternalStorageDirectory() + "/com.mitaria.bible/");
			if (!root.exists()) {
				// If mkdirs fails, opening the stream throws and the method returns false.
				root.mkdirs();
			}

			File destinationFile = new File(root.getAbsolutePath() + "/" + fileName);
			// Writing is UTF-8; reading uses the platform default charset.
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(destinationFile), "UTF-8"));
			writer.write(fileBody);
			writer.flush();
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		} finally {
			// Close errors are only logged and do not change the result.
			if (writer != null)
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		
		return result;
	}


	public static String readFromSdCard(String fileName) {
		String result = null;
		BufferedReader reader = null;

		try {

			File root = new File(Environment.getExternalStorageDirectory() + "/com.mitaria.bible/");
			if (root==null) {
				return result;
			}

			File inFile = new File(root.getAbsolutePath() + "/" + fileName);
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(inFile)));
			String line;
			while( (line = reader.readLine()) != null ) {
				// result stays null for an empty file, so an empty file and a read failure look
				// the same to callers.
				if(result==null){
					result = "";
				}
				// Every line, including the last, gets "\n", so "a\nb" reads back as "a\nb\n".
				result += line + "\n";
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null)
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		
		return result;
	}


}

/*
 * Reads a serialized string map from a named file in the app's private "data" directory. It
 * returns null whenever the map cannot be read.
 */
package io.syrorel.commonlibrary.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Map;

public class DaoUtil {
	
	private static final String TAG = DaoUtil.class.getPackage() + "." + DaoUtil.class.getSimpleName();
    /**
     * A missing or unreadable file takes the IOException path and returns null. An unknown class
     * during deserialization also leaves the result null.
     */
    public static Map<String, String> readMap(Context c, String fileName){
		
		File toRead = new File(c.getDir("data", Context.MODE_PRIVATE), fileName);

		Map<String, String> configData = null;
		ObjectInputStream input = null;
		try {
			input = new ObjectInputStream(new FileInputStream(toRead));
			configData = (Map<String, String>) input.readObject();

		} catch (IOException e) {
			Logger.e(TAG, "Failed to open config file, will try later, msg: " + e.getMessage());
			configData = null;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		finally
		{
			// Close errors are ignored so they cannot replace the result already read.
			try
			{
				if (input != null)
				{
					input.close();
				}
			}
			catch (IOException ex)
			{
				
			}
		}

		return configData;
	} 

}

/*
 * Hands out at most ten MediaPlayer objects and takes them back for reuse. getMediaPlayer reuses a
 * player marked available, or else creates a new one, while releaseMediaPlayer marks a player
 * available again; two counters track how many players were created and how many are free.
 */
package com.norviza.app.soundsfree;

import android.media.MediaPlayer;
import android.util.Log;

public class mediaPlayerPool {
	MediaPlayer [] mpObjectPool = new MediaPlayer[11];				//1-based, so one slot more than the pool limit
	boolean [] boolAvailable = new boolean[11];
	int intMPObjectPoolEntries = 0;
	int intMPFreeEntries = 0;
	int intObjectPoolLimit = 10;
	String LOG_TAG = "mediaPlayerPool";
	
	
	//Get first free MP entry
	public MediaPlayer getMediaPlayer() {
		
		boolean found = false;
		
		Log.d(LOG_TAG, ", getMediaPlayer, intMPObjectPoolEntries:"+Integer.toString(intMPObjectPoolEntries));
		Log.d(LOG_TAG, ", getMediaPlayer, intMPFreeEntries:"+Integer.toString(intMPFreeEntries));
		// Example: with three players created and player 2 released, the free count is 1 and the
		// scan returns slot 2; with ten created and none free, the caller gets null and must
		// handle it.
		if (intMPFreeEntries == 0) {								//No free mediaplayer entries, so create new one if we are within the limit
			if (intMPObjectPoolEntries == intObjectPoolLimit)  { 
				return null;
			} else {									//Create a new media player in the pool
				// The counter is raised before use, so the first player goes in slot 1 and the
				// tenth in slot 10; the new player is returned by the last line of the method.
				intMPObjectPoolEntries++;
				mpObjectPool[intMPObjectPoolEntries] = new MediaPlayer();
				boolAvailable[intMPObjectPoolEntries] = false;				//Mark new entry as taken
			}
		}else{
			found = false;
			for(int i=1; (i<=intMPObjectPoolEntries && !found); i++) {
				if (boolAvailable[i]){
					found = true;
					boolAvailable[i] = false;
					intMPFreeEntries--;
					return mpObjectPool[i];					//The freed entry, not the last one
				}			
			}			
		}
		return mpObjectPool[intMPObjectPoolEntries]; 
		
	}
	
	public void releaseMediaPlayer(MediaPlayer mpPassed) {
		
		boolean found = false;
		
		Log.d(LOG_TAG, ", releaseMediaPlayer, intMPObjectPoolEntries:"+Integer.toString(intMPObjectPoolEntries));
		Log.d(LOG_TAG, ", releaseMediaPlayer, intMPFreeEntries:"+Integer.toString(intMPFreeEntries));
		found = false;
		// Players are matched with equals; one that did not come from this pool matches nothing
		// and leaves the counts unchanged.
		for(int i=1; (i<=intMPObjectPoolEntries && !found); i++) {
			if (mpObjectPool[i].equals(mpPassed)){
				found = true;
				boolAvailable[i] = true;
				intMPFreeEntries++;
			}
		}			
		
	}
	
}

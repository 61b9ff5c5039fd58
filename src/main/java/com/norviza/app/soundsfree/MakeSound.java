/*
 * Plays short raw-resource sounds through one shared static MediaPlayer. Callers set a Context
 * with setSoundContext and register file names by index with setSoundFile. makeSound(index) then
 * builds an android.resource URI and playSound starts it, releasing any previous player so only
 * one sound plays at a time. playSound rethrows failures as IOException, and makeSoundString
 * catches and prints them.
 */
package com.norviza.app.soundsfree;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;

public class MakeSound 
{
	static MediaPlayer player;
	static Context ctxSoundApp;
	/**
	 * Valid indexes are 0 to 799; outside that range setSoundFile and makeSound throw
	 * ArrayIndexOutOfBoundsException, since only IOException is caught.
	 */
	static String[] sound_file = new String[800];
	
	public static void makeSound(int position) throws IOException
	{
		try 
		{
			makeSoundString(sound_file[position]);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	public static void makeSoundString(String soundFile) throws IOException
	{
		try 
		{
			String strSoundFile = "android.resource://" + ctxSoundApp.getString(R.string.classname) + "/raw/" + soundFile;
			
			playSound(strSoundFile);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}

	public static void playSound(String soundFile) throws IOException
	{
		try
		{
			  Uri path=Uri.parse(soundFile);
              if(player!=null)
				  player.release();
			  
			  player=new MediaPlayer();
			  player=MediaPlayer.create(ctxSoundApp, path);
			  if ( player == null )
			  {
				  System.out.println("Cannot create MediaPlayer for MP3:" + soundFile);
				  System.out.println("Manufacturer:" + Build.MANUFACTURER + ", Model:" + Build.MODEL + ", Product:" + Build.PRODUCT + ", ID:" + Build.ID + ", Device:" + Build.DEVICE);
			  }
			  
			  player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			  player.setLooping(false);
			  player.start();
		}
		catch(IllegalArgumentException e)
		{
			e.printStackTrace();
			throw new IOException("Illegal operation missing");
		}
		catch(IllegalStateException e)
		{
			e.printStackTrace();
			throw new IOException("Illegal operation missing:Path" + soundFile);
		}
		catch(OutOfMemoryError e)
		{
			e.printStackTrace();
			throw new IOException("Out of memory:Path" + soundFile);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new IOException("General Exception:Path" + soundFile);
		}
	}
	
	// Stops and releases the player once playback has finished
	public void onCompletion(MediaPlayer mp) 
	{
		mp.stop();
		mp.release();
	}
	
	/**
	 * Must be called before any playback, because both the URI and MediaPlayer.create use this
	 * context.
	 */
	public static void setSoundContext(Context ctxApp)
	{
		ctxSoundApp = ctxApp;
	}
	
	public static void setSoundFile(String strSoundFile, int position)
	{
		sound_file[position] = strSoundFile;
	}
}

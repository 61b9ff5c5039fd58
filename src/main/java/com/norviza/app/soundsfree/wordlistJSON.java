/*
 * Holds one word list's catalogue entry as a serializable bean. It carries descriptive strings,
 * word and phrase counts, purchase and download flags, and up to 20 image name and URL pairs kept
 * in two parallel arrays. setImageURL writes a pair at a caller-chosen slot and tracks the highest
 * slot written. getImageURL(String) finds a URL by name, while the index-based getters read a slot
 * directly.
 */
package com.norviza.app.soundsfree;

import java.io.Serializable;

public class wordlistJSON implements Serializable {
	private Long id;
	private String title;
	private String title2;
    private String SKU;
	private String language;
	private String type;
	private String level;
	private String ceflevel;
	private String folder;
	private String description;
	private String contentURL;
	private String words_text;
	private String phrases_text;
	private int words;
	private int phrases;
	private boolean purchased;
	/**
	 * All three download flags start false until a setter changes them.
	 */
	private boolean downloaded =false ;
	private boolean downloadedThisBatch =false;
	private boolean downloadInitiated =false;
	private String strThumbnailURL;
	private int hasimages;
	/**
	 * Slot i of this array names the image whose URL sits in slot i of strImageURL; capacity is
	 * fixed at 20, so valid indices are 0 to 19.
	 */
	private String[] strImageName =  new String [20];
	private String[] strImageURL = new String [20];
	/**
	 * Highest index passed to setImageURL so far; after writing slots 0, 3 and 1 it holds 3.
	 */
	private int intURLsStored = 0;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle2() {
		return title2;
	}
	public void setTitle2(String title2) {
		this.title2 = title2;
	}
	public String getSKU() {
		return SKU;
	}
	public void setSKU(String SKU) {
		this.SKU = SKU;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getceflevel() {
		return ceflevel;
	}
	public void setceflevel(String ceflevel) {
		this.ceflevel = ceflevel;
	}	
	public String getFolder() {
		return folder;
	}
	public void setFolder(String strFolder) {
		this.folder = strFolder;
	}	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getContentURL() {
		return contentURL;
	}
	public void setContentURL(String contentURL) {
		this.contentURL = contentURL;
	}
	public String getWords_text() {
		return words_text;
	}
	public void setWords_text(String words_text) {
		this.words_text = words_text;
	}
	public String getPhrases_text() {
		return phrases_text;
	}
	public void setPhrases_text(String phrases_text) {
		this.phrases_text = phrases_text;
	}
	public int getWords() {
		return words;
	}
	public void setWords(int words) {
		this.words = words;
	}
	public int getPhrases() {
		return phrases;
	}
	public void setPhrases(int phrases) {
		this.phrases = phrases;
	}
	public boolean getPurchased() {
		return purchased;
	}
	public void setpurchased(boolean purchased) {
		this.purchased = purchased;
	}
	public boolean getdownloaded() {
		return downloaded;
	}
	public void setdownloaded(boolean downloaded) {
		this.downloaded = downloaded;
	}
	public boolean getdownloadedThisBatch() {
		return downloadedThisBatch;
	}
	public void setdownloadedThisBatch(boolean downloadedThisBatch) {
		this.downloadedThisBatch = downloadedThisBatch;
	}
	
	public boolean getdownloadInitiated() {
		return downloadInitiated;
	}
	public void setdownloadInitiated(boolean downloadInitiated) {
		this.downloadInitiated = downloadInitiated;
	}
	public int gethasimages() {
		return hasimages;
	}
	public void sethasimages(int hasimages) {
		this.hasimages = hasimages;
	}
	public String getThumbnailURL() {
		return strThumbnailURL;
	}
	public void setThumbnailURL(String strURL) {
		strThumbnailURL = strURL;
	}
	/**
	 * Returns null for a slot never written; an index outside 0 to 19 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getImageURL(int intImage) {
		return strImageURL[intImage];
	}
	public String getImageURL(String strImage) {
		String strURL = null;
		// The whole search is skipped when slot 0 is empty, so names stored only in later slots
		// are not found until slot 0 is filled.
		if (strImageName[0] != null) {
			for (int i = 0; i < strImageName.length; i++) {
				// Matching ignores case and stops at the first hit, so with "Cat.png" in slot 2,
				// asking for "cat.PNG" returns strImageURL[2]; empty slots are stepped over.
				if (strImageName[i] != null && strImageName[i].equalsIgnoreCase(strImage)) {
					strURL = strImageURL[i];
					break;
				}
			}
		} 
		return strURL;  // will be null if can't find
	}
	public String getImageName(int intImage) {
		return strImageName[intImage];
	}
	/**
	 * Any pair already at this index is overwritten, and the same name may sit in two slots, in
	 * which case lookup by name returns the lower one.
	 */
	public void setImageURL(int intImage,String strImageName, String strImageValue) {
		strImageURL[intImage] = strImageValue;
		this.strImageName[intImage] = strImageName;
		if (intImage > intURLsStored) {
			intURLsStored = intImage;
		}		
	}
	

}

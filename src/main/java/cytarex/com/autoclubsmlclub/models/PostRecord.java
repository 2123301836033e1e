/*
 * Mutable holder for one post's text, date, quote, author, avatar URL and image list. Each field
 * is null until its setter runs, and no setter checks its argument.
 */
package cytarex.com.autoclubsmlclub.models;

import java.util.ArrayList;

/**
 * Plain holder for one post's fields. Image URLs are stored as the list passed in, not a copy.
 */
public class PostRecord {
	private String text;
	private String date;
	private String quote;
	private String author;
	private String avatarUrl;
	/**
	 * Raw ArrayList, so the element type is not checked and callers decide what the entries hold.
	 */
	private ArrayList imageUrls;

	
    public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setImageUrls(ArrayList imageUrls){
		this.imageUrls = imageUrls;
	}
	
	public ArrayList getImageUrls() {
		return this.imageUrls;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getAuthor() {
		return author;
	}

	public void setQuote(String s) {
		this.quote = s;
	}

	public String getText() {
		return text;
	}

	public void setAuthor(String string) {
		this.author = string;
	}

	public String getQuote() {
		return quote;
	}

	public void setText(String string) {
		text = string;
	}

}

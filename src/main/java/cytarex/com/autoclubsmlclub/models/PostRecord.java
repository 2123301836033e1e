package cytarex.com.autoclubsmlclub.models;

import java.util.ArrayList;

/**
 * Plain holder for one post's fields. Replies are stored as the list passed in, not a copy.
 */
public class PostRecord {
	private String name;
	private String date;
	private String summary;
	private String author;
	private String title;
	private ArrayList replies;

	
    public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setReplies(ArrayList replies){
		this.replies = replies;
	}
	
	public ArrayList getReplies() {
		return this.replies;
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

	public void setSummary(String s) {
		this.summary = s;
	}

	public String getName() {
		return name;
	}

	public void setAuthor(String string) {
		this.author = string;
	}

	public String getSummary() {
		return summary;
	}

	public void setName(String string) {
		name = string;
	}

}

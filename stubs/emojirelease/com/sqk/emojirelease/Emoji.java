/*
 * Stand-in for the emoji library com.sqk.emojirelease, which no package registry reachable here
 * serves. Written from this app's calls; holds only what the app uses.
 */
package com.sqk.emojirelease;

/**
 * One emoji: the text that stands for it in a message and the drawable resource that shows it.
 */
public class Emoji {

    private int imageUri;
    private String content;

    public Emoji() {
    }

    public Emoji(int imageUri, String content) {
        this.imageUri = imageUri;
        this.content = content;
    }

    /** Drawable resource id of the picture. */
    public int getImageUri() {
        return imageUri;
    }

    public void setImageUri(int imageUri) {
        this.imageUri = imageUri;
    }

    /** Text code of the emoji in a message. */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

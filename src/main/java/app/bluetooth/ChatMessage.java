/*
 * Plain holder for one chat-list entry; the text and type are set once in the constructor and only
 * read afterwards.
 */
package app.bluetooth;

/**
 * One line of the device chat list: its text and its type (TextItemAdapter colours 0 and 1).
 */
public class ChatMessage {
    private String text;
    private byte type;

    public ChatMessage(String text, byte type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public byte getType() {
        return type;
    }
}
